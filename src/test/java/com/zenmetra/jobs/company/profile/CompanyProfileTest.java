package com.zenmetra.jobs.company.profile;

import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.startApp;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.events.CompanyMainPageSelectedEvent;
import com.zenmetra.jobs.common.events.OfferPostEvent;
import com.zenmetra.jobs.common.events.RxBus;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The company's main screen's bar and its profile page, reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CompanyProfileTest {

    private static String text(Activity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void barShowsItsPagesAndTheProfileShowsTheStoredDataAndConsumption() throws Exception {
        ParseUser.logOut();
        ParseUser company = new ParseUser();
        company.setUsername("profile" + System.nanoTime());
        company.setPassword("secret1");
        company.put("type", "company");
        company.put("country", "ES");
        company.put("firstName", "Ana");
        company.put("lastName", "Ruiz");
        company.put("companyName", "Bakery " + System.nanoTime());
        company.put("locationString", "Valencia");
        company.signUp();
        JSONObject pointer = new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", company.getObjectId());
        MasterKey.post("classes/Subscription", new JSONObject().put("company", pointer).put("planName", "Pack").put("isFree", false)
                .put("periodStart", new JSONObject().put("__type", "Date").put("iso", "2020-01-01T00:00:00.000Z"))
                .put("periodEnd", new JSONObject().put("__type", "Date").put("iso", "2040-01-01T00:00:00.000Z"))
                .put("services", new JSONArray().put(new JSONObject().put("type", "Offers").put("consumptionType", "pack").put("limit", 5)))
                .toString());
        MasterKey.post("classes/Offer", new JSONObject().put("title", "Cook").put("fromCompany", pointer).toString());
        List<Integer> pages = new ArrayList<>();
        RxBus.getInstance().register(CompanyMainPageSelectedEvent.class, event -> pages.add(event.getCurrentPosition()));
        Activity main = startApp();

        assertEquals(View.GONE, main.findViewById(R.id.bottom_bar_item_publish).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bottom_bar_item_explore_candidates).getVisibility());
        click(main.findViewById(R.id.bottom_bar_item_profile));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(Integer.valueOf(4), pages.get(pages.size() - 1));
        RxBus.getInstance().post(new OfferPostEvent(true));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());

        Await.until(() -> "Ana Ruiz".equals(text(main, R.id.tvCompanyUserName)));
        assertEquals(company.getString("companyName"), text(main, R.id.tvCompanyName));
        assertEquals("Valencia", text(main, R.id.tvCompanyLocation));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvPoorProfileBanner).getVisibility());
        Await.until(() -> "Premium account".equals(text(main, R.id.tvAccountType)));
        click(main.findViewById(R.id.inclOrderConsumption));
        assertEquals("pack: 1 of 5", text(main, R.id.tvCompanyOrderConsumption));
    }
}

/*
 * Robolectric tests of the company main screen's bottom bar and profile page, run against a
 * company signed up through the SDK with fixed name and location fields. One test seeds a
 * subscription and an offer with the master key and follows the pager through bar taps and RxBus
 * events. Another edits the profile, hands the edit screen's result back to the main screen by
 * hand, and checks both the stored user and the refreshed page. The last one logs out and checks
 * that a main screen opened without a user finishes and sends the app back to the welcome screen
 * without an uncaught exception.
 */
package com.zenmetra.jobs.company.profile;

import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.open;
import static com.zenmetra.jobs.Screens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;

import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.Screens;
import com.zenmetra.jobs.common.events.CompanyMainPageSelectedEvent;
import com.zenmetra.jobs.common.events.OfferPostEvent;
import com.zenmetra.jobs.common.events.RxBus;
import com.zenmetra.jobs.common.welcome.WelcomeActivity;
import com.zenmetra.jobs.company.CompanyMainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The company's main screen's bar and its profile page with its edit, reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CompanyProfileTest {

    private static String text(Activity main, int id) {
        // Throws if the id is not a TextView on the main screen, so it is used only for views the
        // page is known to hold.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** A company signed up and logged in, Ana Ruiz of a bakery in Valencia. */
    private static ParseUser signUpCompany() throws Exception {
        ParseUser.logOut();
        ParseUser company = new ParseUser();
        // The nanoTime suffix keeps the username unique across runs against the shared backend.
        company.setUsername("profile" + System.nanoTime());
        company.setPassword("secret1");
        company.put("type", "company");
        company.put("country", "ES");
        company.put("firstName", "Ana");
        company.put("lastName", "Ruiz");
        company.put("companyName", "Bakery " + System.nanoTime());
        company.put("locationString", "Valencia");
        company.signUp();
        return company;
    }

    @Test
    public void barShowsItsPagesAndTheProfileShowsTheStoredDataAndConsumption() throws Exception {
        ParseUser company = signUpCompany();
        // The Subscription and the Offer below both use this pointer to the signed-up company.
        JSONObject pointer = new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", company.getObjectId());
        // Worked example: one Offers service of the "pack" type with limit 5, plus the one offer
        // posted below, is what should read "pack: 1 of 5".
        MasterKey.post("classes/Subscription", new JSONObject().put("company", pointer).put("planName", "Pack").put("isFree", false)
                .put("periodStart", new JSONObject().put("__type", "Date").put("iso", "2020-01-01T00:00:00.000Z"))
                .put("periodEnd", new JSONObject().put("__type", "Date").put("iso", "2040-01-01T00:00:00.000Z"))
                .put("services", new JSONArray().put(new JSONObject().put("type", "Offers").put("consumptionType", "pack").put("limit", 5)))
                .toString());
        MasterKey.post("classes/Offer", new JSONObject().put("title", "Cook").put("fromCompany", pointer).toString());
        List<Integer> pages = new ArrayList<>();
        // Registered before startApp, so the page events of the first selection are recorded too.
        // The last entry is the page most recently selected.
        RxBus.getInstance().register(CompanyMainPageSelectedEvent.class, event -> pages.add(event.getCurrentPosition()));
        Activity main = startApp();

        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_bar_item_publish).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_bar_item_explore_candidates).getVisibility());
        click(main.findViewById(R.id.bottom_bar_item_profile));
        assertEquals(4, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("Profile", ((TextView) main.findViewById(R.id.bottom_bar_item_profile).findViewById(R.id.tv_bottom_bar_item_title)).getText().toString());
        assertEquals(Integer.valueOf(4), pages.get(pages.size() - 1));
        RxBus.getInstance().post(new OfferPostEvent(true));
        // Runs the work the event queued on the main looper before the pager's page is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(Integer.valueOf(2), pages.get(pages.size() - 1));
        click(main.findViewById(R.id.bottom_bar_item_profile));

        Await.until(() -> "Ana Ruiz".equals(text(main, R.id.tvCompanyUserName)));
        assertEquals(company.getString("companyName"), text(main, R.id.tvCompanyName));
        assertEquals("Valencia", text(main, R.id.tvCompanyLocation));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvPoorProfileBanner).getVisibility());
        // This is awaited on its own, not assumed to arrive together with the name fields.
        Await.until(() -> "Premium account".equals(text(main, R.id.tvAccountType)));
        // The consumption line is read after a tap on its box, because the test expects it to be
        // shown only then.
        click(main.findViewById(R.id.inclOrderConsumption));
        assertEquals("pack: 1 of 5", text(main, R.id.tvCompanyOrderConsumption));
    }

    @Test
    public void theEditIsSavedAndShownOnTheProfileAndAnEmptyFirstNameRefused() throws Exception {
        ParseUser company = signUpCompany();
        Activity main = startApp();
        // Each call removes one recorded intent, so the empty loop drains the queue until it gives
        // null.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // The screens the start opened are not the ones the profile opens.
        }
        click(main.findViewById(R.id.bottom_bar_item_profile));
        Await.until(() -> "Ana Ruiz".equals(text(main, R.id.tvCompanyUserName)));
        click(main.findViewById(R.id.icCompanyEditProfile));
        // Kept so that the result can later be delivered to the main screen with the same intent.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        CompanyEditProfileActivity edit = (CompanyEditProfileActivity) open(started.intent);
        EditText firstName = edit.findViewById(R.id.etCompanyProfileFirstName);
        assertEquals("Ana", firstName.getText().toString());
        // The e-mail, the place and the about text each open their screen at the first tap.
        for (int field : new int[]{R.id.etCompanyUserEmail, R.id.etCompanyLocation, R.id.etAboutCompany}) {
            click(edit.findViewById(field));
            assertNotNull(shadowOf(edit).getNextStartedActivityForResult());
        }

        firstName.setText("");
        shadowOf(edit).clickMenuItem(R.id.save);
        // With an empty first name, save only sets the field's required error, and the screen
        // stays open.
        assertEquals(edit.getString(R.string.text_field_required), ((TextInputLayout) edit.findViewById(R.id.tilCompanyProfileFirstName)).getError());
        assertFalse(edit.isFinishing());

        firstName.setText("Eva");
        ((EditText) edit.findViewById(R.id.etCompanyProfileLastName)).setText("Gil");
        ((EditText) edit.findViewById(R.id.etCompanyName)).setText("Mill " + company.getObjectId());
        shadowOf(edit).clickMenuItem(R.id.save);
        // The save completes asynchronously, and the screen finishes only after it.
        Await.until(edit::isFinishing);
        JSONObject stored = MasterKey.get("users/" + company.getObjectId());
        assertEquals("Eva", stored.getString("firstName"));
        assertEquals("Mill " + company.getObjectId(), stored.getString("companyName"));

        // Robolectric does not carry a result from one activity to another, so the edit screen's
        // code and data are delivered here by hand.
        shadowOf(main).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Screens.backTo(main);
        // After the result arrives, the profile shows the new first and last names joined by a
        // space.
        Await.until(() -> "Eva Gil".equals(text(main, R.id.tvCompanyUserName)));
        assertEquals("Mill " + company.getObjectId(), text(main, R.id.tvCompanyName));
    }

    @Test
    public void afterALogOutIAmHiringThenSkipOpensTheMainScreenOverTheOneLeftBehind() throws Exception {
        signUpCompany();
        Activity main = startApp();
        click(main.findViewById(R.id.bottom_bar_item_profile));
        // This drains the plain started-activity queue, unlike the for-result queue drained in the
        // edit test.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // The screens the start opened are not the ones the profile opens.
        }
        shadowOf(main).clickMenuItem(R.id.company_profile_settings);
        Activity settings = open(shadowOf(main).getNextStartedActivity());
        click(settings.findViewById(R.id.logout));
        // Confirming the logout dialog is what starts the welcome screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity welcome = open(Screens.nextStarted());
        Screens.tap(welcome.findViewById(R.id.tv_welcome_company));
        shadowOf(Looper.getMainLooper()).idle();
        click(welcome.findViewById(R.id.tv_welcome_skip_button));

        // The main screen of nobody leads back to the welcome screen; the one left behind loads nothing. An exception
        // that reaches the main thread's handler is what ends the app on a device.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Activity nobodys = open(Screens.nextStarted());
            assertTrue(nobodys instanceof CompanyMainActivity && nobodys.isFinishing());
        } finally {
            // Restored in finally, so that later tests run with the thread's own handler even when
            // the assertion fails.
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(List.of(), crashes);
        // After the main screen with no user finishes, the next started screen must be the welcome
        // screen.
        assertEquals(WelcomeActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}

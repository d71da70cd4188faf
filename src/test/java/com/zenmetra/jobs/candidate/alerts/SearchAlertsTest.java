/*
 * Tests search alerts end to end on the candidate wall and the alerts screen, each test logged in
 * as a newly created candidate. The token suffix makes every search string and company name unique
 * to one run, so backend queries and on-screen checks match only this run's rows. stored reads one
 * class's rows for this user through MasterKey, and search feeds a keyword to the wall as the
 * full-screen editor would return it. The first test goes from the wall's switch to the stored
 * alert; the second posts alerts directly and works through the alerts list.
 */
package com.zenmetra.jobs.candidate.alerts;

import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.longPressRow;
import static com.zenmetra.jobs.Screens.open;
import static com.zenmetra.jobs.Screens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.Screens;
import com.zenmetra.jobs.common.constants.SharedConstants;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;

/** Search alerts: the wall's switch stores the search once; my alerts lists, deletes, and fills the wall. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class SearchAlertsTest {
    /**
     * Suffix for every string the tests create, so rows from other runs never match.
     */
    private final String token = "A" + System.nanoTime();
    /**
     * Parse pointer to the logged-in candidate, built once so the where queries and the rows
     * posted by tests point at the same user.
     */
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        ParseUser.logOut();
        Screens.newWallSearch();
        String email = "alerts" + System.nanoTime() + "@example.com";
        MasterKey.post("users", new JSONObject().put("username", email).put("email", email).put("password", "secret1")
                .put("type", "candidate").toString());
        ParseUser.logIn(email, "secret1");
        user = new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", ParseUser.getCurrentUser().getObjectId());
    }

    /**
     * Wraps failures in AssertionError so the helper can run inside Await lambdas, which cannot
     * throw checked exceptions.
     */
    private JSONArray stored(String className) {
        try {
            return MasterKey.get("classes/" + className + "?where=" + URLEncoder.encode(new JSONObject().put("user", user).toString(), "UTF-8"))
                    .getJSONArray("results");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Skips running the editor: it takes the intent the wall started for a result and answers it
     * with RESULT_OK and the keyword, as the editor would on confirm.
     */
    private static void search(Activity main, String keyword) {
        click(main.findViewById(R.id.rl_toolbar_search));
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra(SharedConstants.FULLSCREEN_EDIT_TEXT_CURRENT_TEXT, keyword));
    }

    @Test
    public void theSwitchStoresTheWallSearchAndHidesForAnEqualAlert() throws Exception {
        Activity main = startApp();
        View createAlert = main.findViewById(R.id.rl_create_job_alert);
        search(main, "welder " + token);
        // The create-alert box only shows once the wall has results for a search with no matching
        // alert.
        Await.until(() -> createAlert.getVisibility() == View.VISIBLE);

        ((Switch) main.findViewById(R.id.sw_enable_alert)).setChecked(true);
        // The alert is written asynchronously, so the test waits for the row before reading its
        // searchString.
        Await.until(() -> stored("SearchAlert").length() == 1);
        assertEquals("welder " + token, stored("SearchAlert").getJSONObject(0).getString("searchString"));

        // A different search brings the box back; returning to the saved search hides it, because
        // an equal alert now exists.
        search(main, "plumber " + token);
        Await.until(() -> createAlert.getVisibility() == View.VISIBLE);
        search(main, "welder " + token);
        Await.until(() -> createAlert.getVisibility() == View.GONE);
    }

    @Test
    public void myAlertsDeleteOnTheServerAndATappedAlertFillsTheWall() throws Exception {
        // Two sectors, so the alert row shows the first name plus a count of the rest: "Hotels
        // +1".
        JSONArray sectors = new JSONArray().put(new JSONObject().put("objectId", "s1").put("name", "Hotels"))
                .put(new JSONObject().put("objectId", "s2").put("name", "Shops"));
        MasterKey.post("classes/SearchAlert", new JSONObject().put("user", user).put("searchString", "cook " + token)
                .put("locationString", "Bilbao").put("latitude", 43.26).put("longitude", -2.93).put("sectors", sectors).toString());
        MasterKey.post("classes/SearchAlert", new JSONObject().put("user", user).put("searchString", "baker " + token)
                .put("locationString", "Cadiz").put("latitude", 36.5).put("longitude", -6.3).toString());
        // A company user for the CompanyAlert below, so the list has a company section as well.
        JSONObject company = MasterKey.post("users", new JSONObject().put("username", "co" + token).put("password", "secret1")
                .put("type", "company").put("companyName", "Hotel " + token).toString());
        MasterKey.post("classes/CompanyAlert", new JSONObject().put("user", user).put("company", new JSONObject()
                .put("__type", "Pointer").put("className", "_User").put("objectId", company.getString("objectId"))).toString());

        Activity main = startApp();
        click(main.findViewById(R.id.iv_alert_button));
        Intent alertsIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        CandidateAlertsActivity alerts = open(CandidateAlertsActivity.class, alertsIntent);
        RecyclerView list = alerts.findViewById(R.id.rv_alerts_list);
        // Five rows: the search header at 0, the two search alerts at 1 and 2, row 3 ahead of the
        // company alert at 4; row 3 is gone too once that alert is deleted.
        Await.until(() -> list.getChildCount() == 5);
        assertEquals(alerts.getString(R.string.search_alerts_page_title), text(list.getChildAt(0), R.id.tv_cell_alerts_header));
        View cook = list.getChildAt(2);
        // Stored as "cook …", shown with a capital first letter.
        assertEquals("Cook " + token, text(cook, R.id.tv_cell_alert_title));
        assertEquals("Hotels +1", ((TextView) ((ViewGroup) cook.findViewById(R.id.cmll_alert_macro_tags)).getChildAt(0)).getText().toString());
        assertEquals("Hotel " + token, text(list.getChildAt(4), R.id.tv_cell_alert_title));

        // Long presses select the alert at 1 and the company alert at 4; the delete item then
        // removes both on the server.
        longPressRow(list, list.getChildAt(1));
        longPressRow(list, list.getChildAt(4));
        shadowOf(alerts).clickMenuItem(R.id.delete);
        // Only the header and the cook alert remain, matching one SearchAlert and no CompanyAlert
        // on the backend.
        Await.until(() -> list.getChildCount() == 2);
        assertEquals(1, stored("SearchAlert").length());
        assertEquals(0, stored("CompanyAlert").length());

        // Tapping an alert finishes the screen with a result; the test hands that result to the
        // wall itself with receiveResult.
        list.getChildAt(1).performClick();
        assertTrue(alerts.isFinishing());
        shadowOf(main).receiveResult(alertsIntent, shadowOf(alerts).getResultCode(), shadowOf(alerts).getResultIntent());
        Screens.backTo(main);
        // The wall's search title shows the search string as stored, lowercase.
        Await.until(() -> ("cook " + token).equals(((TextView) main.findViewById(R.id.tv_search_job_title)).getText().toString()));
    }

    /**
     * Reads a row's text view as a plain string for assertEquals.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

/*
 * Robolectric test of the candidate's "my applications" page. setUp signs in a fresh candidate and
 * creates a company user through the master-key helper. Each application then stores a new offer
 * of that company and an Inscription linking it to the candidate. The first test stores twelve
 * applications and checks the first page of ten, the row labels per state, a countdown, the second
 * page after scrolling and a row's detail screen. The second test stores none and follows the
 * empty view's button to the wall.
 */
package com.zenmetra.jobs.candidate.offer;

import static com.zenmetra.jobs.MasterKey.pointer;
import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.parse.ParseInstallation;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.Screens;
import com.zenmetra.jobs.candidate.wall.CandidateOfferWallFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My applications, the main screen's second page: the candidate's inscriptions with their state, pages, the empty view. */
@RunWith(RobolectricTestRunner.class)
public class UserOffersTest {
    /**
     * Put into every offer description so the row texts can be matched to this run.
     */
    private final String token = "U" + System.nanoTime();
    private JSONObject candidate;
    private JSONObject company;

    @Before
    public void setUp() throws Exception {
        ParseUser.logOut();
        String email = "applications" + System.nanoTime() + "@example.com";
        MasterKey.post("users", new JSONObject().put("username", email).put("email", email).put("password", "secret1")
                .put("type", "candidate").toString());
        ParseUser.logIn(email, "secret1");
        candidate = pointer("_User", ParseUser.getCurrentUser().getObjectId());
        // The company's companyName and locationString are what the row's address line is expected
        // to join, as "Hotel <token> - Bilbao".
        company = pointer("_User", MasterKey.post("users", new JSONObject().put("username", "co" + token).put("password", "secret1")
                .put("type", "company").put("companyName", "Hotel " + token).put("locationString", "Bilbao").toString()).getString("objectId"));
    }

    /**
     * Parse REST date encoding. Instant.toString gives ISO-8601 in UTC, so for example 0 millis
     * becomes "1970-01-01T00:00:00Z".
     */
    private static JSONObject date(long millis) throws Exception {
        return new JSONObject().put("__type", "Date").put("iso", java.time.Instant.ofEpochMilli(millis).toString());
    }

    /** An application of the candidate to a new offer of the company; answers the offer's id. */
    private String apply(int number, String state, long expiresAt, boolean closed) throws Exception {
        String offerId = MasterKey.post("classes/Offer", new JSONObject().put("title", "Job " + number).put("description", "Work " + number + " " + token)
                .put("closed", closed).put("fromCompany", company).toString()).getString("objectId");
        MasterKey.post("classes/Inscription", new JSONObject().put("user", candidate).put("jobOffer", pointer("Offer", offerId))
                .put("state", state).put("expiresAt", date(expiresAt)).toString());
        return offerId;
    }

    /**
     * Starts the app and taps the applications item of the bottom navigation. It returns the main
     * activity, whose views the tests then read.
     */
    private static Activity openMyApplications() {
        Activity main = startApp();
        click(main.findViewById(R.id.nav_applications));
        return main;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myApplicationsListTheStoredOnesNewestFirstWithTheirStateAndPage() throws Exception {
        // Twelve applications numbered 0 to 11 are created oldest to newest. Newest-first gives
        // row 0 number 11, row 1 the five-hour one (10), row 2 accepted (9), row 3 refused (8) and
        // row 4 closed (7).
        long now = System.currentTimeMillis();
        for (int i = 0; i < 7; i++) apply(i, "pending", now + 72 * 3600_000L, false);
        apply(7, "pending", now + 72 * 3600_000L, true);
        apply(8, "refused", now + 72 * 3600_000L, false);
        apply(9, "accepted", now + 72 * 3600_000L, false);
        apply(10, "pending", now + 5 * 3600_000L, false);
        apply(11, "pending", now + 72 * 3600_000L, false);

        Activity main = openMyApplications();
        ListView list = main.findViewById(R.id.list);
        // The adapter is null until the first page arrives. Ten of the twelve applications form
        // that first page.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Work 11 " + token, text(first, R.id.text));
        assertEquals("Hotel " + token + " - Bilbao", text(first, R.id.company_address));
        assertEquals(main.getString(R.string.upexpires), text(first, R.id.expiretitle));
        // Expected as 24:00:00 even though this application's expiry is 72 hours ahead.
        assertEquals("24:00:00", text(first, R.id.timeleft));
        String countdown = text(list.getAdapter().getView(1, null, list), R.id.timeleft);
        // The application expires five hours after creation. The pattern accepts 04 or 05 hours to
        // allow for the time taken between storing it and rendering the row.
        assertTrue(countdown, countdown.matches("0[45]:[0-5]\\d:[0-5]\\d"));
        assertEquals(main.getString(R.string.preselected), text(list.getAdapter().getView(2, null, list), R.id.expiretitle));
        assertEquals(main.getString(R.string.uprefused), text(list.getAdapter().getView(3, null, list), R.id.expiretitle));
        assertEquals(main.getString(R.string.upclosed), text(list.getAdapter().getView(4, null, list), R.id.expiretitle));

        // Selecting the last loaded row and idling the main looper lets the list ask for the next
        // page. The two remaining applications arrive, and the oldest, number 0, becomes row 11.
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        Await.until(() -> list.getAdapter().getCount() == 12);
        assertEquals("Work 0 " + token, text(list.getAdapter().getView(11, null, list), R.id.text));

        // Drains the launches made by the app start, so the next getNextStartedActivity is the one
        // the row click makes.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // The screens the start opened are not the one a row opens.
        }
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(UserDetailOfferActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the candidatemyoffers string under the activityToTrack extra.
        assertEquals(main.getString(R.string.candidatemyoffers), detail.getStringExtra("activityToTrack"));
        Activity shown = Screens.open(detail);
        // The detail screen loads the offer itself, so its title is polled until it reads "Job
        // 11", the newest application's offer.
        Await.until(() -> "Job 11".equals(((TextView) shown.findViewById(R.id.tvOfferTitle)).getText().toString()));
    }

    @Test
    public void withoutApplicationsTheEmptyViewGoesToTheWall() throws Exception {
        // Puts this installation in group B of the NEW_NAVIGATION_CANDIDATE test. It is stored
        // before the app starts, and no applications are stored, so the page shows its empty view.
        MasterKey.post("classes/ABTest", new JSONObject().put("installationId", ParseInstallation.getCurrentInstallation().getInstallationId())
                .put("testName", "NEW_NAVIGATION_CANDIDATE").put("groupName", "B").toString());
        Activity main = openMyApplications();
        View empty = main.findViewById(R.id.custom_empty_view_action);
        Await.until(() -> empty.getVisibility() == View.VISIBLE);

        click(empty.findViewById(R.id.empty_view_action_button));
        // The button switches the bottom navigation to the wall at once. The fragment swap happens
        // later, so it is awaited.
        assertEquals(R.id.nav_wall, ((BottomNavigationView) main.findViewById(R.id.bnvBottomMainNavigation)).getSelectedItemId());
        Await.until(() -> ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.container) instanceof CandidateOfferWallFragment);
    }
}

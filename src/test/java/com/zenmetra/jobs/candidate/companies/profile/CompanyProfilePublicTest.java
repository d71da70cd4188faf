/*
 * Tests the public company page as a logged-in candidate sees it, against a live backend. setUp
 * creates a verified company located in Bilbao. Each test then calls openCompanyPage, which
 * creates and logs in the candidate with that test's fields, starts the app and opens the page for
 * the company. Offers are posted directly with MasterKey, and company alerts are read back per
 * user with companyAlerts. The tests cover the page's contents and links, the bell creating and
 * removing a CompanyAlert, and the bell's dialogs when the candidate has no location or
 * notifications are off.
 */
package com.zenmetra.jobs.candidate.companies.profile;

import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.open;
import static com.zenmetra.jobs.Screens.startApp;
import static com.zenmetra.jobs.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseGeoPoint;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.candidate.offer.detail.CandidateOfferDetailActivity;
import com.zenmetra.jobs.candidate.alerts.CandidateAlertsActivity;
import com.zenmetra.jobs.candidate.profile.UserProfileActivity;
import com.zenmetra.jobs.common.map.MapActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLEncoder;

/** A company's page, opened by the logged-in candidate: the company, its open offers, the map and the alert bell. */
@RunWith(RobolectricTestRunner.class)
public class CompanyProfilePublicTest {
    /**
     * Suffix on every name and title, so only this run's rows can match the page.
     */
    private final String token = "C" + System.nanoTime();
    /**
     * Chosen in setUp, but the candidate is only created in openCompanyPage, so each test can
     * decide its fields first.
     */
    private String email;
    /**
     * objectId of the company whose page every test opens.
     */
    private String companyId;

    @Before
    public void setUp() throws Exception {
        ParseUser.logOut();
        email = "company-page" + System.nanoTime() + "@example.com";
        // The name is stored lowercase; the page shows it capitalised ("Acme Hotels …") while the
        // alerts list shows it as stored.
        companyId = MasterKey.post("users", new JSONObject().put("username", "co" + token).put("password", "secret1").put("type", "company")
                .put("companyName", "acme hotels " + token).put("aboutCompany", "Rooms by the sea").put("verified", true)
                .put("locationString", "Bilbao").put("locationGP", point(43.26, -2.93)).toString()).getString("objectId");
    }

    /**
     * A GeoPoint in the backend's JSON form, for locationGP fields.
     */
    private static JSONObject point(double latitude, double longitude) throws Exception {
        return new JSONObject().put("__type", "GeoPoint").put("latitude", latitude).put("longitude", longitude);
    }

    /**
     * The fromCompany pointer and the closed flag let a test mix offers that belong on the page
     * with ones that do not.
     */
    private String offer(String title, String companyId, boolean closed) throws Exception {
        return MasterKey.post("classes/Offer", new JSONObject().put("title", title).put("description", "Work").put("closed", closed)
                .put("locationString", "Bilbao").put("fromCompany", new JSONObject().put("__type", "Pointer").put("className", "_User")
                        .put("objectId", companyId)).toString()).getString("objectId");
    }

    /** Starts the app as a candidate (with a location, or none) and opens the company's page. */
    private CompanyProfilePublicActivity openCompanyPage(JSONObject candidateFields) throws Exception {
        // The username, email, password and type are added into the caller's object before it is
        // posted.
        MasterKey.post("users", candidateFields.put("username", email).put("email", email).put("password", "secret1").put("type", "candidate").toString());
        ParseUser.logIn(email, "secret1");
        Activity main = startApp();
        CompanyProfilePublicActivity page = open(CompanyProfilePublicActivity.class, CompanyProfilePublicActivity.createIntent(main, companyId));
        // A filled company name means the company has loaded, so later checks do not read empty
        // views.
        Await.until(() -> ((TextView) page.findViewById(R.id.tv_company_name)).getText().length() > 0);
        // getNextStartedActivity removes each intent it returns, so the loop stops once the queue
        // is empty.
        while (shadowOf(page).getNextStartedActivity() != null) {
            // The screens the start opened are not the ones the page opens.
        }
        return page;
    }

    /**
     * Builds the pointer from the current user, so it only works after openCompanyPage has logged
     * the candidate in.
     */
    private static JSONArray companyAlerts() {
        try {
            JSONObject user = new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", ParseUser.getCurrentUser().getObjectId());
            return MasterKey.get("classes/CompanyAlert?where=" + URLEncoder.encode(new JSONObject().put("user", user).toString(), "UTF-8"))
                    .getJSONArray("results");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void thePageShowsTheCompanyItsMapAndItsOpenOffers() throws Exception {
        // Four offers: two open ones for this company, a closed one and one from another company;
        // only the first two should appear.
        offer("Waiter " + token, companyId, false);
        String cook = offer("Cook " + token, companyId, false);
        offer("Closed " + token, companyId, true);
        String otherCompany = MasterKey.post("users", new JSONObject().put("username", "other" + token).put("password", "secret1")
                .put("type", "company").toString()).getString("objectId");
        offer("Elsewhere " + token, otherCompany, false);

        CompanyProfilePublicActivity page = openCompanyPage(new JSONObject());
        assertEquals("Acme Hotels " + token, ((TextView) page.findViewById(R.id.tv_company_name)).getText().toString());
        assertEquals("Rooms by the sea", ((TextView) page.findViewById(R.id.tv_company_description)).getText().toString());
        assertEquals("Bilbao", ((TextView) page.findViewById(R.id.tvLocationValue)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_verified_company).getVisibility());
        String memberSince = ((TextView) page.findViewById(R.id.tv_company_member_since)).getText().toString();
        assertTrue(memberSince, memberSince.startsWith(page.getString(R.string.company_public_profile_registration_date)));

        RecyclerView offers = page.findViewById(R.id.rv_carousel);
        // Exactly two cards: the closed and the other company's offers are left out, and Cook
        // comes before Waiter.
        Await.until(() -> offers.getChildCount() == 2);
        assertEquals("Cook " + token, ((TextView) offers.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Waiter " + token, ((TextView) offers.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // Tapping a card opens the offer detail with that offer's id as the extra.
        tapRow(offers, offers.getChildAt(0));
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(CandidateOfferDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(cook, detail.getStringExtra("extraOfferId"));

        // The map icon opens MapActivity at the company's stored latitude, 43.26 from setUp.
        click(page.findViewById(R.id.iv_map));
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(43.26, map.getDoubleExtra("latitude", 0), 1e-6);
    }

    @Test
    public void theBellCreatesAndRemovesTheCompanyAlert() throws Exception {
        // The candidate has a location, so the bell can create the alert without first asking for
        // one.
        CompanyProfilePublicActivity page = openCompanyPage(new JSONObject().put("locationGP", point(43.3, -2.9)));

        MenuItem bell = ((Toolbar) page.findViewById(R.id.tb_collapsing_container)).getMenu().findItem(R.id.companyAlert);
        // The title is the "on" hint while no alert exists and becomes the "off" hint once the
        // alert is stored.
        assertEquals(page.getString(R.string.company_alerts_bell_info_on), bell.getTitle().toString());
        shadowOf(page).clickMenuItem(R.id.companyAlert);
        Await.until(() -> page.getString(R.string.company_alerts_bell_info_off).equals(bell.getTitle().toString()));
        assertEquals(1, companyAlerts().length());
        assertEquals(companyId, companyAlerts().getJSONObject(0).getJSONObject("company").getString("objectId"));
        // Two rows are expected here: the first row and the new company alert, titled with the
        // name as stored.
        CandidateAlertsActivity alerts = open(CandidateAlertsActivity.class, new Intent(page, CandidateAlertsActivity.class));
        RecyclerView alertRows = alerts.findViewById(R.id.rv_alerts_list);
        Await.until(() -> alertRows.getChildCount() == 2);
        assertEquals("acme hotels " + token, ((TextView) alertRows.getChildAt(1).findViewById(R.id.tv_cell_alert_title)).getText().toString());

        // A second press removes the alert and restores the "on" hint.
        shadowOf(page).clickMenuItem(R.id.companyAlert);
        Await.until(() -> page.getString(R.string.company_alerts_bell_info_on).equals(bell.getTitle().toString()));
        assertEquals(0, companyAlerts().length());
    }

    @Test
    public void theBellAsksForALocationThenWarnsThatNotificationsAreOff() throws Exception {
        CompanyProfilePublicActivity page = openCompanyPage(new JSONObject());

        // With no locationGP the bell shows a dialog instead of creating an alert; its positive
        // button opens the profile page, and nothing is stored.
        shadowOf(page).clickMenuItem(R.id.companyAlert);
        AlertDialog noLocation = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(page.getString(R.string.company_alerts_error_no_location), shadowOf(noLocation).getMessage().toString());
        noLocation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the click's posted work before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UserProfileActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, companyAlerts().length());

        // The location is set only on the in-memory current user, and the test expects that to let
        // the bell get past the location check.
        ParseUser.getCurrentUser().put("locationGP", new ParseGeoPoint(43.3, -2.9));
        // Turning notifications off through the shadow NotificationManager is what triggers the
        // second dialog.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        shadowOf(page).clickMenuItem(R.id.companyAlert);
        // Waits for a dialog newer than the location one, since getLatestAlertDialog would
        // otherwise still return it.
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != noLocation);
        AlertDialog pushOff = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(page.getString(R.string.search_alerts_error_notifications_disabled), shadowOf(pushOff).getMessage().toString());
        // The alert is stored even while the warning shows; the warning's button only opens the
        // app's settings page.
        Await.until(() -> companyAlerts().length() == 1);
        pushOff.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
    }
}

package com.zenmetra.jobs.company.candidates;

import static com.zenmetra.jobs.MasterKey.pointer;
import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.nextStarted;
import static com.zenmetra.jobs.Screens.open;
import static com.zenmetra.jobs.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.chat.ChatActivity;
import com.zenmetra.jobs.common.splash.SplashActivity;
import com.zenmetra.jobs.company.CompanyMainActivity;
import com.zenmetra.jobs.company.candidates.profile.CandidateProfileActivity;
import com.zenmetra.jobs.company.offer.CompanyInscriptionsForCandidateActivity;
import com.zenmetra.jobs.company.offer.candidates.CompanyOfferCandidatesListActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The links that the app opens (VIEW on its start screen): a recommended candidate's profile, the app's settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class RecommendedCandidateLinkTest {
    private final String token = "R" + System.nanoTime();
    private ParseUser company;
    private String offerId;
    private String candidateId;
    private final String candidateName = "cand" + System.nanoTime();

    @Before
    public void setUp() throws Exception {
        ParseUser.logOut();
        company = new ParseUser();
        company.setUsername("company" + System.nanoTime());
        company.setPassword("secret1");
        company.put("type", "company");
        company.put("country", "TT");
        company.signUp();
        offerId = MasterKey.post("classes/Offer", new JSONObject().put("title", "Cook " + token).put("description", "Work")
                .put("fromCompany", pointer("_User", company.getObjectId()))
                .put("expiresAt", new JSONObject().put("__type", "Date").put("iso", "2035-01-01T00:00:00.000Z")).toString())
                .getString("objectId");
        candidateId = MasterKey.post("users", new JSONObject().put("username", candidateName).put("password", "secret1")
                .put("type", "candidate").put("firstName", "Ann").put("lastName", token).put("education", "Cooking school").toString())
                .getString("objectId");
        MasterKey.post("classes/NewExperience", new JSONObject().put("user", pointer("_User", candidateId)).put("jobTitle", "Chef")
                .put("companyName", "Bistro").put("startDate", 1500000000000L).put("endDate", 1560000000000L).toString());
        MasterKey.post("classes/RecommendedCandidate", new JSONObject().put("offer", pointer("Offer", offerId))
                .put("candidate", pointer("_User", candidateId)).put("hash", "h" + token).put("discarded", false).toString());
    }

    /** The app started from a link, as the logged-in company: its main screen, which opens the link. */
    private static Activity startFromLink(String path) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1" + path));
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Activity main = open(nextStarted());
        assertTrue(main instanceof CompanyMainActivity);
        return main;
    }

    /** The screens started within a few seconds after the main screen, of which none may be the one named. */
    private static void noneStarted(String className, String action) {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                assertTrue(next.getComponent() == null || !next.getComponent().getClassName().equals(className));
                assertTrue(!action.equals(next.getAction()));
            }
        }
    }

    @Test
    public void theLinkOpensTheCandidatesProfileAndOtherApplications() throws Exception {
        MasterKey.post("classes/Inscription", new JSONObject().put("jobOffer", pointer("Offer", offerId)).put("state", "accepted")
                .put("user", pointer("_User", candidateId)).toString());
        startFromLink("/actions_companies/recommended_user/" + offerId + "/" + candidateId + "/h" + token);
        Intent profileIntent = nextStarted();
        assertEquals(CandidateProfileActivity.class.getName(), profileIntent.getComponent().getClassName());
        Activity profile = open(profileIntent);
        View root = profile.getWindow().getDecorView();
        Await.until(() -> shows(root, "Ann " + token));
        assertTrue(shows(root, "Chef"));
        assertTrue(shows(root, "Cooking school"));

        // The offer is active: chat opens.
        click(profile.findViewById(R.id.bblwcChat).findViewById(R.id.bBlueButton));
        assertEquals(ChatActivity.class.getName(), nextStarted().getComponent().getClassName());

        shadowOf(profile).clickMenuItem(R.id.menu_otherapps);
        Intent others = nextStarted();
        assertEquals(CompanyInscriptionsForCandidateActivity.class.getName(), others.getComponent().getClassName());
        Activity list = open(others);
        Await.until(() -> ((ListView) list.findViewById(R.id.lv_candidate_inscriptions)).getCount() == 1);
        assertTrue(shows(list.getWindow().getDecorView(), "Cook " + token + " - Preselected"));

        // Back: the offer's recommended candidates.
        profile.onBackPressed();
        Intent back = nextStarted();
        assertEquals(CompanyOfferCandidatesListActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void chatWithNoActiveOfferOffersToPublish() throws Exception {
        MasterKey.put("classes/Offer/" + offerId, new JSONObject().put("closed", true).toString());
        startFromLink("/actions_companies/recommended_user/" + offerId + "/" + candidateId + "/h" + token);
        Activity profile = open(nextStarted());
        Await.until(() -> shows(profile.getWindow().getDecorView(), "Ann " + token));
        click(profile.findViewById(R.id.bblwcChat).findViewById(R.id.bBlueButton));
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void aWrongHashShowsTheError() {
        Activity profile = open(CandidateProfileActivity.class,
                CandidateProfileActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), offerId, candidateId, "wrong"));
        Await.until(() -> shows(profile.getWindow().getDecorView(), "This candidate could not be loaded"));
        assertTrue(!shows(profile.getWindow().getDecorView(), "Ann " + token));
    }

    @Test
    public void theAppSettingsLinkOpensTheSettingsAndOtherLinksNothing() {
        startFromLink("/actions/system_app_settings/more");
        noneStarted("-", Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        startFromLink("/actions/unknown_action");
        noneStarted("-", Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        startFromLink("/actions/system_app_settings");
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.zenmetra.jobs", settings.getData().toString());
    }

    @Test
    public void aCandidateOpeningTheLinkOpensNothing() throws Exception {
        ParseUser.logOut();
        ParseUser.logIn(candidateName, "secret1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://127.0.0.1/actions_companies/recommended_user/" + offerId + "/" + candidateId + "/h" + token))).setup();
        open(nextStarted());
        noneStarted(CandidateProfileActivity.class.getName(), "-");
    }
}

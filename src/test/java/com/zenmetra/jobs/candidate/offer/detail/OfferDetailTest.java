/*
 * Drives the offer detail screen against a live backend, with no stubs. setUp seeds a logged-in
 * candidate, a verified company and a sector through MasterKey REST calls. Each test then adds
 * offers and reaches the detail by tapping the offer's title on the wall of the app's start
 * screen. Effects that land on the server are checked by polling Inscription and Report rows with
 * Await.until. Every title and place string carries this instance's token and coordinates, so rows
 * left by other tests never match.
 */
package com.zenmetra.jobs.candidate.offer.detail;

import static com.zenmetra.jobs.MasterKey.pointer;
import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.Screens;
import com.zenmetra.jobs.candidate.apply.ApplyToFarAwayOfferDialogFragment;
import com.zenmetra.jobs.candidate.onboarding.experiencesflow.OnboardingExperiencesFlowActivity;
import com.zenmetra.jobs.candidate.onboarding.numberexperiences.NumberExperiencesActivity;
import com.zenmetra.jobs.common.map.MapActivity;
import com.zenmetra.jobs.common.view.CustomLoadingButton;
import com.zenmetra.jobs.common.view.CustomTextInputLayoutSpinner;
import com.zenmetra.jobs.common.view.CustomCandidateWallOfferViewItem;
import com.zenmetra.jobs.common.welcome.WelcomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

/** An offer's detail from the wall: what it shows, share, report, and applying to it from the detail and the wall. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class OfferDetailTest {
    /**
     * Suffix on every title, company name and place string, so that text lookups on the shared
     * backend find only this test's rows.
     */
    private final String token = "D" + System.nanoTime();
    // A point of its own for each test, away from those of the others.
    private final double latitude = Math.floorMod(System.nanoTime(), 80) * 0.5 - 60;
    /**
     * Latitude runs from -60 to -20.5 in half-degree steps: a nanoTime leaving 10 mod 80 gives 10
     * * 0.5 - 60 = -55. Longitude runs from -150 to 149, taken from nanoTime divided by 80 so it
     * varies apart from latitude.
     */
    private final double longitude = Math.floorMod(System.nanoTime() / 80, 300) - 150;
    /**
     * Pointer JSON for the company user made in setUp; offer() links every offer to it as
     * fromCompany.
     */
    private JSONObject company;
    private JSONObject sector;
    /**
     * Main screen started by the first openDetail call and kept for the rest of the test, so every
     * detail opens over it and Screens.backTo can return to it.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // The session is reset before logInNewCandidate logs in a fresh candidate at this test's
        // point, the origin from which offer() places offers.
        ParseUser.logOut();
        Screens.newWallSearch();
        logInNewCandidate();
        String companyEmail = "company" + System.nanoTime() + "@example.com";
        // The company is created verified, and the first test reads this back as the visible
        // verified badge.
        company = pointer("_User", MasterKey.post("users", new JSONObject().put("username", companyEmail).put("email", companyEmail)
                .put("password", "secret1").put("type", "company").put("companyName", "Acme " + token).put("verified", true).toString())
                .getString("objectId"));
        sector = pointer("Sector", MasterKey.post("classes/Sector", new JSONObject().put("name", "Kitchen " + token).toString()).getString("objectId"));
        Screens.toldNumberOfExperiences();
    }

    /**
     * Posts a candidate at the test's point and logs the Parse client in as that user; calling it
     * again switches the session to a newer candidate.
     */
    private void logInNewCandidate() throws Exception {
        String email = "detail" + System.nanoTime() + "@example.com";
        MasterKey.post("users", new JSONObject().put("username", email).put("email", email).put("password", "secret1")
                .put("type", "candidate").put("locationGP", point(latitude, longitude)).toString());
        ParseUser.logIn(email, "secret1");
    }

    private static JSONObject point(double latitude, double longitude) throws Exception {
        return new JSONObject().put("__type", "GeoPoint").put("latitude", latitude).put("longitude", longitude);
    }

    /** An open offer of the company and sector, kmNorth of the candidate. */
    private String offer(String title, double kmNorth) throws Exception {
        // kmNorth / 111.2 turns kilometres into degrees of latitude, since one degree is about
        // 111.2 km; kmNorth 80 moves the offer about 0.72 degrees north. The method returns the
        // new objectId.
        return MasterKey.post("classes/Offer", new JSONObject().put("title", title).put("description", "Work " + title)
                .put("status", "opened").put("locationString", "Villa " + token).put("experienceMonths", 12).put("schedule", 1)
                .put("locationGP", point(latitude + kmNorth / 111.2, longitude)).put("fromCompany", company).put("Sector", sector)
                .put("expiresAt", new JSONObject().put("__type", "Date").put("iso", "2035-01-01T00:00:00.000Z")).toString())
                .getString("objectId");
    }

    /**
     * Inscriptions of the current Parse user on the offer. Checked exceptions become
     * AssertionError, so the method can be called inside Await.until lambdas without a throws
     * clause and a query failure fails the test.
     */
    private static JSONArray inscriptions(String offerId) {
        try {
            return stored("Inscription", new JSONObject().put("user", pointer("_User", ParseUser.getCurrentUser().getObjectId()))
                    .put("jobOffer", pointer("Offer", offerId)));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static JSONArray reports(String offerId) {
        try {
            return stored("Report", new JSONObject().put("reportedId", offerId));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * URL-encodes the where JSON into a REST class query and returns the results array, which is
     * empty until a matching row exists.
     */
    private static JSONArray stored(String className, JSONObject where) throws Exception {
        return MasterKey.get("classes/" + className + "?where=" + URLEncoder.encode(where.toString(), "UTF-8")).getJSONArray("results");
    }

    /** The detail of the offer, opened from its row on the wall of the app's start. */
    private Activity openDetail(String title) {
        if (main == null) main = startApp();
        return Screens.openOfferDetail(main, title);
    }

    /**
     * Returns null while no snackbar is shown, which lets callers poll until one appears.
     */
    private static String snackbarText(Activity screen) {
        TextView text = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void theDetailShowsTheOfferItsCompanyAndSimilarOffers() throws Exception {
        // The id returned by offer() is updated with salary fields, and the detail must render
        // them as 1500 €/month.
        MasterKey.put("classes/Offer/" + offer("Cook " + token, 1), new JSONObject().put("salaryType", "month").put("salaryValue", 1500)
                .put("currencySymbol", "€").toString()); // the salary in the older fields
        // Baker, 2 km away with the same company and sector, is the only item the similar carousel
        // waits for; Cook, the offer being viewed, is not counted.
        offer("Baker " + token, 2);
        Activity detail = openDetail("Cook " + token);
        assertEquals("Acme " + token, ((TextView) detail.findViewById(R.id.tvOfferDetailCompanyName)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ivOfferDetailCompanyVerified).getVisibility());
        assertEquals("Villa " + token, ((TextView) detail.findViewById(R.id.tvLocationValue)).getText().toString());
        RecyclerView similar = detail.findViewById(R.id.ccvSimilarOffers).findViewById(R.id.rv_carousel);
        // The carousel fills asynchronously, so the test waits for the adapter count and then
        // idles the main looper so that child 0 is laid out before it is read.
        Await.until(() -> similar.getAdapter() != null && similar.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Baker " + token, ((TextView) similar.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, ((android.view.ViewGroup) detail.findViewById(R.id.llOfferDetailsContainer)).getChildCount());
        assertTrue(Screens.shows(detail.findViewById(R.id.llOfferDetailsContainer), "1500 €/month"));

        // Its map opens full screen, titled with the offer.
        click(detail.findViewById(R.id.ivDetailMap));
        // The map click starts MapActivity, and Screens.open builds that activity so its action
        // bar can be read. The title must be both set and shown, so the display option bit is
        // checked as well.
        ActionBar mapBar = ((MapActivity) Screens.open(shadowOf(detail).getNextStartedActivity())).getSupportActionBar();
        assertEquals("Cook " + token, String.valueOf(mapBar.getTitle()));
        assertTrue((mapBar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE) != 0);
    }

    @Test
    public void theMainScreenStopsUnderTheDetailAndComesBackOnItsWall() throws Exception {
        offer("Cook " + token, 1);
        Activity detail = openDetail("Cook " + token);
        // CREATED is a stopped activity's state, so main is hidden while the detail is on top;
        // going back destroys the detail and resumes main on its wall tab.
        assertEquals(Lifecycle.State.CREATED, ((FragmentActivity) main).getLifecycle().getCurrentState());
        Screens.backTo(main);
        assertTrue(detail.isDestroyed());
        assertEquals(Lifecycle.State.RESUMED, ((FragmentActivity) main).getLifecycle().getCurrentState());
        assertEquals(R.id.nav_wall, ((BottomNavigationView) main.findViewById(R.id.bnvBottomMainNavigation)).getSelectedItemId());
        assertTrue(Screens.wallRow(main, "Cook " + token).isShown());
    }

    @Test
    public void shareSendsTheOfferLinkAndAReportIsSent() throws Exception {
        String offerId = offer("Cook " + token, 1);
        Activity detail = openDetail("Cook " + token);
        // Share must start a chooser wrapping ACTION_SEND, whose text ends with the offer's
        // /offers/ path and id.
        shadowOf(detail).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/offers/" + offerId));

        // Report opens a list dialog once the looper idles. Position 3 is the option stored with
        // the chat_report_other label, and its custom panel holds an EditText for free text.
        shadowOf(detail).clickMenuItem(R.id.report_problem);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        options.getListView().performItemClick(null, 3, 3);
        ((EditText) ((ViewGroup) options.findViewById(android.R.id.custom)).getChildAt(0)).setText("Not a real job");
        // The success snackbar is asserted at once, but the Report row is written later, hence the
        // wait. The row must hold the option, the text and pointers to the offer and the reporter.
        click(options.getButton(Dialog.BUTTON_POSITIVE));
        assertEquals(detail.getString(R.string.report_problem_sent_success), snackbarText(detail));
        Await.until(() -> reports(offerId).length() == 1);
        JSONObject report = reports(offerId).getJSONObject(0);
        assertEquals(detail.getString(R.string.chat_report_other), report.getString("option"));
        assertEquals("Not a real job", report.getString("text"));
        assertEquals(offerId, report.getJSONObject("offer").getString("objectId"));
        assertEquals(ParseUser.getCurrentUser().getObjectId(), report.getJSONObject("reporter").getString("objectId"));
    }

    @Test
    public void applyingStoresTheInscriptionAndAGuestGoesToWelcome() throws Exception {
        String offerId = offer("Cook " + token, 1);
        offer("Baker " + token, 2);
        Activity detail = openDetail("Cook " + token);
        // A tap stores a pending Inscription. When the save finishes, the loading footer is GONE
        // and ll_overlapped holds one view.
        click(detail.findViewById(R.id.btn_offer_detail_apply));
        Await.until(() -> inscriptions(offerId).length() == 1);
        assertEquals("pending", inscriptions(offerId).getJSONObject(0).getString("state"));
        Await.until(() -> detail.findViewById(R.id.rl_loading_button_footer_container).getVisibility() == View.GONE);
        assertEquals(1, ((android.view.ViewGroup) detail.findViewById(R.id.ll_overlapped)).getChildCount());

        Screens.backTo(main);
        assertEquals(main.getString(R.string.applied), ((Button) Screens.wallRow(main, "Cook " + token).findViewById(R.id.b_cell_wall_apply)).getText().toString());
        // The Baker detail opens while logged in, and the session is dropped before the tap. The
        // apply therefore runs as a guest and starts WelcomeActivity instead of saving.
        Activity guestDetail = openDetail("Baker " + token);
        ParseUser.logOut();
        click(guestDetail.findViewById(R.id.btn_offer_detail_apply));
        assertEquals(WelcomeActivity.class.getName(), shadowOf(guestDetail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFarOfferAsksFirstAndAClosedOneStopsTheApplyWithAnError() throws Exception {
        String far = offer("Far " + token, 80);
        String gone = offer("Gone " + token, 1);
        Activity farDetail = openDetail("Far " + token);
        // An offer 80 km away first shows ApplyToFarAwayOfferDialogFragment and stores nothing;
        // only tvApplyAnyway leads to the inscription.
        click(farDetail.findViewById(R.id.btn_offer_detail_apply));
        shadowOf(Looper.getMainLooper()).idle();
        Await.until(() -> ((FragmentActivity) farDetail).getSupportFragmentManager().findFragmentByTag(ApplyToFarAwayOfferDialogFragment.TAG) != null);
        assertEquals(0, inscriptions(far).length());
        Dialog warning = ((DialogFragment) ((FragmentActivity) farDetail).getSupportFragmentManager()
                .findFragmentByTag(ApplyToFarAwayOfferDialogFragment.TAG)).getDialog();
        click(warning.findViewById(R.id.tvApplyAnyway));
        Await.until(() -> inscriptions(far).length() == 1);

        Screens.backTo(main);
        Activity goneDetail = openDetail("Gone " + token);
        // The offer is closed on the server after its detail has loaded, so apply is still offered
        // and the closed state is found only when applying.
        ParseObject closing = ParseObject.createWithoutData("Offer", gone);
        closing.put("closed", true);
        closing.save();
        click(goneDetail.findViewById(R.id.btn_offer_detail_apply));
        // The error arrives as the snackbar text; the loading button must stop and no inscription
        // may exist.
        Await.until(() -> snackbarText(goneDetail) != null);
        assertEquals("The offer is closed", snackbarText(goneDetail));
        assertTrue(!((CustomLoadingButton) goneDetail.findViewById(R.id.b_loading_button)).isLoading());
        assertEquals(0, inscriptions(gone).length());
    }

    @Test
    public void theWallsApplyButtonApplies() throws Exception {
        String offerId = offer("Cook " + token, 1);
        // The test starts the app with no detail screen. The row is looked up again on each poll
        // until its button reads applied.
        main = startApp();
        CustomCandidateWallOfferViewItem row = Screens.wallRow(main, "Cook " + token);
        click(row.findViewById(R.id.b_cell_wall_apply));
        Await.until(() -> inscriptions(offerId).length() == 1);
        Await.until(() -> main.getString(R.string.applied).equals(((Button) Screens.wallRow(main, "Cook " + token).findViewById(R.id.b_cell_wall_apply)).getText().toString()));
    }

    @Test
    public void aFirstApplyAsksTheNumberOfExperiencesThenTheExperiencesFlowThenApplies() throws Exception {
        String offerId = offer("Cook " + token, 1);
        // A second new candidate replaces the one from setUp, so the first apply asks for the
        // number of experiences.
        logInNewCandidate();
        Activity detail = openDetail("Cook " + token);
        click(detail.findViewById(R.id.btn_offer_detail_apply));
        Await.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent asking = shadowOf(detail).getNextStartedActivity();
        assertEquals(NumberExperiencesActivity.class.getName(), asking.getComponent().getClassName());
        Activity numberScreen = Screens.open(asking);
        // Drains every activity the number screen started for result on creation, so the next one
        // read is the one that continue starts.
        while (shadowOf(numberScreen).getNextStartedActivityForResult() != null) {
            // The screens started before are not asked about here.
        }
        ((CustomTextInputLayoutSpinner) numberScreen.findViewById(R.id.ctilsNumberExperiences)).setSelectedItemPosition(2);
        // Idles so the spinner choice takes effect before continue is pressed. Continue is the
        // btn_offer_detail_apply view inside clbContinue.
        shadowOf(Looper.getMainLooper()).idle();
        click(numberScreen.findViewById(R.id.clbContinue).findViewById(R.id.btn_offer_detail_apply));

        // No experience yet: the flow to add them comes first, and skipping it goes on with the application.
        Await.until(() -> shadowOf(numberScreen).peekNextStartedActivityForResult() != null);
        Intent flow = shadowOf(numberScreen).getNextStartedActivityForResult().intent;
        assertEquals(OnboardingExperiencesFlowActivity.class.getName(), flow.getComponent().getClassName());
        Activity flowScreen = Screens.open(flow);
        // Skipping finishes the flow without an inscription. The flow's result code is then handed
        // to the number screen by hand, and the inscription appears only after going back from it.
        shadowOf(flowScreen).clickMenuItem(R.id.skip);
        assertTrue(flowScreen.isFinishing());
        assertEquals(0, inscriptions(offerId).length());
        shadowOf(numberScreen).receiveResult(flow, shadowOf(flowScreen).getResultCode(), null);
        Screens.backTo(numberScreen);
        assertTrue(numberScreen.isFinishing());
        Await.until(() -> inscriptions(offerId).length() == 1);
    }
}

/*
 * Robolectric tests of the company's pending-candidates page, PendingCandidatesFragment on the
 * main screen, run against a Parse server seeded through MasterKey. The seed holds offers,
 * candidates with inscriptions, and a Subscription whose "Preselected" service sets how many
 * preselections the plan allows. The tests check rows as a long press would, then call the
 * fragment's multi-choice listener and confirm the alert. They then check the inscription's state
 * on the server, the list, CompanyOffersService's cached counts and the consumed-preselections
 * count in StorageManager. The fragment's and activity's fields are read through Screens.field.
 */
package com.zenmetra.jobs.company.candidates;

import static com.zenmetra.jobs.MasterKey.pointer;
import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.signUpCompany;
import static com.zenmetra.jobs.Screens.field;
import static com.zenmetra.jobs.Screens.shows;
import static com.zenmetra.jobs.Screens.tapOfPair;
import static com.zenmetra.jobs.Screens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.Screens;
import com.zenmetra.jobs.common.model.inscription.CJInscription;
import com.zenmetra.jobs.common.model.offer.CJOffer;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.sharedpref.StorageManager;
import com.zenmetra.jobs.common.utils.InscriptionUtils;
import com.zenmetra.jobs.company.candidates.pending.PendingCandidatesFragment;
import com.zenmetra.jobs.company.network.service.CandidateService;
import com.zenmetra.jobs.company.offer.CompanyInscriptionsForCandidateActivity;
import com.zenmetra.jobs.company.offer.CompanyOffersService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The pending applicants of all the company's offers, page 1 of its main screen, reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PendingCandidatesTest {
    private final String token = "P" + System.nanoTime();
    private ParseUser company;

    @Before
    public void setUp() throws Exception {
        ParseUser.logOut();
        company = signUpCompany();
    }

    private static JSONObject date(long millis) throws Exception {
        // Builds a Parse Date value; Instant.toString gives ISO-8601 in UTC, so 0 ms becomes
        // "1970-01-01T00:00:00Z".
        return new JSONObject().put("__type", "Date").put("iso", java.time.Instant.ofEpochMilli(millis).toString());
    }

    private String offer(String companyId, String title) throws Exception {
        // The offer expires 30 days from now. The long literal keeps 86400000 × 30 = 2,592,000,000
        // in long, since that value would overflow an int.
        return MasterKey.post("classes/Offer", new JSONObject().put("title", title + " " + token).put("description", "Work")
                .put("fromCompany", pointer("_User", companyId)).put("expiresAt", date(System.currentTimeMillis() + 86400000L * 30))
                .toString()).getString("objectId");
    }

    /** An application in that state of a new candidate of that first name and position. */
    private String inscription(String offerId, String state, String firstName, String position) throws Exception {
        // Each applicant is a new candidate user with 30 months of experience, whose last name is
        // the token.
        String user = MasterKey.post("users", new JSONObject().put("username", firstName + System.nanoTime()).put("password", "secret1")
                .put("type", "candidate").put("firstName", firstName).put("lastName", token).put("position1", position)
                .put("totalExperienceMonths", 30).toString()).getString("objectId");
        return MasterKey.post("classes/Inscription", new JSONObject().put("jobOffer", pointer("Offer", offerId)).put("state", state)
                .put("user", pointer("_User", user)).toString()).getString("objectId");
    }

    /** A plan of this period that lets the company preselect that many candidates. */
    private void plan(int preselections) throws Exception {
        long now = System.currentTimeMillis();
        // The period runs from one day before now to 30 days after it, so the plan is in force
        // while the test runs. The limit is the number of preselections allowed.
        MasterKey.post("classes/Subscription", new JSONObject().put("company", pointer("_User", company.getObjectId()))
                .put("planName", "Basic").put("periodStart", date(now - 86400000L)).put("periodEnd", date(now + 86400000L * 30))
                .put("services", new JSONArray().put(new JSONObject().put("type", "Preselected").put("limit", preselections)))
                .toString());
    }

    private static String state(String inscriptionId) throws Exception {
        // Reads the inscription's state straight from the server rather than from the app's cache.
        return MasterKey.get("classes/Inscription/" + inscriptionId).getString("state");
    }

    /** The main screen on its candidates page. */
    private static PendingCandidatesFragment openCandidatesPage(Activity main) {
        // A click on the bottom-bar item brings up the candidates page. The fragment is then found
        // among the manager's fragments, and get() throws if it is not there.
        click(main.findViewById(R.id.bottom_bar_item_explore_candidates));
        return (PendingCandidatesFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof PendingCandidatesFragment).findFirst().get();
    }

    private static ListView rows(PendingCandidatesFragment page) {
        return page.requireView().findViewById(R.id.list);
    }

    private static List<String> names(PendingCandidatesFragment page) {
        ListView rows = rows(page);
        shadowOf(rows).populateItems();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every laid-out child is expected to have a tv_candidate_name view; this list has no
            // footer to skip.
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_candidate_name)).getText().toString());
        }
        return names;
    }

    private static int count(PendingCandidatesFragment page) {
        // Gives -1 while no adapter is set; unlike the offer-candidates list, there is no footer
        // to subtract.
        return rows(page).getAdapter() == null ? -1 : rows(page).getAdapter().getCount();
    }

    private static void search(PendingCandidatesFragment page, String text) {
        // The searchView field is only read once it is set. setQuery with true also submits the
        // query.
        Await.until(() -> field(page, "searchView") != null);
        ((SearchView) field(page, "searchView")).setQuery(text, true);
    }

    /** Checks the row with that first name, as a long press on it does (the first opens the selection). */
    private void select(PendingCandidatesFragment page, String firstName) {
        ListView rows = rows(page);
        // The position comes from the order of the laid-out rows, so it matches the adapter
        // position while every row is laid out; indexOf gives -1 for a name that is not shown.
        int position = names(page).indexOf(firstName + " " + token);
        rows.setItemChecked(position, true);
    }

    private static void action(PendingCandidatesFragment page, int itemId) {
        ActionMode mode = (ActionMode) field(page, "actionMode");
        ((AbsListView.MultiChoiceModeListener) field(page, "multiChoiceListener")).onActionItemClicked(mode, mode.getMenu().findItem(itemId));
    }

    private static String title(PendingCandidatesFragment page) {
        // String.valueOf turns a null title into the text "null", which would not match the ""
        // expected once the selection is cleared.
        return String.valueOf(((ActionMode) field(page, "actionMode")).getTitle());
    }

    private static CJOffer loadedOffer(String offerId) {
        // Reads the offers cached in the CompanyOffersService singleton; get() throws when the
        // offer is not loaded.
        return CompanyOffersService.getInstance().getOffers().stream().filter(offer -> offerId.equals(offer.getOfferId())).findFirst().get();
    }

    @Test
    public void selectedApplicantsArePreselectedOrRefusedOnTheServerAndFoundByNameOrPosition() throws Exception {
        // A limit of 10 keeps the two preselections below well within the plan.
        plan(10);
        String cook = offer(company.getObjectId(), "Cook");
        String waiter = offer(company.getObjectId(), "Waiter");
        String lia = inscription(cook, "pending", "Lia", "Chef");
        String max = inscription(cook, "pending", "Max", "Baker");
        String noa = inscription(waiter, "pending", "Noa", "Waiter");
        Activity main = startApp();
        PendingCandidatesFragment page = openCandidatesPage(main);
        Await.until(() -> count(page) == 3);
        // The newest applicant comes first, so the order is the reverse of creation.
        assertEquals(List.of("Noa " + token, "Max " + token, "Lia " + token), names(page));

        // A tap opens the swipe on that applicant, among all the pending ones.
        rows(page).performItemClick(rows(page).getChildAt(1), 1, 1);
        Intent swipe = shadowOf(main).getNextStartedActivity();
        assertEquals("com.zenmetra.jobs.company.candidates.swipecandidates.CompanySwipeCandidatesActivity", swipe.getComponent().getClassName());
        assertEquals(1, swipe.getIntExtra("candidatePositionExtra", -1));
        assertEquals(3, swipe.getIntExtra("candidateTotalExtra", -1));
        assertEquals(InscriptionUtils.ListType.PENDING, swipe.getSerializableExtra("listType"));
        assertEquals(cook, swipe.getStringExtra("MSG_OFFER_ID"));

        // Search by name in the toolbar's box, which stays open with its search, then by position.
        Await.until(() -> field(page, "itemSearch") != null);
        ((MenuItem) field(page, "itemSearch")).expandActionView();
        search(page, "Max");
        Await.until(() -> count(page) == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Max", ((SearchView) field(page, "searchView")).getQuery().toString());
        assertEquals(List.of("Max " + token), names(page));
        // "waiter" matches only Noa, whose position and offer title both contain Waiter.
        search(page, "waiter");
        Await.until(() -> names(page).equals(List.of("Noa " + token)));
        // An empty query brings back all three applicants.
        search(page, "");
        Await.until(() -> count(page) == 3);

        // Select one, then all, then none, then two of different offers and preselect them.
        StorageManager storage = new StorageManager(RuntimeEnvironment.getApplication());
        // The consumed count is stored under this key, which ends with the company's id.
        String consumed = "getSubscriptionInfoServiceConsumedPreselected" + company.getObjectId();
        select(page, "Lia");
        assertEquals("1 selected", title(page));
        action(page, R.id.menu_select_all);
        assertEquals("3 selected", title(page));
        action(page, R.id.menu_unselect_all);
        // Once the selection is cleared, the action mode's title is empty rather than "0
        // selected".
        assertEquals("", title(page));
        select(page, "Lia");
        select(page, "Noa");
        assertEquals("2 selected", title(page));
        // The preselect action asks for confirmation first, and the positive button sends both
        // inscriptions, each from a different offer.
        action(page, R.id.menu_preselect);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> count(page) == 1);
        assertEquals(List.of("Max " + token), names(page));
        assertEquals("accepted", state(lia));
        assertEquals("accepted", state(noa));
        assertEquals("pending", state(max));
        // Two preselections raise the consumed count to 2 and leave 1 pending inscription in
        // total.
        Await.until(() -> storage.getInt(consumed, 0) == 2 && CompanyOffersService.getInstance().getPendingInscriptionsTotal() == 1);
        // Cook keeps Max as its only candidate and Lia as its preselected one, while Waiter has
        // Noa preselected.
        assertEquals(1, loadedOffer(cook).getCandidatesCount());
        assertEquals(1, loadedOffer(cook).getPreselectedCount());
        assertEquals(1, loadedOffer(waiter).getPreselectedCount());

        // Refuse the last one.
        select(page, "Max");
        action(page, R.id.menu_refuse);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> count(page) == 0);
        assertEquals("refused", state(max));
        assertEquals(0, loadedOffer(cook).getCandidatesCount());
        // Refusing does not use up a preselection: the consumed count stays at 2.
        assertEquals(2, storage.getInt(consumed, 0));
    }

    /** The swipe that a tap on the row opens. */
    private static AppCompatActivity openSwipe(Activity main, PendingCandidatesFragment page, int row) {
        // Taps the row and opens the activity that the tap started.
        rows(page).performItemClick(rows(page).getChildAt(row), row, row);
        return (AppCompatActivity) Screens.open(shadowOf(main).getNextStartedActivity());
    }

    private static String stateOfRow(PendingCandidatesFragment page, int row) {
        // Reads the state of the adapter's item. After a decision in the swipe, the row stays in
        // the list with its new state.
        return ((CJInscription) rows(page).getAdapter().getItem(row)).getState();
    }

    @Test
    public void theSwipePagesThroughTheApplicantsAndPreselectsOrRefusesThem() throws Exception {
        plan(10);
        String cook = offer(company.getObjectId(), "Cook");
        String lia = inscription(cook, "pending", "Lia", "Chef");
        String max = inscription(cook, "pending", "Max", "Baker");
        Activity main = startApp();
        PendingCandidatesFragment page = openCandidatesPage(main);
        Await.until(() -> count(page) == 2);
        // Row 0 is Max, the newest, so the first swipe page is his.
        AppCompatActivity swipe = openSwipe(main, page, 0);
        ViewPager pager = swipe.findViewById(R.id.swipe_view_pager);
        View buttons = swipe.findViewById(R.id.inscription_buttons);
        assertEquals("1/2", String.valueOf(swipe.getSupportActionBar().getTitle()));
        Await.until(() -> shows(pager, "Max " + token) && shows(pager, "Lia " + token));

        // Preselect the first: the server's row, and the list and counters behind.
        tapOfPair(buttons, R.id.rightButton);
        Await.until(() -> "accepted".equals(stateOfRow(page, 0)));
        assertEquals("accepted", state(max));
        assertEquals(1, loadedOffer(cook).getPreselectedCount());
        assertEquals(1, loadedOffer(cook).getCandidatesCount());

        // The next page: refuse it, once confirmed.
        pager.setCurrentItem(1);
        // The looper is drained so the page change has updated the title to "2/2".
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("2/2", String.valueOf(swipe.getSupportActionBar().getTitle()));
        // The left button refuses, but only after the alert is confirmed.
        tapOfPair(buttons, R.id.leftButton);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> "refused".equals(stateOfRow(page, 1)));
        assertEquals("refused", state(lia));
        assertEquals(0, loadedOffer(cook).getCandidatesCount());
    }

    @Test
    public void anApplicantsPageShowsTheProfileAndOtherApplicationsAndPastTheLimitTheLimitDialog() throws Exception {
        // A limit of 1 with Ada already accepted leaves no preselection for Lia.
        plan(1);
        String cook = offer(company.getObjectId(), "Cook");
        inscription(cook, "accepted", "Ada", "Chef");
        String lia = inscription(cook, "pending", "Lia", "Chef");
        // Lia's user id is read from the inscription's user pointer, so her profile can be filled
        // in.
        String liaUser = MasterKey.get("classes/Inscription/" + lia).getJSONObject("user").getString("objectId");
        MasterKey.put("users/" + liaUser, new JSONObject().put("education", "Cooking school").toString());
        // An experience and an education are added so the profile page has something to show.
        MasterKey.post("classes/NewExperience", new JSONObject().put("user", pointer("_User", liaUser)).put("jobTitle", "Sous-chef")
                .put("companyName", "Bistro").put("startDate", 1500000000000L).put("endDate", 1560000000000L).toString());
        Activity main = startApp();
        PendingCandidatesFragment page = openCandidatesPage(main);
        Await.until(() -> count(page) == 1);
        AppCompatActivity swipe = openSwipe(main, page, 0);
        View applicant = swipe.findViewById(R.id.swipe_view_pager);
        Await.until(() -> shows(applicant, "Lia " + token) && shows(applicant, "Sous-chef") && shows(applicant, "Cooking school"));

        // Her applications to the company's offers.
        shadowOf(swipe).clickMenuItem(R.id.menu_otherapps);
        Intent others = shadowOf(swipe).getNextStartedActivity();
        assertEquals(CompanyInscriptionsForCandidateActivity.class.getName(), others.getComponent().getClassName());
        assertEquals(liaUser, others.getStringExtra("candidateId"));

        // Past the plan's limit: the limit dialog, and she stays pending.
        tapOfPair(swipe.findViewById(R.id.inscription_buttons), R.id.rightButton);
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_one_button_title) != null);
        assertEquals("You have reached your preselections limit",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_one_button_title)).getText().toString());
        assertEquals("pending", state(lia));
    }

    @Test
    public void pastThePlansLimitTheLimitDialogShowsAndNothingChanges() throws Exception {
        // The same limit as in the swipe test above, here reached through the multi-select
        // preselect action.
        plan(1);
        String cook = offer(company.getObjectId(), "Cook");
        inscription(cook, "accepted", "Ada", "Chef");
        String lia = inscription(cook, "pending", "Lia", "Chef");
        Activity main = startApp();
        PendingCandidatesFragment page = openCandidatesPage(main);
        Await.until(() -> count(page) == 1);

        select(page, "Lia");
        action(page, R.id.menu_preselect);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_one_button_title) != null);
        Dialog limit = ShadowDialog.getLatestDialog();
        assertEquals("You have reached your preselections limit", ((TextView) limit.findViewById(R.id.dialog_one_button_title)).getText().toString());
        // The message is expected to contain the plan's limit of 1, surrounded by spaces.
        assertTrue(((TextView) limit.findViewById(R.id.dialog_one_button_message)).getText().toString().contains(" 1 "));
        assertEquals("pending", state(lia));
        assertEquals(1, count(page));
    }

    private static StorageManager storage() {
        return new StorageManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void noMatchAndNonePendingShowTheirEmptyViewsAndTheLatterLeadsToPublish() throws Exception {
        // No plan is created, since this test only searches and refuses.
        String cook = offer(company.getObjectId(), "Cook");
        inscription(cook, "pending", "Lia", "Chef");
        Activity main = startApp();
        PendingCandidatesFragment page = openCandidatesPage(main);
        Await.until(() -> count(page) == 1);
        // The page has two empty views: the filters view for a query with no match, and the action
        // view for when no applicant is pending.
        View noMatch = page.requireView().findViewById(R.id.custom_empty_view_filters);
        View nonePending = page.requireView().findViewById(R.id.custom_empty_view_action);
        assertEquals(View.GONE, noMatch.getVisibility());

        search(page, "Nobody" + token);
        Await.until(() -> noMatch.getVisibility() == View.VISIBLE);
        assertEquals(0, count(page));
        search(page, "");
        Await.until(() -> count(page) == 1);
        assertEquals(View.GONE, noMatch.getVisibility());

        select(page, "Lia");
        // Refusing the only applicant leaves none pending, which brings up the action empty view.
        action(page, R.id.menu_refuse);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> nonePending.getVisibility() == View.VISIBLE);
        assertEquals("No pending candidates", ((TextView) nonePending.findViewById(R.id.empty_view_action_title)).getText().toString());
        // The empty view's button moves the main screen's pager to page 2.
        click(nonePending.findViewById(R.id.empty_view_action_button));
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void anotherCompanysApplicationIsRefusedByTheServer() throws Exception {
        // The inscription belongs to an offer of a second company. The session is then switched
        // back to the first company by logging in with its username.
        ParseUser other = signUpCompany();
        String theirs = inscription(offer(other.getObjectId(), "Cook"), "pending", "Lia", "Chef");
        ParseUser.logOut();
        ParseUser.logIn(company.getUsername(), "secret1");
        // One slot per call, written from the callbacks. "answered" marks a success, so a wrongly
        // accepted call fails the assertions below with a visible value.
        String[] error = {null, null};
        for (int i = 0; i < 2; i++) {
            // A copy of i that the anonymous callback can capture.
            int call = i;
            ServiceCallback callback = new ServiceCallback() {
                @Override
                public void onServiceResult(Object response) {
                    error[call] = "answered";
                }

                @Override
                public void onServiceError(int errorCode, String errorMessage) {
                    error[call] = errorMessage;
                }
            };
            // The first pass tries to accept the inscription, the second to refuse it.
            if (i == 0) {
                CandidateService.getInstance().acceptInscriptions(Collections.singletonList(theirs), callback);
            } else {
                CandidateService.getInstance().refuseInscriptions(Collections.singletonList(theirs), callback);
            }
            // Each call is awaited before the next starts, so the two results do not overlap.
            Await.until(() -> error[call] != null);
        }
        assertEquals("Not an application to your offers", error[0]);
        assertEquals("Not an application to your offers", error[1]);
        // Both calls are expected to fail with the server's error message and to leave the
        // inscription pending.
        assertEquals("pending", state(theirs));
    }
}

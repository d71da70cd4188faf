/*
 * End-to-end Robolectric tests that seed a Parse server through MasterKey for a freshly signed-up
 * company: users, an Offer, Inscription rows and RecommendedCandidate rows. They then start the
 * app and follow the offer's card on the offers home into its pending, preselected and recommended
 * candidate lists. Every list is read through the same helpers: rows finds the list view, count
 * takes footers out of the adapter's count, names collects the shown candidate names, and title
 * reads the action bar. The token goes into offer titles and last names, so names from one run can
 * be matched exactly.
 */
package com.zenmetra.jobs.company.candidates;

import static com.zenmetra.jobs.MasterKey.pointer;
import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.signUpCompany;
import static com.zenmetra.jobs.Screens.open;
import static com.zenmetra.jobs.Screens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.Screens;
import com.zenmetra.jobs.common.utils.InscriptionUtils;
import com.zenmetra.jobs.company.offer.candidates.CompanyOfferCandidatesListActivity;
import com.zenmetra.jobs.company.offer.offershome.view.CustomHomeOfferView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** One offer's pending, preselected and recommended candidates, opened from its card on the offers home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class OfferCandidatesTest {
    /**
     * nanoTime keeps the token different from run to run; the "O" prefix only marks this test
     * class.
     */
    private final String token = "O" + System.nanoTime();
    private ParseUser company;

    @Before
    public void setUp() throws Exception {
        ParseUser.logOut();
        company = signUpCompany();
    }

    /**
     * Creates a candidate user through the REST users endpoint and returns its objectId. The
     * nanoTime suffix keeps usernames apart when the same first name is used twice. The last name
     * is the token, so the name shown in a row is "firstName token".
     */
    private String candidate(String firstName, String position) throws Exception {
        return MasterKey.post("users", new JSONObject().put("username", firstName + System.nanoTime()).put("password", "secret1")
                .put("type", "candidate").put("firstName", firstName).put("lastName", token).put("position1", position).toString())
                .getString("objectId");
    }

    private void inscription(String offerId, String state, String firstName, String position) throws Exception {
        // An Inscription links the offer and a new candidate by pointers, in the given server
        // state such as "pending" or "accepted".
        MasterKey.post("classes/Inscription", new JSONObject().put("jobOffer", pointer("Offer", offerId)).put("state", state)
                .put("user", pointer("_User", candidate(firstName, position))).toString());
    }

    private void recommended(String offerId, String firstName, boolean discarded) throws Exception {
        // Every recommendation gets a fresh hash and a new candidate in the "Cook" position;
        // discarded marks one that should not appear in the list.
        MasterKey.post("classes/RecommendedCandidate", new JSONObject().put("offer", pointer("Offer", offerId))
                .put("candidate", pointer("_User", candidate(firstName, "Cook"))).put("hash", "h" + System.nanoTime())
                .put("discarded", discarded).toString());
    }

    /**
     * Returns the first CustomHomeOfferView among the RecyclerView's laid-out children, or null
     * while none is bound yet; the waits below check for null before using it.
     */
    private CustomHomeOfferView card(Activity main) {
        RecyclerView rows = ((SuperRecyclerView) main.findViewById(R.id.srv_offers)).getRecyclerView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof CustomHomeOfferView) return (CustomHomeOfferView) rows.getChildAt(i);
        }
        return null;
    }

    private static ListView rows(Activity list) {
        return list.findViewById(R.id.lv_company_candidates);
    }

    private static List<String> names(Activity list) {
        ListView rows = rows(list);
        // populateItems on the shadow makes the ListView create its child rows. Children without a
        // tv_candidate_name view, such as the recommended footer, are skipped.
        shadowOf(rows).populateItems();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_candidate_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    private static int count(Activity list) {
        // Gives -1 while no adapter is set, so an unloaded list is not mistaken for an empty one.
        // Footers are subtracted: two pending rows plus the recommended footer give an adapter
        // count of 3 and a count of 2.
        return rows(list).getAdapter() == null ? -1 : rows(list).getAdapter().getCount() - rows(list).getFooterViewsCount();
    }

    private static String title(Activity list) {
        return String.valueOf(((AppCompatActivity) list).getSupportActionBar().getTitle());
    }

    private static SearchView search(Activity list) {
        // The main looper is drained so pending main-thread work has run before the activity's
        // searchView field is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (SearchView) Screens.field(list, "searchView");
    }

    @Test
    public void theCardsBoxesOpenTheOffersPendingPreselectedAndRecommendedCandidates() throws Exception {
        String offer = MasterKey.post("classes/Offer", new JSONObject().put("title", "Cook " + token).put("description", "Work")
                .put("fromCompany", pointer("_User", company.getObjectId())).toString()).getString("objectId");
        // The seed gives the pending list 2 rows, the preselected list 1 and the recommended list
        // 2, since Cy is discarded.
        inscription(offer, "pending", "Lia", "Chef");
        inscription(offer, "pending", "Max", "Baker");
        inscription(offer, "accepted", "Noa", "Waiter");
        recommended(offer, "Ada", false);
        recommended(offer, "Bo", false);
        recommended(offer, "Cy", true);
        Activity main = startApp();
        // The recommended container on the card must be visible before going on, which needs the
        // non-discarded recommendations to have loaded.
        Await.until(() -> card(main) != null && card(main).findViewById(R.id.crcvRecommendedCandidatesContainer).getVisibility() == View.VISIBLE);

        // Pending: the rows, the recommended footer and its pop-over (a tap on its pictures), the search, a tap to the swipe.
        click(card(main).findViewById(R.id.llCandidates));
        Activity pending = open(shadowOf(main).getNextStartedActivity());
        Await.until(() -> count(pending) == 2);
        assertEquals("Candidates", title(pending));
        assertEquals(1, rows(pending).getFooterViewsCount());
        View footer = rows(pending).findViewById(R.id.rv_recommended_list);
        ((CompanyOfferCandidatesListActivity) pending).onPicturesClick(footer);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PopupWindow popOver = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popOver.isShowing());

        // The lowercase "baker" matches Max through his position "Baker", so the filter is not
        // case-sensitive.
        search(pending).setQuery("baker", true);
        Await.until(() -> count(pending) == 1);
        assertEquals("Max " + token, names(pending).get(0));
        // With the filter applied, row 0 is Max, and the tap opens the swipe for the
        // pending-by-offer list of this offer.
        rows(pending).performItemClick(rows(pending).getChildAt(0), 0, 0);
        Intent swipe = shadowOf(pending).getNextStartedActivity();
        assertEquals("com.zenmetra.jobs.company.candidates.swipecandidates.CompanySwipeCandidatesActivity", swipe.getComponent().getClassName());
        assertEquals(InscriptionUtils.ListType.PENDING_BY_OFFER, swipe.getSerializableExtra("listType"));
        assertEquals(offer, swipe.getStringExtra("MSG_OFFER_ID"));
        // A query that matches nobody leaves no rows and shows the filters empty view.
        search(pending).setQuery("Nobody" + token, true);
        Await.until(() -> pending.findViewById(R.id.custom_empty_view_filters).getVisibility() == View.VISIBLE);

        // Preselected.
        click(card(main).findViewById(R.id.llPreselected));
        Activity preselected = open(shadowOf(main).getNextStartedActivity());
        Await.until(() -> count(preselected) == 1);
        assertEquals("Preselected", title(preselected));
        assertEquals(List.of("Noa " + token), names(preselected));

        // Recommended, from the pending list's footer: the discarded one is not among them.
        click(rows(pending).findViewById(R.id.tv_show_recommended));
        Activity recommended = open(shadowOf(pending).getNextStartedActivity());
        Await.until(() -> count(recommended) == 2);
        assertEquals("Recommended candidates", title(recommended));
        // Bo comes before Ada, the reverse of the order they were created in, and the discarded Cy
        // is absent.
        assertEquals(List.of("Bo " + token, "Ada " + token), names(recommended));
        assertEquals("2 results", ((AppCompatActivity) recommended).getSupportActionBar().getSubtitle().toString());
    }

    @Test
    public void aRecommendedCandidateDiscardedInTheSwipeLeavesTheServerAndTheList() throws Exception {
        String offer = MasterKey.post("classes/Offer", new JSONObject().put("title", "Cook " + token).put("description", "Work")
                .put("fromCompany", pointer("_User", company.getObjectId())).toString()).getString("objectId");
        inscription(offer, "pending", "Lia", "Chef");
        recommended(offer, "Ada", false);
        recommended(offer, "Bo", false);
        Activity main = startApp();
        Await.until(() -> card(main) != null && card(main).findViewById(R.id.crcvRecommendedCandidatesContainer).getVisibility() == View.VISIBLE);
        click(card(main).findViewById(R.id.llCandidates));
        Activity pending = open(shadowOf(main).getNextStartedActivity());
        Await.until(() -> count(pending) == 1);
        click(rows(pending).findViewById(R.id.tv_show_recommended));
        Activity recommended = open(shadowOf(pending).getNextStartedActivity());
        Await.until(() -> count(recommended) == 2);

        // Row 0 is Bo, as the "1/2" title and the shows check on the pager confirm.
        rows(recommended).performItemClick(rows(recommended).getChildAt(0), 0, 0);
        AppCompatActivity swipe = (AppCompatActivity) open(shadowOf(recommended).getNextStartedActivity());
        assertEquals("1/2", String.valueOf(swipe.getSupportActionBar().getTitle()));
        Await.until(() -> Screens.shows(swipe.findViewById(R.id.swipe_view_pager), "Bo " + token));
        // The discard word in its red on the white button.
        TextView discard = swipe.findViewById(R.id.inscription_buttons).findViewById(R.id.leftButton).findViewById(R.id.tvButtonText);
        assertEquals(ContextCompat.getColor(swipe, R.color.red_danger), discard.getCurrentTextColor());
        // The left button discards the shown candidate: the recommended list drops to Ada alone,
        // and the server now holds a discarded recommendation for this offer.
        Screens.tapOfPair(swipe.findViewById(R.id.inscription_buttons), R.id.leftButton);
        Await.until(() -> count(recommended) == 1);
        assertEquals(List.of("Ada " + token), names(recommended));
        // The where clause is JSON, URL-encoded as a query parameter. Bo is the only discarded
        // recommendation of this offer, so results[0] is his.
        JSONObject bo = MasterKey.get("classes/RecommendedCandidate?where=" + java.net.URLEncoder.encode(new JSONObject()
                .put("offer", pointer("Offer", offer)).put("discarded", true).toString(), "UTF-8")).getJSONArray("results").getJSONObject(0);
        assertEquals("Bo", MasterKey.get("users/" + bo.getJSONObject("candidate").getString("objectId")).getString("firstName"));

        // Back on the pending list, its rows are still there.
        recommended.finish();
        // After the recommended list is finished, the pending activity is expected to still be
        // alive and to show its one row.
        Screens.backTo(pending);
        assertFalse(pending.isFinishing());
        assertEquals(List.of("Lia " + token), names(pending));
    }
}

/*
 * Robolectric screen tests of the company's offer list. Each test seeds offers and inscriptions on
 * the backend with master-key REST calls for the company signed up in setUp, then starts the app
 * and polls until the expected cards are bound. The card helper scans only the RecyclerView's
 * attached children, which is why the class asks for a very tall screen: every card then stays
 * laid out. The menu and box taps are checked through the intents that Robolectric records and
 * through the server state read back with the master key.
 */
package com.zenmetra.jobs.company.main;

import static com.zenmetra.jobs.MasterKey.pointer;
import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.signUpCompany;
import static com.zenmetra.jobs.Screens.open;
import static com.zenmetra.jobs.Screens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.Screens;
import com.zenmetra.jobs.company.offer.candidates.CompanyOfferCandidatesListActivity;
import com.zenmetra.jobs.company.offer.offershome.view.CustomHomeOfferView;
import com.zenmetra.jobs.company.offer.publishoffer.PublishOfferActivity;
import com.zenmetra.jobs.company.offer.publishoffer.PublishOfferMode;
import com.zenmetra.jobs.company.tea.ui.TeaServiceDialog;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A company's offers home, page 0 of its main screen, reached from the app's start, and an offer's candidates from its card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CompanyOffersHomeTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own token. It is
     * appended to offer titles and to candidates' last names, so the expected texts can be built
     * from it.
     */
    private final String token = "C" + System.nanoTime();
    private ParseUser company;

    @Before
    public void setUp() throws Exception {
        // Clears any current user a previous test left in the SDK before a new company is signed
        // up.
        ParseUser.logOut();
        company = signUpCompany();
    }

    private static JSONObject date(String iso) throws Exception {
        // This is the shape Parse's REST API uses for a date field.
        return new JSONObject().put("__type", "Date").put("iso", iso);
    }

    private String offer(String title, String expiresAt) throws Exception {
        // Returns the objectId of the new offer. The pointer ties the offer to the company from
        // setUp, so the app's list shows it.
        return MasterKey.post("classes/Offer", new JSONObject().put("title", title + " " + token).put("description", "Work")
                .put("fromCompany", pointer("_User", company.getObjectId())).put("expiresAt", date(expiresAt)).toString())
                .getString("objectId");
    }

    private void inscription(String offerId, String state) throws Exception {
        // Holds only the offer and the state, which is enough for the card's counters.
        MasterKey.post("classes/Inscription", new JSONObject().put("jobOffer", pointer("Offer", offerId)).put("state", state).toString());
    }

    /** An inscription of a new candidate of that first name. */
    private void inscription(String offerId, String state, String firstName) throws Exception {
        // Creates the candidate user first, so that its objectId can be linked. Its last name is
        // the token, so its list row reads as the first name, a space and the token.
        String user = MasterKey.post("users", new JSONObject().put("username", firstName + System.nanoTime()).put("password", "secret1")
                .put("type", "candidate").put("firstName", firstName).put("lastName", token).put("totalExperienceMonths", 30).toString())
                .getString("objectId");
        MasterKey.post("classes/Inscription", new JSONObject().put("jobOffer", pointer("Offer", offerId)).put("state", state)
                .put("user", pointer("_User", user)).toString());
    }

    private static RecyclerView rows(Activity main) {
        // The inner RecyclerView of the SuperRecyclerView holds the card rows.
        return ((SuperRecyclerView) main.findViewById(R.id.srv_offers)).getRecyclerView();
    }

    private static CustomHomeOfferView card(Activity main, String title) {
        // Returns null until a matching card is attached, which is what the Await conditions poll
        // on. The instanceof check skips rows that are not offer cards, such as the TEA row. The
        // match is by prefix, because each stored title carries the token.
        RecyclerView rows = rows(main);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row instanceof CustomHomeOfferView && ((TextView) row.findViewById(R.id.tvTitle)).getText().toString().startsWith(title)) {
                return (CustomHomeOfferView) row;
            }
        }
        return null;
    }

    private static String text(View card, int id) {
        // A null card gives null, so the polling conditions can compare the result before the card
        // exists.
        return card == null ? null : ((TextView) card.findViewById(id)).getText().toString();
    }

    private static void pickMenu(View card, int itemId) {
        // The click shows the card's popup, which is then taken as the latest one shown. Its
        // listener is called directly with the item found by its id.
        click(card.findViewById(R.id.ibMoreMenu));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    @Test
    public void offersShowStatusCountersAndTheTeaRow() throws Exception {
        // This is written before startApp, so the app finds it on its first load.
        MasterKey.put("config", new JSONObject().put("params", new JSONObject()
                .put("ettCountries", new JSONObject().put("tt", true).put("others", false))).toString());
        String open = offer("Cook", "2035-01-01T00:00:00.000Z");
        // This expiry has already passed, so the card is expected to read "Expired".
        offer("Waiter", "2020-01-01T00:00:00.000Z");
        // Two pending inscriptions and one accepted one: the card should count 2 candidates and 1
        // preselected.
        inscription(open, "pending");
        inscription(open, "pending");
        inscription(open, "accepted");
        Activity main = startApp();

        // Only the Waiter card is waited for. The Cook card is read right away, which assumes both
        // arrive in the same load.
        Await.until(() -> card(main, "Waiter") != null);
        View cook = card(main, "Cook");
        assertEquals("Active", text(cook, R.id.tvOfferStatus));
        assertEquals("2", text(cook, R.id.tvNumberCandidates));
        assertEquals("1", text(cook, R.id.tvNumberPreselected));
        assertEquals("0", text(cook, R.id.tvNumberChats));
        assertEquals("Expired", text(card(main, "Waiter"), R.id.tvOfferStatus));
        assertTrue(rows(main).getChildAt(0).getTop() <= cook.getTop());

        // The TEA row, on the first load, once the config that decides it is known; a tap opens its form.
        Await.until(() -> !(rows(main).getChildAt(0) instanceof CustomHomeOfferView));
        // After the await, position 0 holds a row that is not an offer card, and that row is
        // expected to be the TEA prompt.
        assertTrue(Screens.shows(rows(main).getChildAt(0), "Need temporary staff?"));
        click(rows(main).getChildAt(0));
        // The dialog is looked up in each top-level fragment's child manager by its TAG, because
        // it is shown from a page rather than from the activity.
        Await.until(() -> ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .anyMatch(page -> page.getChildFragmentManager().findFragmentByTag(TeaServiceDialog.TAG) != null));
    }

    @Test
    public void anOfferWithAPictureHasItsCard() throws Exception {
        String id = offer("Florist", "2035-01-01T00:00:00.000Z");
        // The picture is a File value with only a name. The test passes as soon as the card still
        // renders.
        MasterKey.put("classes/Offer/" + id, new JSONObject().put("picture", new JSONObject().put("__type", "File")
                .put("name", "florist.png")).toString());
        Activity main = startApp();
        Await.until(() -> card(main, "Florist") != null);
    }

    @Test
    public void closeAndRenewAreStoredOnTheServerAndEditAndCopyOpenTheForm() throws Exception {
        String id = offer("Baker", "2035-01-01T00:00:00.000Z");
        Activity main = startApp();
        Await.until(() -> card(main, "Baker") != null);

        pickMenu(card(main, "Baker"), R.id.menu_close);
        // Closing asks for confirmation first, and the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> "Closed".equals(text(card(main, "Baker"), R.id.tvOfferStatus)));
        // The server stores the status in lowercase, while the card shows "Closed".
        assertEquals("closed", MasterKey.get("classes/Offer/" + id).getString("status"));

        pickMenu(card(main, "Baker"), R.id.menu_renew);
        Await.until(() -> "Active".equals(text(card(main, "Baker"), R.id.tvOfferStatus)));
        JSONObject renewed = MasterKey.get("classes/Offer/" + id);
        assertEquals(false, renewed.getBoolean("closed"));
        // ISO strings sort like dates, so this string comparison checks that renewing moved the
        // expiry past the year prefix in the literal.
        assertTrue(renewed.getJSONObject("expiresAt").getString("iso").compareTo("2026") > 0);

        for (PublishOfferMode mode : new PublishOfferMode[] {PublishOfferMode.EDIT, PublishOfferMode.COPY}) {
            pickMenu(card(main, "Baker"), mode == PublishOfferMode.EDIT ? R.id.menu_edit : R.id.menu_copy);
            // Taking the next started intent removes it, so each pass of the loop sees the intent
            // its own menu item started.
            Intent form = shadowOf(main).getNextStartedActivity();
            assertEquals(PublishOfferActivity.class.getName(), form.getComponent().getClassName());
            assertEquals(id, form.getStringExtra("offerId"));
            assertEquals(mode, form.getSerializableExtra("BUNDLE_OFFER_PUBLISH_MODE"));
            // The form saves the offer and closes with RESULT_OK: the home shows the offer as saved.
            if (mode == PublishOfferMode.EDIT) {
                // The server change is made before the result is delivered, so the list that the
                // result refreshes can already find it.
                MasterKey.put("classes/Offer/" + id, new JSONObject().put("title", "Baker II " + token).toString());
            } else {
                offer("Baker III", "2035-01-01T00:00:00.000Z");
            }
            shadowOf(main).receiveResult(form, Activity.RESULT_OK, null);
            // The trailing space keeps "Baker II " from matching a title that begins "Baker III".
            String saved = mode == PublishOfferMode.EDIT ? "Baker II " : "Baker III ";
            Await.until(() -> card(main, saved) != null);
        }
    }

    @Test
    public void thePendingBoxOpensTheOffersPendingApplicants() throws Exception {
        String id = offer("Painter", "2035-01-01T00:00:00.000Z");
        // Two pending candidates and one accepted: the pending box should count 2, and its list
        // should show only those two.
        inscription(id, "pending", "Lia");
        inscription(id, "pending", "Max");
        inscription(id, "accepted", "Noa");
        Activity main = startApp();
        // Waiting on the counter also waits for the card itself, because text gives null while the
        // card is missing.
        Await.until(() -> "2".equals(text(card(main, "Painter"), R.id.tvNumberCandidates)));

        click(card(main, "Painter").findViewById(R.id.llCandidates));
        // The tap only records the intent, and the candidates screen is brought up from it here.
        Activity list = open(shadowOf(main).getNextStartedActivity());
        assertTrue(list instanceof CompanyOfferCandidatesListActivity);
        ListView rows = list.findViewById(R.id.lv_company_candidates);
        Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // Makes the ListView create its child views, so getChildAt can reach the rows counted by
        // the adapter.
        shadowOf(rows).populateItems();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_candidate_name)).getText().toString());
        }
        // The two pending candidates are expected with the later-created one first, and the
        // accepted one is left out.
        assertEquals(Arrays.asList("Max " + token, "Lia " + token), names);
        assertEquals("2 results", ((AppCompatActivity) list).getSupportActionBar().getSubtitle().toString());
        assertEquals("Painter " + token, ((TextView) list.findViewById(R.id.tv_header_company_offer_title)).getText().toString());
    }

    @Test
    public void noOffersShowTheEmptyView() throws Exception {
        Activity main = startApp();
        // No offer is seeded in this test, so the new company's list is empty.
        View empty = main.findViewById(R.id.custom_empty_view_action);
        Await.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("Publish", text(empty, R.id.empty_view_action_button));
        click(empty.findViewById(R.id.empty_view_action_button));
        // The Publish button is expected to move the pager to page 2.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }
}

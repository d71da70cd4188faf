/*
 * Checks the candidate's offer wall on the main screen against a live backend. setUp creates a
 * candidate at a point of this test's own. Each test seeds offers at known kilometres north of
 * that point, logs in, and reads the wall's visible rows. Search, the place map and the sector
 * list are driven by handing results straight to the main screen, as if those screens had returned
 * them. awaitFirstTitles polls until the leading titles match in order.
 */
package com.zenmetra.jobs.candidate.wall;

import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.nextStarted;
import static com.zenmetra.jobs.Screens.open;
import static com.zenmetra.jobs.Screens.pickPlace;
import static com.zenmetra.jobs.Screens.startApp;
import static com.zenmetra.jobs.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovik.cornertools.widgets.ImageWithTextField;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.parse.ParseGeoPoint;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.Screens;
import com.zenmetra.jobs.candidate.main.NewCandidateMainActivity;
import com.zenmetra.jobs.candidate.network.service.OfferWallService;
import com.zenmetra.jobs.common.list.multioption.MultiOptionListActivity;
import com.zenmetra.jobs.common.list.multioption.MultiOptionListAdapter;
import com.zenmetra.jobs.common.login.LoginActivity;
import com.zenmetra.jobs.common.model.sector.CJSector;
import com.zenmetra.jobs.common.view.CustomCandidateWallOfferViewItem;
import com.zenmetra.jobs.common.view.fullscreenedittext.FullScreenEditTextActivity;
import com.zenmetra.jobs.common.constants.SharedConstants;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A candidate's offer wall, reached from the app's start: nearby offers, pages, keyword, filter pills. */
@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {
    private final String token = "T" + System.nanoTime();
    // A point of its own for each test, at least 50 km from those of the others.
    private final double latitude = Math.floorMod(System.nanoTime(), 80) * 0.5 - 60;
    /**
     * Same formula as the detail test: latitude from -60 to -20.5 in half-degree steps, longitude
     * from -150 to 149.
     */
    private final double longitude = Math.floorMod(System.nanoTime() / 80, 300) - 150;
    /**
     * The candidate's login, kept so tests can log in either through LoginActivity or through
     * startAsCandidate.
     */
    private String email;

    @Before
    public void setUp() throws Exception {
        // setUp only creates the candidate; nobody is logged in until a test does so.
        ParseUser.logOut();
        Screens.newWallSearch();
        email = "wall" + System.nanoTime() + "@example.com";
        MasterKey.post("users", new JSONObject().put("username", email).put("email", email).put("password", "secret1")
                .put("type", "candidate").put("locationGP", point(latitude, longitude)).toString());
    }

    private static JSONObject point(double latitude, double longitude) throws Exception {
        return new JSONObject().put("__type", "GeoPoint").put("latitude", latitude).put("longitude", longitude);
    }

    /** An open offer north of the candidate, kmNorth away, with more fields. */
    private String offer(String title, double kmNorth, JSONObject fields) throws Exception {
        // Writes the common fields into the caller's object and posts it, so extras passed in,
        // such as salary, closed, Sector, experienceMonths or fromCompany, are kept. kmNorth /
        // 111.2 converts kilometres to degrees of latitude.
        fields.put("title", title).put("description", "Work " + title).put("status", "opened").put("locationString", "Villa " + token)
                .put("locationGP", point(latitude + kmNorth / 111.2, longitude))
                .put("expiresAt", new JSONObject().put("__type", "Date").put("iso", "2035-01-01T00:00:00.000Z"));
        return MasterKey.post("classes/Offer", fields.toString()).getString("objectId");
    }

    /**
     * Only rows the RecyclerView has laid out are its children, so this is the visible part of the
     * wall. Tests needing many rows therefore use the tall screen qualifier.
     */
    private static List<CustomCandidateWallOfferViewItem> rows(Activity main) {
        RecyclerView list = ((SuperRecyclerView) main.findViewById(R.id.srv_offers)).getRecyclerView();
        List<CustomCandidateWallOfferViewItem> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add((CustomCandidateWallOfferViewItem) list.getChildAt(i));
        }
        return rows;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_cell_wall_title)).getText().toString();
    }

    private static List<String> titles(Activity main) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(main)) titles.add(title(row));
        return titles;
    }

    private void awaitFirstTitles(Activity main, String... expected) {
        // Holds once the first titles equal expected in that order. Extra rows after them are
        // ignored, and fewer rows than expected keep it waiting.
        Await.until(() -> titles(main).size() >= expected.length && titles(main).subList(0, expected.length).equals(List.of(expected)));
    }

    /**
     * Counts loaded items, including rows that are not laid out, so the test can see a further
     * page arrive.
     */
    private static int itemCount(Activity main) {
        return ((SuperRecyclerView) main.findViewById(R.id.srv_offers)).getAdapter().getItemCount();
    }

    /** Types the keyword on the search bar's full-screen editor. */
    private static void search(Activity main, String keyword) {
        // The search bar starts FullScreenEditTextActivity for result. Instead of typing there,
        // the test delivers RESULT_OK carrying the keyword.
        click(main.findViewById(R.id.rl_toolbar_search));
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(FullScreenEditTextActivity.class.getName(), edit.getComponent().getClassName());
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra(SharedConstants.FULLSCREEN_EDIT_TEXT_CURRENT_TEXT, keyword));
    }

    private Activity startAsCandidate() throws Exception {
        // Logs in before the app starts, so the main screen opens already as the candidate.
        ParseUser.logIn(email, "secret1");
        return startApp();
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    public void loggedInCandidateSeesTheOffersAroundTheirPlaceNearestFirst() throws Exception {
        String near = "Waiter " + token;
        offer(near, 1, new JSONObject().put("salaryType", "month").put("salaryValue", 1200).put("currencySymbol", "€"));
        offer("Cook " + token, 5, new JSONObject());
        String applied = offer("Barman " + token, 3, new JSONObject());
        // The closed offer is the nearest, at 0.5 km, but must not appear; with Barman's
        // inscription below, the expected order is Waiter, Barman, Cook.
        offer("Closed " + token, 0.5, new JSONObject().put("closed", true));
        // Looks up the candidate's objectId by email, so the pending Inscription on Barman belongs
        // to this user.
        String candidateId = MasterKey.get("users?where=" + java.net.URLEncoder.encode(new JSONObject().put("email", email).toString(), "UTF-8"))
                .getJSONArray("results").getJSONObject(0).getString("objectId");
        MasterKey.post("classes/Inscription", new JSONObject().put("state", "pending")
                .put("user", new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", candidateId))
                .put("jobOffer", new JSONObject().put("__type", "Pointer").put("className", "Offer").put("objectId", applied))
                .put("expiresAt", new JSONObject().put("__type", "Date").put("iso", "2035-01-01T00:00:00.000Z")).toString());

        // Logs in through the login screen, whose success starts NewCandidateMainActivity.
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText("secret1");
        click(login.findViewById(R.id.b_connect));
        Activity main = open(nextStarted());
        assertEquals(NewCandidateMainActivity.class, main.getClass());

        awaitFirstTitles(main, near, "Barman " + token, "Cook " + token);
        CustomCandidateWallOfferViewItem first = rows(main).get(0);
        String location = String.valueOf(((ImageWithTextField) first.findViewById(R.id.tv_cell_wall_location)).getText());
        // The distance shows at most one decimal, then "km, Villa " and the token.
        assertTrue(location, location.matches("\\d+(\\.\\d)? km, Villa " + token));
        ViewGroup labels = first.findViewById(R.id.cilll_labels);
        assertEquals("1200 €/month", ((TextView) labels.getChildAt(0)).getText().toString());
        assertEquals(main.getString(R.string.apply), ((Button) first.findViewById(R.id.b_cell_wall_apply)).getText().toString());
        // Barman, second by distance, carries the inscription, so its button reads applied and is
        // disabled.
        assertEquals(main.getString(R.string.applied), ((Button) rows(main).get(1).findViewById(R.id.b_cell_wall_apply)).getText().toString());
        assertFalse(rows(main).get(1).findViewById(R.id.b_cell_wall_apply).isEnabled());

        // The candidate's place moves 10 km south: the distances are from the new place.
        ParseUser.getCurrentUser().put("locationGP", new ParseGeoPoint(latitude - 10 / 111.2, longitude));
        // Only the local user object moves. The keyword search reloads the wall, and Waiter, 1 km
        // north of the old place, is now 1 + 10 = 11 km away; the pattern also accepts 10 to allow
        // for rounding.
        search(main, "waiter " + token);
        Await.until(() -> String.valueOf(((ImageWithTextField) rows(main).get(0).findViewById(R.id.tv_cell_wall_location)).getText())
                .matches("1[01](\\.\\d)? km, Villa " + token));
    }

    @Test
    public void keywordPagesAndTheEmptyView() throws Exception {
        JSONObject company = MasterKey.pointer("_User", MasterKey.post("users", new JSONObject().put("username", "co" + token)
                .put("password", "secret1").put("type", "company").put("companyName", "Acme " + token).toString()).getString("objectId"));
        // Twelve painters at 1 to 12 km. Putting null as fromCompany removes the key in org.json,
        // so only Painter 0 has a company.
        for (int i = 0; i < 12; i++) offer("Painter " + token + " " + i, 1 + i, new JSONObject().put("fromCompany", i == 0 ? company : null));
        // Gardener, at 0.5 km, comes before every painter and has no company.
        offer("Gardener " + token, 0.5, new JSONObject());
        Activity main = startAsCandidate();
        awaitFirstTitles(main, "Gardener " + token, "Painter " + token + " 0");

        search(main, "painter " + token);
        awaitFirstTitles(main, "Painter " + token + " 0");
        // Its row is the one that showed the gardener, who has no company.
        ImageWithTextField companyLine = rows(main).get(0).findViewById(R.id.ll_cell_wall_company_container);
        assertEquals(View.VISIBLE, companyLine.getVisibility());
        assertEquals("Acme " + token, String.valueOf(companyLine.getText()));
        RecyclerView list = ((SuperRecyclerView) main.findViewById(R.id.srv_offers)).getRecyclerView();
        // Scrolling near the end makes the wall load its next page. An adapter count of 12 shows
        // every painter arrived across pages, and position 11 is then laid out as the last one.
        list.scrollToPosition(9);
        Await.until(() -> itemCount(main) == 12);
        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Painter " + token + " 11", title(list.findViewHolderForAdapterPosition(11).itemView));
        assertEquals("painter " + token, ((TextView) main.findViewById(R.id.tv_search_job_title)).getText().toString());

        // Clearing the keyword brings back the unfiltered wall, nearest first.
        click(main.findViewById(R.id.iv_clear_search_job_title));
        awaitFirstTitles(main, "Gardener " + token);

        search(main, "nothing " + token);
        // A keyword with no match shows the empty view csev_wall and leaves the adapter with no
        // items.
        Await.until(() -> main.findViewById(R.id.csev_wall).getVisibility() == View.VISIBLE);
        assertEquals(0, itemCount(main));
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    public void filterPillsNarrowTheWall() throws Exception {
        // The two sector names differ only by the " B" suffix. The test asserts that the second
        // lists right after the first before tapping both.
        String sectorId = MasterKey.post("classes/Sector", new JSONObject().put("name", "Sector " + token).toString()).getString("objectId");
        String otherSectorId = MasterKey.post("classes/Sector", new JSONObject().put("name", "Sector " + token + " B").toString()).getString("objectId");
        offer("Nurse " + token, 2, new JSONObject().put("Sector", MasterKey.pointer("Sector", sectorId)));
        offer("Temp " + token, 3, new JSONObject().put("Sector", MasterKey.pointer("Sector", otherSectorId)));
        // Offers at 1 to 4 km give the starting order Driver, Nurse, Temp, Trainee. Far away,
        // 111.2 km north, sits at Plaza, one degree north; Home is at the candidate's own point.
        offer("Trainee " + token, 4, new JSONObject().put("experienceMonths", 0));
        offer("Driver " + token, 1, new JSONObject().put("experienceMonths", 24));
        String place = "Plaza " + token;
        MasterKey.post("classes/Place", new JSONObject().put("name", place).put("city", "Far").put("countryCode", "ES")
                .put("location", point(latitude + 1, longitude)).toString());
        offer("Far away " + token, 111.2, new JSONObject());
        MasterKey.post("classes/Place", new JSONObject().put("name", "Home " + token).put("city", "Villa " + token)
                .put("countryCode", "ES").put("location", point(latitude, longitude)).toString());
        Activity main = startAsCandidate();
        awaitFirstTitles(main, "Driver " + token, "Nurse " + token, "Temp " + token, "Trainee " + token);
        ViewGroup pills = main.findViewById(R.id.llFilters);

        // Pill 0 starts the map for result, and pickPlace builds a reply choosing a place by name.
        // With Plaza picked, Far away comes first; picking Home then restores the start.
        click(pills.getChildAt(0).findViewById(R.id.ll_filter_pill_container));
        Intent map = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(map, Activity.RESULT_OK, pickPlace(map, place));
        Screens.backTo(main);
        awaitFirstTitles(main, "Far away " + token);
        click(pills.getChildAt(0).findViewById(R.id.ll_filter_pill_container));
        map = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(map, Activity.RESULT_OK, pickPlace(map, "Home " + token));
        Screens.backTo(main);

        // Waits until the local sector list holds the second sector, so both can be found in the
        // option list.
        Await.until(() -> CJSector.findAll().stream().anyMatch(sector -> otherSectorId.equals(sector.getSectorId())));
        click(pills.getChildAt(2).findViewById(R.id.ll_filter_pill_container));
        Intent sectors = shadowOf(main).getNextStartedActivityForResult().intent;
        MultiOptionListActivity list = open(MultiOptionListActivity.class, sectors);
        RecyclerView options = list.findViewById(R.id.rvList);
        MultiOptionListAdapter optionsAdapter = (MultiOptionListAdapter) options.getAdapter();
        // Finds the first sector's row by key and scrolls it to the top, so that it and the row
        // after it are laid out.
        int position = 0;
        while (!sectorId.equals(optionsAdapter.getKeyValueItem(position).getKey())) position++;
        LinearLayoutManager rows = (LinearLayoutManager) options.getLayoutManager();
        rows.scrollToPositionWithOffset(position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(otherSectorId, optionsAdapter.getKeyValueItem(position + 1).getKey());
        // Both rows are tapped, the second 100 ms after the first. Back sets the list's result,
        // which is then handed to main.
        tapRow(options, options.findViewHolderForAdapterPosition(position).itemView);
        rows.scrollToPositionWithOffset(position + 1, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a quick second tap, on the next row
        tapRow(options, options.findViewHolderForAdapterPosition(position + 1).itemView);
        list.onBackPressed();
        shadowOf(main).receiveResult(sectors, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        Screens.backTo(main);
        // Only Nurse and Temp remain, and the pill's label ends in " +1" for the second choice.
        Await.until(() -> titles(main).equals(List.of("Nurse " + token, "Temp " + token)));
        assertTrue(((TextView) pills.getChildAt(2).findViewById(R.id.tv_filter_type)).getText().toString().endsWith(" +1"));
        click(pills.getChildAt(2).findViewById(R.id.ll_filter_pill_container));
        sectors = shadowOf(main).getNextStartedActivityForResult().intent;
        // An empty selection clears the sector filter before the next pill is tried.
        shadowOf(main).receiveResult(sectors, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                MultiOptionListActivity.Companion.getKEY_SELECTED_OPTIONS(), new ArrayList<>()));

        // Pill 6 toggles on each click. When on, Trainee (0 experience months) leads and Driver
        // (24 months) is gone; the second click turns it off.
        click(pills.getChildAt(6).findViewById(R.id.ll_filter_pill_container));
        Await.until(() -> titles(main).size() > 0 && titles(main).get(0).equals("Trainee " + token));
        assertTrue(titles(main).stream().noneMatch(title -> title.equals("Driver " + token)));
        click(pills.getChildAt(6).findViewById(R.id.ll_filter_pill_container));

        // Pill 5 opens an order dialog. Item 1 sets the pill's label to newOffers and the wall
        // service's request to order by expiresAt.
        click(pills.getChildAt(5).findViewById(R.id.ll_filter_pill_container));
        AlertDialog order = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(order.getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.newOffers), ((TextView) pills.getChildAt(5).findViewById(R.id.tv_filter_type)).getText().toString());
        assertEquals("expiresAt", OfferWallService.getInstance().getRequestParams().getOrderBy());
    }
}

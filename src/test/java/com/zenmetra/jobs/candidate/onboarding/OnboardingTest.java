/*
 * Robolectric test of a new candidate's onboarding. setUp signs up a fresh candidate and stores
 * one sector with three offers: one opened with a location, one with a location only, and one
 * closed without a location. It also stores a CandidateSector tile for the sector, then opens
 * OnboardingActivity. One test picks that tile and expects a count of two offers, then checks that
 * the call to action reaches the main screen with the wall filtered by the sector. The other
 * checks that skip reaches the main screen with the user still logged in.
 */
package com.zenmetra.jobs.candidate.onboarding;

import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.nextStarted;
import static com.zenmetra.jobs.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.Screens;
import com.zenmetra.jobs.candidate.main.NewCandidateMainActivity;
import com.zenmetra.jobs.candidate.network.service.OfferWallService;
import com.zenmetra.jobs.common.utils.UserUtils;
import com.zenmetra.jobs.common.view.CustomOnboardingSectorView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A new candidate's onboarding: the sector tiles with the live offer count, then the wall filtered by them, or skip. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * The stored Sector's id, which the offer count and the wall filter refer to.
     */
    private String sectorId;
    /**
     * The stored CandidateSector's id, used to find this run's tile among any others in the grid.
     */
    private String tileId;
    private OnboardingActivity onboarding;

    @Before
    public void setUp() throws Exception {
        ParseUser.logOut();
        Screens.newWallSearch();
        ParseUser candidate = new ParseUser();
        candidate.setUsername("onboarding" + System.nanoTime());
        candidate.setPassword("secret1");
        candidate.put("type", "candidate");
        candidate.signUp();
        UserUtils.startSessionOf(candidate);

        sectorId = MasterKey.post("classes/Sector", "{\"name\":\"Hospitality\"}").getString("objectId");
        // A Parse REST pointer to the new sector, spliced into each offer's raw JSON under the
        // "Sector" key.
        String sector = new JSONObject().put("__type", "Pointer").put("className", "Sector").put("objectId", sectorId).toString();
        String place = ",\"locationGP\":{\"__type\":\"GeoPoint\",\"latitude\":40.4,\"longitude\":-3.7}";
        MasterKey.post("classes/Offer", "{\"title\":\"Waiter\",\"status\":\"opened\",\"Sector\":" + sector + place + "}");
        // Of the three offers, only Waiter and Cook are expected in the count of 2. Barman is
        // closed and has no locationGP.
        MasterKey.post("classes/Offer", "{\"title\":\"Cook\",\"Sector\":" + sector + place + "}");
        MasterKey.post("classes/Offer", "{\"title\":\"Barman\",\"closed\":true,\"Sector\":" + sector + "}");
        // The English name includes the sector id, so the tile's label is unique to this run.
        tileId = MasterKey.post("classes/CandidateSector", new JSONObject().put("sectorId", sectorId).put("position", -1)
                .put("names", new JSONObject().put("en", "Hospitality " + sectorId)).toString()).getString("objectId");
        // createIntent needs a Context, and a bare built Activity supplies one.
        onboarding = open(OnboardingActivity.class, OnboardingActivity.Companion.createIntent(Robolectric.buildActivity(android.app.Activity.class).get()));
    }

    /**
     * Returns the grid child whose sector id equals tileId, or null while the grid has not been
     * filled yet. This lets the tests poll for it with Await.
     */
    private CustomOnboardingSectorView tile() {
        ViewGroup grid = onboarding.findViewById(R.id.gl_sector_grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            CustomOnboardingSectorView tile = (CustomOnboardingSectorView) grid.getChildAt(i);
            if (tileId.equals(tile.getSector().getId())) return tile;
        }
        return null;
    }

    @Test
    public void pickedSectorsShowTheirOpenOffersAndFilterTheWall() {
        Await.until(() -> tile() != null);
        CustomOnboardingSectorView tile = tile();
        assertEquals("Hospitality " + sectorId, ((TextView) tile.findViewById(R.id.tv_sector_name)).getText().toString());

        click(tile.findViewById(R.id.ll_onboarding_sector_container));
        TextView count = onboarding.findViewById(R.id.tv_offers_count);
        // The count appears once the tile is selected and its total comes back. The text is the
        // subtitle string formatted with "2".
        Await.until(() -> count.getVisibility() == View.VISIBLE
                && onboarding.getString(R.string.onboarding_sectorpage_subtitle, "2").equals(count.getText().toString()));
        assertEquals(View.VISIBLE, onboarding.findViewById(R.id.ll_onboarding_sector_cta_container).getVisibility());

        click(onboarding.findViewById(R.id.b_onboarding_sector_cta));
        assertEquals(NewCandidateMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The picked sector's id is the only sector filter left on the OfferWallService
        // singleton's request parameters.
        assertEquals(List.of(sectorId), OfferWallService.getInstance().getRequestParams().getSectorsIds());
    }

    @Test
    public void skipGoesToTheWall() {
        Await.until(() -> tile() != null);
        click(onboarding.findViewById(R.id.tv_skip));
        assertEquals(NewCandidateMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Skipping keeps the candidate's session.
        assertNotNull(ParseUser.getCurrentUser());
    }
}

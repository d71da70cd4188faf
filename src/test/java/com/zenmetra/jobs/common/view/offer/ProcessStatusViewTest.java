/*
 * Robolectric tests that check three things: how an offer and the candidate's inscription map to a
 * CustomStates value in StatusView, which overlay InscriptionOfferStatusFactory builds for each
 * state, and which listener callback each overlay's tap reaches. Offers are built as CJOfferCustom
 * and wrapped by CJOfferView.create. overlay() hands the factory a StatusView, the action-button
 * flag and one shared listener. The listener logs every tap as a string in taps, so a single
 * assertion can check both which callbacks ran and their order.
 */
package com.zenmetra.jobs.common.view.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.model.view.offer.CustomStates;
import com.zenmetra.jobs.common.model.offer.CJOfferCustom;
import com.zenmetra.jobs.common.model.view.offer.CJOfferView;
import com.zenmetra.jobs.common.model.view.offer.IOfferWallView;
import com.zenmetra.jobs.common.model.view.offer.StatusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProcessStatusViewTest {
    /**
     * Robolectric's setup() takes the activity through create, start and resume. JUnit builds a
     * new test-class instance for each test, so each test gets its own activity and an empty taps
     * list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> taps = new ArrayList<>();
    /**
     * The help entry carries the snackbar message it was given, so the test can check which text
     * the overlay passed along.
     */
    private final IOnClickProcessStatusView listener = new IOnClickProcessStatusView() {
        @Override public void onIconHelpClicked(String messageSnackBar) { taps.add("help: " + messageSnackBar); }
        @Override public void onButtonClicked() { taps.add("button"); }
        @Override public void onLinkClicked() { taps.add("link"); }
    };

    /** An offer as the wall gets it, with the candidate's inscription. */
    private static IOfferWallView offer(String inscriptionStatus, Long inscriptionExpiresAt, boolean closed) {
        // A null inscriptionStatus stands for an offer with no inscription, and a null expiry for
        // one without an expiry time.
        CJOfferCustom offer = new CJOfferCustom();
        offer.setOfferId("offer");
        offer.setInscriptionStatus(inscriptionStatus);
        offer.setInscriptionExpiresAt(inscriptionExpiresAt);
        offer.setClosed(closed);
        return CJOfferView.create(offer);
    }

    private ProcessStatusView overlay(IOfferWallView offer, boolean showActionButton) {
        // The factory returns null for states that have no overlay, as the first assertion of the
        // factory test shows.
        return new InscriptionOfferStatusFactory().getInscriptionView(new StatusView(offer, activity), showActionButton, listener, activity);
    }

    @Test
    public void statusViewMapsOfferAndInscriptionToState() {
        // The offsets of plus and minus 60000 ms put the expiry one minute after or before this
        // instant, a margin wide enough that the test's own run time cannot push a future expiry
        // into the past.
        long now = System.currentTimeMillis();
        assertEquals(CustomStates.OFFER_OPENED, new StatusView(offer(null, null, false), activity).getCustomState());
        // A closed offer with an accepted inscription still maps to PRESELECTED, while the same
        // closed offer with a pending one maps to OFFER_CLOSED, so acceptance wins over closure
        // here.
        assertEquals(CustomStates.PRESELECTED, new StatusView(offer("accepted", null, true), activity).getCustomState());
        assertEquals(CustomStates.OFFER_CLOSED, new StatusView(offer("pending", now + 60000, true), activity).getCustomState());
        assertEquals(CustomStates.TURNED_DOWN, new StatusView(offer("refused", null, false), activity).getCustomState());
        assertEquals(CustomStates.PENDING, new StatusView(offer("pending", now + 60000, false), activity).getCustomState());
        // Only the expiry differs from the line above: "pending" with an expiry one minute in the
        // past gives INSCRIPTION_EXPIRED instead of PENDING.
        assertEquals(CustomStates.INSCRIPTION_EXPIRED, new StatusView(offer("pending", now - 60000, false), activity).getCustomState());
    }

    @Test
    public void factoryPicksTheOverlayForEachState() {
        assertNull(overlay(offer(null, null, false), true));
        assertNotNull(overlay(offer("pending", null, false), true).findViewById(R.id.tv_inscription_status_pending_title));
        // The same accepted inscription gets the overlay with the action button when
        // showActionButton is true, and the regular description overlay when it is false.
        assertNotNull(overlay(offer("accepted", null, false), true).findViewById(R.id.btn_inscription_status_action));
        assertNotNull(overlay(offer("accepted", null, false), false).findViewById(R.id.tv_regular_status_view_description));
        // A closed offer with no inscription also gets the regular overlay rather than null.
        assertNotNull(overlay(offer(null, null, true), true).findViewById(R.id.tv_regular_status_view_description));
    }

    @Test
    public void overlayShowsTheStateAndReportsItsTaps() {
        ProcessStatusView preselected = overlay(offer("accepted", null, false), true);
        assertEquals(activity.getString(R.string.status_preselected_title),
                ((TextView) preselected.findViewById(R.id.tv_inscription_status_title)).getText().toString());
        preselected.findViewById(R.id.btn_inscription_status_action).performClick();
        // Tapping the pending title reaches onIconHelpClicked with the status_pending_help text,
        // which produces the middle entry expected below.
        overlay(offer("pending", null, false), false).findViewById(R.id.tv_inscription_status_pending_title).performClick();
        // With no action button, the refused overlay's description reports a link tap.
        overlay(offer("refused", null, false), false).findViewById(R.id.tv_regular_status_view_description).performClick();
        assertEquals(List.of("button", "help: " + activity.getString(R.string.status_pending_help), "link"), taps);
    }
}

/*
 * Robolectric tests for the candidate header views and the inscription status timer inside the
 * new-profile header. Field initialisers inflate fragment_new_candidate_profile and take the
 * header and its timer from it, so each test method works on new instances. Tests that need
 * measured widths first set the screen as the activity content. Timer dates are placed relative to
 * System.currentTimeMillis, and the paused main looper is advanced to see the countdown tick or
 * the state change. Header tests fill a ParseUser with put calls and pass it wrapped in
 * CandidateHeaderProfileData.
 */
package com.zenmetra.jobs.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience;
import com.zenmetra.jobs.common.model.newexperience.CJNewExperienceRealmWrapper;
import com.zenmetra.jobs.candidate.profile.candidate.CandidateHeaderProfileData;
import com.zenmetra.jobs.common.view.CustomStatusTimerAbstractView.InscriptionState;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimerAndHeaderViewsTest {
    private static final long HOUR = 3600_000L;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View screen = LayoutInflater.from(activity).inflate(R.layout.fragment_new_candidate_profile, null, false);
    private final CustomHeaderCandidateOfferProfile header = screen.findViewById(R.id.chcpCandidateHeader);
    /**
     * Typed as the abstract base; the concrete timer class comes from the layout.
     */
    private final CustomStatusTimerAbstractView timer = header.findViewById(R.id.ctzv_candidate_profile_timer);

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void pendingInscriptionCountsDownThenShowsThePreselectedLabel() {
        // Attaching the screen makes it get measured, which the track-width check below needs
        // (track > 0).
        activity.setContentView(screen);
        long now = System.currentTimeMillis();
        // Created 22 h ago and expiring in 2 h gives a 24 h window with 2 h left.
        Date createdAt = new Date(now - 22 * HOUR), expiresAt = new Date(now + 2 * HOUR);

        header.setTimerInfo(true, InscriptionState.Pending, false, createdAt, expiresAt);
        // The countdown is already shown at the moment setTimerInfo returns, before any tick.
        assertEquals("02h 00m 00s", text(timer, R.id.timeleft));
        // One second on the looper clock gives one tick: 02h 00m 00s becomes 01h 59m 59s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("01h 59m 59s", text(timer, R.id.timeleft));
        int track = timer.findViewById(R.id.timergrayview).getMeasuredWidth();
        assertTrue(track > 0);
        // The bar's width follows the time left: 2 h of 24 h is 1/12 of the gray track, within 1
        // px.
        assertEquals(track / 12f, timer.findViewById(R.id.timerview).getLayoutParams().width, 1);

        // Switching the same timer to Accepted swaps the countdown for the status label once 700
        // ms of looper time have passed.
        header.setTimerInfo(true, InscriptionState.Accepted, false, createdAt, expiresAt);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals("Preselected", text(timer, R.id.status_textview));
        assertEquals(View.VISIBLE, timer.findViewById(R.id.status_textview).getVisibility());
        assertEquals(View.GONE, timer.findViewById(R.id.countdown_timer_container).getVisibility());
    }

    @Test
    public void moreThanADayLeftFreezesTheCounterAndItsInfoIconTellsTheHost() {
        boolean[] told = {false};
        // The host callback runs when the more-info icon is tapped.
        timer.setiNotificateMessage(() -> told[0] = true);
        long now = System.currentTimeMillis();

        // 72 h left shows as 24h 00m 00s, and the more-info icon becomes visible.
        header.setTimerInfo(true, InscriptionState.Pending, false, new Date(now), new Date(now + 72 * HOUR));
        View moreInfo = timer.findViewById(R.id.iv_more_info);
        moreInfo.performClick();

        assertEquals("24h 00m 00s", text(timer, R.id.timeleft));
        assertEquals(View.VISIBLE, moreInfo.getVisibility());
        assertTrue(told[0]);
    }

    @Test
    public void headerFillsFromTheCandidateUser() {
        ParseUser candidate = new ParseUser();
        Calendar birthday = Calendar.getInstance();
        // Thirty years and one extra day back, so the age works out to exactly 30 at any time of
        // day.
        birthday.add(Calendar.YEAR, -30);
        birthday.add(Calendar.DAY_OF_MONTH, -1);
        candidate.put("firstName", "Ana");
        candidate.put("lastName", "Ruiz");
        candidate.put("birthday", birthday.getTime());
        candidate.put("locationString", "Madrid");
        candidate.put("aboutMe", "Friendly and punctual");
        candidate.put("position1", "Waiter");
        candidate.put("position2", "Cook");
        // A responseTime of 3 is expected to give the "less than 24 hours" label and make the
        // response-time row visible.
        candidate.put("responseTime", 3);

        header.fillHeaderInfo(new CandidateHeaderProfileData(candidate));

        assertEquals("Ana Ruiz", text(header, R.id.tv_candidate_profile_name));
        assertEquals("30 years", text(header, R.id.tv_candidate_profile_age));
        assertEquals("Madrid", text(header, R.id.tv_candidate_profile_location));
        // The about-me text is shown inside double quotes.
        assertEquals("\"Friendly and punctual\"", text(header, R.id.tv_candidate_profile_about_me));
        assertEquals("Usually responds in less than 24 hours", text(header, R.id.textView_response_time));
        assertEquals(View.VISIBLE, header.findViewById(R.id.layout_header_response_time).getVisibility());
        // The two position fields turn into two macro tags.
        assertEquals(2, ((ViewGroup) header.findViewById(R.id.cmll_candidate_profile_macro_tags)).getChildCount());
    }

    @Test
    public void ownProfileHeaderShowsTheEditIconTheExperiencesAndThePoorProfileBanner() {
        // The own-profile header lives in a different layout from the one in the fields.
        View profile = LayoutInflater.from(activity).inflate(R.layout.fragment_candidate_profile, null, false);
        CustomHeaderCandidateProfile ownHeader = profile.findViewById(R.id.chcp_candidate_profile_header);
        ParseUser candidate = new ParseUser();
        candidate.put("firstName", "Ana");
        candidate.put("lastName", "Ruiz");
        candidate.put("position1", "Waiter");
        // The realm wrapper is used as a plain CJNewExperience with only its job title set.
        CJNewExperience experience = new CJNewExperienceRealmWrapper();
        experience.setJobTitle("Barista");

        // With the second argument true, the edit icon on the header is expected to be visible.
        ownHeader.fillHeaderInfo(new CandidateHeaderProfileData(candidate), true);
        ownHeader.updateExperiencesLabels(List.of(experience));
        // Passing false is expected to show the incomplete-profile banner with its text.
        ownHeader.updatePoorProfileVisibility(false);

        assertEquals("Ana Ruiz", text(profile, R.id.tv_candidate_profile_name));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ic_edit_header_candidate_profile).getVisibility());
        ArrayList<View> tags = new ArrayList<>();
        // One view showing the experience title "Barista" is expected among the tags.
        profile.findViewsWithText(tags, "Barista", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, tags.size());
        profile.findViewsWithText(tags, "Waiter", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, tags.size());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_poor_profile_banner).getVisibility());
        assertEquals("Your profile is incomplete. Complete it", text(profile, R.id.tv_poor_profile_banner));
    }
}

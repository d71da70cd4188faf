/*
 * Robolectric tests that inflate the app's layouts inside a plain activity, take one custom form
 * or profile view out of each, drive it through its public setters, clicks or synthetic touches,
 * and assert on the child views it fills in. JUnit builds a new test instance per method, so each
 * test gets its own activity and views. Views stay detached unless a test sets them as content.
 * Cloud tags are found by their visible text through tagNamed, so the test data gives each tag the
 * same id and text. Timed behaviour is advanced on the paused main looper instead of waiting.
 */
package com.zenmetra.jobs.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.candidate.profile.candidate.adapter.ProfileEducationAdapter;
import com.zenmetra.jobs.common.entities.ExperienceEntity;
import com.zenmetra.jobs.common.model.CloudTagCustom;
import com.zenmetra.jobs.common.model.KeyValuePair;
import com.zenmetra.jobs.common.model.offer.CJOfferSchedule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FormAndProfileViewsTest {
    /**
     * setup() runs the activity through create, start and resume, so it can serve as the context
     * for inflation and as a host for setContentView.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Inflating with a null root and attachToRoot false returns the layout's own root, detached
     * and not laid out.
     */
    private View inflate(int layout) {
        return LayoutInflater.from(activity).inflate(layout, null, false);
    }

    /**
     * Finds the view showing the given text and climbs its parents to the enclosing CustomTagView,
     * since the match is usually an inner TextView. Text search is case-insensitive containment,
     * so ids must not be contained in one another. get(0) throws if nothing matches, and the climb
     * fails if no ancestor is a CustomTagView.
     */
    private static CustomTagView tagNamed(ViewGroup cloud, String id) {
        ArrayList<View> found = new ArrayList<>();
        cloud.findViewsWithText(found, id, View.FIND_VIEWS_WITH_TEXT);
        View tag = found.get(0);
        while (!(tag instanceof CustomTagView)) {
            tag = (View) tag.getParent();
        }
        return (CustomTagView) tag;
    }

    @Test
    public void cloudTagsKeepOneTagSelectedAndReportEachTap() {
        CustomCloudTags cloud = inflate(R.layout.include_post_offer_contract_type).findViewById(R.id.cct_contract_type);
        List<KeyValuePair> tags = new ArrayList<>();
        // Id and text are the same string, so tagNamed can find a tag by the id that
        // getTagIdSelected reports.
        for (String id : new String[]{"Permanent", "Temporary"}) {
            CloudTagCustom tag = new CloudTagCustom();
            tag.setId(id);
            tag.setText(id);
            tags.add(new KeyValuePair(id, tag));
        }
        List<Boolean> taps = new ArrayList<>();
        cloud.addCustomCloudTags(tags);
        // The callback receives one boolean per tap, the tapped tag's new selected state.
        cloud.setOnClickedCustomTagCallBack(taps::add);

        tagNamed(cloud, "Temporary").performClick();
        assertEquals("Temporary", cloud.getTagIdSelected());
        // Selecting Permanent replaces Temporary instead of adding to it, so at most one id is
        // selected.
        tagNamed(cloud, "Permanent").performClick();
        assertEquals("Permanent", cloud.getTagIdSelected());
        // A second tap on the selected tag clears the selection, which is why the selected id then
        // becomes null and the third reported state is false.
        tagNamed(cloud, "Permanent").performClick();

        assertNull(cloud.getTagIdSelected());
        assertEquals(List.of(true, true, false), taps);
        // An id that matches no tag makes changeTagState return false.
        assertFalse(cloud.changeTagState("Internship", true));
    }

    @Test
    public void scheduleViewShowsTheGivenScheduleAndReportsThePickedOne() {
        CustomScheduleView schedule = inflate(R.layout.include_post_offer_schedule).findViewById(R.id.csv_schedule);
        CustomCloudTags cloud = schedule.findViewById(R.id.cct_schedule);
        List<CJOfferSchedule.Schedule> picked = new ArrayList<>();
        schedule.setListener(picked::add);
        // setMandatoryHint is expected to add " *" to the label, giving "Schedule *".
        schedule.setMandatoryHint();

        // Tags carry the enum name as id ("PART_TIME") but a readable label as text ("Full time"),
        // so selection is checked by id and taps go by text.
        schedule.showOptions(CJOfferSchedule.Schedule.PART_TIME);
        assertEquals("PART_TIME", cloud.getTagIdSelected());
        tagNamed(cloud, "Full time").performClick();

        // The listener gets the enum constant for the tapped tag, not its id string.
        assertEquals(List.of(CJOfferSchedule.Schedule.FULL_TIME), picked);
        assertEquals("Schedule *", ((TextView) schedule.findViewById(R.id.tv_schedule_label)).getText().toString());
    }

    @Test
    public void chatBubbleTypesForTheDelayThenShowsTheText() {
        View cell = inflate(R.layout.cell_cornerbot_chat);
        // The bubble is attached to the activity before its delayed text is requested.
        activity.setContentView(cell);
        CustomChatBubble bubble = cell.findViewById(R.id.ccb_chat_bubble);
        TextView message = bubble.findViewById(R.id.tv_chat_bubble_message);
        boolean[] textSet = {false};
        // A one-element array lets the lambda set a flag, because captured locals must be
        // effectively final.
        bubble.setBubbleEventsListener(() -> textSet[0] = true);

        // Right after the call, the typing dots show and the message stays GONE until the 800 ms
        // delay runs out.
        bubble.setTextWithDelay("Hi! Looking for a job?", 800);
        assertEquals(View.VISIBLE, bubble.findViewById(R.id.rl_chat_bubble_dots_container).getVisibility());
        assertEquals(View.GONE, message.getVisibility());
        // Moves the paused main looper's clock forward 800 ms, running the task posted for the end
        // of the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

        assertTrue(textSet[0]);
        assertEquals("Hi! Looking for a job?", message.getText().toString());
        assertEquals(View.GONE, bubble.findViewById(R.id.rl_chat_bubble_dots_container).getVisibility());
    }

    @Test
    public void profileCardsShowExperiencesAndText() {
        View profile = inflate(R.layout.include_candidate_profile);
        CustomProfileExperienceListCard experiences = profile.findViewById(R.id.cplc_include_profile_experience);
        // Rows follow list order, so row 1 is the second entry, "Cook". The null in its fourth
        // argument is also accepted.
        experiences.setExperiences(List.of(
                new ExperienceEntity("e1", "Waiter", "Bar Sol", "Served tables", null, null, true, 12),
                new ExperienceEntity("e2", "Cook", "Casa Pepe", null, null, null, true, 6)));
        CustomProfileSimpleCard aboutMe = profile.findViewById(R.id.cpsc_include_profile_about_me);
        boolean[] edit = {false};
        aboutMe.setMessage("Friendly and punctual");
        aboutMe.setOnEditClickListener(v -> edit[0] = true);
        // Clicking the card's edit icon reaches the listener passed to setOnEditClickListener.
        aboutMe.findViewById(R.id.iv_custom_profile_card_edit).performClick();

        ViewGroup rows = experiences.findViewById(R.id.ll_list_experiences);
        assertEquals(2, rows.getChildCount());
        assertEquals("Cook", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_cell_card_profile_title)).getText().toString());
        // A non-empty list hides the empty-state text.
        assertEquals(View.GONE, experiences.findViewById(R.id.tv_empty_text).getVisibility());
        assertEquals("Friendly and punctual", ((TextView) aboutMe.findViewById(R.id.tv_include_simple_card_body)).getText().toString());
        assertTrue(edit[0]);
    }

    @Test
    public void itemListCardShowsARowPerItemOfItsAdapter() {
        // Built in code with null attributes, so the card inflates its own layout.
        CustomProfileItemListCard education = new CustomProfileItemListCard(activity, null);
        // With the final argument true, each row's edit icon is expected to be visible.
        education.setAdapter(new ProfileEducationAdapter(List.of("Cooking school", "High school"), activity, R.color.primary_blue, true));

        ViewGroup rows = education.findViewById(R.id.ll_list_items);
        assertEquals(2, rows.getChildCount());
        assertEquals("High school", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_cell_card_item_subtitle)).getText().toString());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.iv_cell_card_item_edit_icon).getVisibility());

        // A new, empty adapter clears the same row container that the first adapter filled, and
        // shows the empty-state text.
        education.setAdapter(new ProfileEducationAdapter(List.of(), activity, R.color.primary_blue, true));
        assertEquals(0, rows.getChildCount());
        assertEquals(View.VISIBLE, education.findViewById(R.id.tv_empty_text).getVisibility());
    }

    @Test
    public void phoneNumberInputSplitsOffItsPrefixAndJoinsItBack() {
        // The prefix field is set first because setPhoneNumber splits using the prefix already
        // shown.
        CustomPhoneNumberInputLayout phone = inflate(R.layout.fragment_company_edit_profile).findViewById(R.id.cpnilPhoneNumber);
        ((EditText) phone.findViewById(R.id.et_phone_prefix)).setText("+34");

        // "+34600111222" less the "+34" prefix leaves "600111222" in the number field, and
        // getStringPhoneNumber joins the two back.
        phone.setPhoneNumber("+34600111222");

        assertEquals("600111222", ((EditText) phone.findViewById(R.id.et_phone_number)).getText().toString());
        assertEquals("+34600111222", phone.getStringPhoneNumber());
    }

    @Test
    public void cardTextIconShowsItsValueWithTheLeftIconAndThePremiumTag() {
        CustomCardTextIcon sector = inflate(R.layout.fragment_newoffer).findViewById(R.id.cctiOfferSector);
        sector.setTextAndShowLeftIcon("Hospitality", true);
        sector.showPremiumTag(true);

        assertEquals("Hospitality", sector.getText());
        assertEquals(View.VISIBLE, sector.findViewById(R.id.custom_card_icon_left).getVisibility());
        assertEquals(View.VISIBLE, sector.findViewById(R.id.custom_card_subtext).getVisibility());
    }

    @Test
    public void countEditTextCountsTheCharactersLeftAndPassesEditsOn() {
        // android:maxLength of 10 is passed as an XML attribute. The view reads it from the
        // AttributeSet.
        CustomCountEditText title = new CustomCountEditText(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxLength, "10").build());
        List<String> watched = new ArrayList<>();
        // The external watcher sees only the final, cut text once, so the length filter runs
        // before it is notified.
        title.setExternalTextWatcher(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                watched.add(s.toString());
            }
        });

        // "Cook wanted in town" has 19 characters. The limit keeps the first 10, "Cook wante", and
        // the counter shows 10 − 10 = 0 left.
        title.setText("Cook wanted in town");

        assertEquals("Cook wante", title.getText().toString());
        assertEquals("0", ((TextView) title.findViewById(R.id.customedittext_counttextview)).getText().toString());
        assertEquals(List.of("Cook wante"), watched);
    }

    /**
     * Sends a down and an up at the same point, with zero timestamps and no meta state.
     */
    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void circleSelectsTheTouchedSectionOnlyWhileEditingAndRestoresTheSavedOne() {
        CustomCircleView circle = new CustomCircleView(activity, Robolectric.buildAttributeSet().build());
        List<Integer> selected = new ArrayList<>();
        circle.setOnSectionSelected(selected::add);
        // Sets up a 200 px circle. The taps below hit its right edge (190,100), left side (10,60)
        // and bottom (100,190).
        circle.initializeWithSize(200);

        tap(circle, 190, 100);
        // Stores the section chosen by the first tap (1) as the one that restore returns to.
        circle.setInitialSectorSelected(circle.getSectionSelected());
        tap(circle, 10, 60);
        // In MODE_READ touches no longer select, so the third tap adds nothing to selected.
        circle.setCurrentState(CustomCircleView.CircleViewState.MODE_READ);
        tap(circle, 100, 190);

        assertEquals(List.of(1, 3), selected);
        // restore goes back to the stored section 1, dropping the 3 chosen later.
        circle.restore();
        assertEquals(1, circle.getSectionSelected());
    }
}

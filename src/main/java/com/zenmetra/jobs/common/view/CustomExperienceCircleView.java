/*
 * Builds an experience-duration picker: a ring split into sections drawn by CustomCircleView, with
 * a label outside each section, a title and subtitle in the centre, and four month buttons shown
 * when the first section is picked. Constructors inflate the layout and wire the listeners.
 * setUpCircleView(size) must then run once to size the ring and create the labels, because labels,
 * textLayers and every label-colour or label-visibility method depend on it. Section taps arrive
 * through onSectionSelected and month taps through onClick; both turn the choice into a
 * CJExperience unit and value for the registered listener and, when the host is
 * ExperienceActivity, an analytics event. save, restore, reset, enableEdition and disableEdition
 * switch the ring between read and edit modes and refill the centre text from the current section
 * and the activated month button.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.candidate.experience.ExperienceActivity;
import com.zenmetra.jobs.candidate.experience.IGAnalyticsEventSender;
import com.zenmetra.jobs.common.model.experience.experience.CJExperience;

import java.util.ArrayList;

/**
 * Acts as the ring's section listener and as the click listener for all four month buttons, so all
 * user input passes through onSectionSelected and onClick.
 */
public class CustomExperienceCircleView extends RelativeLayout implements CustomCircleView.IOnSectionSelected, View.OnClickListener {

    /**
     * The sectioned ring; its selected section index drives everything else, with 0 meaning months
     * and the higher indices mapped to year ranges in onSectionSelected.
     */
    private CustomCircleView circleView;
    /**
     * Centre area holding the title and subtitle; setUpCircleView sets its diameter to the ring
     * size minus twice the stroke width.
     */
    private RelativeLayout innerCicle;
    private TextView circleTitle;
    private TextView circleSubtitle;
    private RelativeLayout circleContentMonths;
    /**
     * Month buttons: the chosen one gets white text and the activated state, and
     * getSelectedMonthsRange reads only the activated state.
     */
    private Button monthsTag1_3;
    private Button monthsTag4_6;
    private Button monthsTag7_9;
    private Button monthsTag10_12;
    /**
     * One label view per section, in section order and parallel to labels; it stays null until
     * setUpCircleView runs, so changeCircleViewLabelColors, showCircleValues and hideCircleValues
     * need that call first.
     */
    private ArrayList<CustomTextView> textLayers;
    /**
     * Section label texts indexed by section; createTextLayers replaces them with a fresh
     * four-item list, and the list's size bounds which sections onSectionSelected accepts.
     */
    private ArrayList<String> labels;

    /**
     * Optional. With no listener set, year-section changes skip both the callback and their
     * analytics event, while month clicks still send analytics.
     */
    private IOnTimeUnitAndValueSelected onTimeUnitAndValueSelected;
    /**
     * Set only when the hosting context is ExperienceActivity; otherwise it stays null and no
     * analytics events are sent.
     */
    private IGAnalyticsEventSender analyticsEventSender;
    /**
     * Last month range chosen with a button; only selectMonthsOptions writes it and save sets it
     * to NONE outside section 0, and enableEdition reads it to re-highlight a button.
     */
    private CJExperience.TimeValue experienceTimeValue;

    /**
     * Each constructor runs setUp and then initialize; section labels do not exist until
     * setUpCircleView is called.
     */
    public CustomExperienceCircleView(Context context) {
        super(context);
        setUp(null);
        initialize();
    }

    public CustomExperienceCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(attrs);
        initialize();
    }

    public CustomExperienceCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp(attrs);
        initialize();
    }

    private void setUp(AttributeSet attrs) {
    }

    private void initialize() {
        // Inflates into this layout, so the found views are children of this RelativeLayout, as
        // are the label views added later.
        inflate(getContext(), R.layout.custom_experience_circle, this);

        circleView = findViewById(R.id.circle);
        innerCicle = findViewById(R.id.circle_inner);
        circleTitle = findViewById(R.id.tv_circle_title);
        circleSubtitle = findViewById(R.id.tv_circle_subtitle);
        circleContentMonths = findViewById(R.id.circle_months);
        monthsTag1_3 = findViewById(R.id.circle_months_1_3);
        monthsTag4_6 = findViewById(R.id.circle_months_4_6);
        monthsTag7_9 = findViewById(R.id.circle_months_7_9);
        monthsTag10_12 = findViewById(R.id.circle_months_10_12);
        monthsTag1_3.setOnClickListener(this);
        monthsTag4_6.setOnClickListener(this);
        monthsTag7_9.setOnClickListener(this);
        monthsTag10_12.setOnClickListener(this);
        // The month panel starts hidden and appears only once section 0 is picked or edition is
        // enabled on section 0.
        circleContentMonths.setVisibility(GONE);

        // Registering here lets ring taps reach onSectionSelected.
        circleView.setOnSectionSelected(this);

        // The analytics sender is taken from the host activity itself; any other context leaves it
        // null.
        if(getContext() instanceof ExperienceActivity){
            analyticsEventSender = (IGAnalyticsEventSender) getContext();
        }
        // Sizes the centre from the width the ring reports before any setUpCircleView call;
        // setUpCircleView later overrides it with the size minus two strokes.
        updateView();
    }

    public void setUpCircleView(int size) {
        // The ring is initialized before the stroke width, circle width and section angle are read
        // for the insets and label positions below.
        circleView.initializeWithSize(size);

        RelativeLayout.LayoutParams lpCircle = (LayoutParams) circleView.getLayoutParams();
        lpCircle.width = size;
        lpCircle.height = size;

        LayoutParams lp = (LayoutParams) innerCicle.getLayoutParams();
        // Inset by the stroke on both sides: with size 300 and stroke 20, the centre becomes 260
        // by 260.
        lp.width = size - (circleView.getStrokeWidth() * 2);
        lp.height = size - (circleView.getStrokeWidth() * 2);
        // Only the centre gets requestLayout; the ring's params are edited in place.
        innerCicle.requestLayout();

        // Labels are built only on the first call; later calls resize the ring and centre but
        // leave the labels where they were first placed.
        createTextLayers();
    }

    private void updateView() {
        //Size the inner circle to the outer circle width
        float outerCircleWidth = circleView.getCircleWidth();
        LayoutParams lp = (LayoutParams) innerCicle.getLayoutParams();
        lp.width = (int) outerCircleWidth;
        lp.height = (int) outerCircleWidth;
        innerCicle.requestLayout();
    }

    private void createTextLayers() {
        // This guard makes label creation one-shot: once textLayers holds views, nothing is
        // rebuilt or re-added.
        if (textLayers == null || textLayers.size() == 0) {
            textLayers = new ArrayList<>();
            labels = new ArrayList<>();
            int strokeWidth = circleView.getStrokeWidth();
            int circleWidth = circleView.getCircleWidth();
            int numSections = circleView.getNumSections();
            double sectionAngle = circleView.getSectionAngle();
            double pointX, pointY;
            double newAngle, sinus, cosinus;

            // addLabels supplies exactly four texts, so labels.get(i) in the loop needs
            // numSections to be at most four.
            addLabels();

            // Uses integer arithmetic: with circleWidth 300 and strokeWidth 21, 21/2 is 10 and
            // 290/2 is 145, so radius is 145.0; it is the centre offset added to every label
            // point.
            double radius = (circleWidth - strokeWidth / 2) / 2;

            for (int i = 0; i < numSections; i++) {
                // Angle of section i's midpoint, shifted a quarter turn so 0 points up in screen
                // coordinates, where y grows downward. With a section angle of π/2, for example,
                // section 0 gets π/4 − π/2 = −π/4 and section 1 gets π/4.
                newAngle = (i * sectionAngle + sectionAngle / 2) - Math.PI / 2;
                // Points sit at half of circleWidth plus strokeWidth from the centre, just outside
                // the ring; with 300 and 21 that distance is 160.5.
                cosinus = Math.cos(newAngle) * (circleWidth + strokeWidth) / 2;
                sinus = Math.sin(newAngle) * (circleWidth + strokeWidth) / 2;

                // The branches pick small per-direction nudges. Negative angles, such as the first
                // section's, fall through to the last branch together with angles of 3π/2 and
                // above.
                if (newAngle >= 0 && newAngle < Math.PI / 2) {
                    //Q1
                    pointX = radius + cosinus + strokeWidth * 1;
                    pointY = radius + sinus + strokeWidth * 0.75;
                } else if (newAngle >= Math.PI / 2 && newAngle < Math.PI) {
                    //Q2
                    pointX = radius + cosinus + strokeWidth * 0.75;
                    pointY = radius + sinus + strokeWidth * 0.75;

                } else if (newAngle >= Math.PI && newAngle < 3 * (Math.PI / 2)) {
                    //"Q3";
                    pointX = radius + cosinus + strokeWidth * 1;
                    pointY = radius + sinus + strokeWidth * 1;
                } else {
                    //Q4
                    pointX = radius + cosinus + strokeWidth * 1;
                    pointY = radius + sinus + strokeWidth * 1;
                }

                CustomTextView label = new CustomTextView(getContext());
                label.setText(labels.get(i));
                // setX and setY place the label's top-left corner relative to this layout.
                label.setX((float) pointX);
                label.setY((float) pointY);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                label.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_1));
                textLayers.add(label);
                // Labels are added on top of the inflated children in section order, matching the
                // textLayers indices.
                addView(label);
            }
        }
    }

    /**
     * Texts for sections 0 to 3; index 0 is the section that opens the month panel.
     */
    private void addLabels() {
        labels.add("<1");
        labels.add("1-2");
        labels.add("3-4");
        labels.add("5+");
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    /**
     * A list set before setUpCircleView is replaced by createTextLayers. A list set afterwards
     * changes the bound checked in onSectionSelected and the text save shows, but not the labels
     * already drawn.
     */
    public void setLabels(ArrayList<String> labels) {
        this.labels = labels;
    }

    public void setOnTimeUnitAndValueSelected(IOnTimeUnitAndValueSelected onTimeUnitAndValueSelected){
        this.onTimeUnitAndValueSelected = onTimeUnitAndValueSelected;
    }

    @Override
    public void onSectionSelected(int sectionSelected) {
        // Section 0 opens the month panel and reports MONTHS with NONE, because no month range is
        // chosen yet; no analytics event is sent until a month button is tapped.
        if (sectionSelected == 0) {
            showMonthsOfExperienceSelection();
            if(onTimeUnitAndValueSelected != null){
                onTimeUnitAndValueSelected.onExperienceTimeSelected(CJExperience.TimeUnit.MONTHS, CJExperience.TimeValue.NONE);
            }
        } else if (sectionSelected < labels.size() && sectionSelected != -1) {
            hideMonthsOfExperiencesSelection();
            // Clears any month choice so no month button stays activated once a year section is
            // picked.
            deactiveAllTags();
            if(onTimeUnitAndValueSelected != null){
                CJExperience.TimeValue value = CJExperience.TimeValue.NONE;
                if(sectionSelected == 1){
                    value = CJExperience.TimeValue.YEARS_1_2;
                }else if(sectionSelected == 2){
                    value = CJExperience.TimeValue.YEARS_3_4;
                }else {
                    value = CJExperience.TimeValue.YEARS_5;
                }
                onTimeUnitAndValueSelected.onExperienceTimeSelected(CJExperience.TimeUnit.YEARS, value);
                if(analyticsEventSender != null){
                    // Reports the range converted to months by CJExperience.getMonthsFromRange,
                    // and only when a listener is set, because it sits inside that check.
                    analyticsEventSender.sendGAEvent("Select duration", String.valueOf(CJExperience.getMonthsFromRange(CJExperience.TimeUnit.YEARS, value)));
                }
            }
        }
        // Runs for every index, including -1, which turns all labels black.
        changeCircleViewLabelColors(sectionSelected);
    }

    /**
     * Swaps the centre title for the month buttons while the subtitle names the unit.
     */
    private void showMonthsOfExperienceSelection() {
        circleContentMonths.setVisibility(VISIBLE);
        circleTitle.setVisibility(GONE);


        circleSubtitle.setText(R.string.months);
    }

    private void hideMonthsOfExperiencesSelection() {
        circleContentMonths.setVisibility(GONE);
        circleTitle.setVisibility(GONE);
        circleSubtitle.setText(R.string.experience_years);
    }

    /**
     * Read-mode display: a value such as 1-3 or 5+ as the title, a unit line beneath it, and the
     * month panel hidden.
     */
    private void showExperiencesValue(String value, String text){
        circleContentMonths.setVisibility(GONE);
        circleTitle.setVisibility(VISIBLE);
        circleTitle.setText(value);
        circleSubtitle.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Each case paints its button white and the others the primary colour, then hands off to
        // selectMonthsOptions, which clears activation, paints again and also records and reports
        // the choice.
        switch (v.getId()) {
            case R.id.circle_months_1_3:
                monthsTag1_3.setTextColor(Color.WHITE);
                monthsTag4_6.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag7_9.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag10_12.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                selectMonthsOptions(CJExperience.TimeValue.MONTHS_1_3);
                break;
            case R.id.circle_months_4_6:
                monthsTag1_3.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag4_6.setTextColor(Color.WHITE);
                monthsTag7_9.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag10_12.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                selectMonthsOptions(CJExperience.TimeValue.MONTHS_4_6);
                break;
            case R.id.circle_months_7_9:
                monthsTag1_3.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag4_6.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag7_9.setTextColor(Color.WHITE);
                monthsTag10_12.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                selectMonthsOptions(CJExperience.TimeValue.MONTHS_7_9);
                break;
            case R.id.circle_months_10_12:
                monthsTag1_3.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag4_6.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag7_9.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag10_12.setTextColor(Color.WHITE);
                selectMonthsOptions(CJExperience.TimeValue.MONTHS_10_12);
                break;
        }
    }

    /**
     * Highlights and activates the matching button, stores the value in experienceTimeValue, then
     * reports MONTHS with that value to the listener and to analytics.
     */
    private void selectMonthsOptions(CJExperience.TimeValue monthsOfExperience) {
        // Clears every button's colour and activated flag first, so only the button for this value
        // ends up activated.
        deactiveAllTags();
        // Fallback for an argument that is not a month value: no case matches, experienceTimeValue
        // keeps its old value, and MONTHS_1_3 is still reported.
        CJExperience.TimeValue value = CJExperience.TimeValue.MONTHS_1_3;
        switch (monthsOfExperience) {
            case MONTHS_1_3:
                monthsTag1_3.setTextColor(Color.WHITE);
                monthsTag4_6.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag7_9.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag10_12.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag1_3.setActivated(true);
                value = CJExperience.TimeValue.MONTHS_1_3;
                experienceTimeValue = CJExperience.TimeValue.MONTHS_1_3;
                break;
            case MONTHS_4_6:
                monthsTag1_3.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag4_6.setTextColor(Color.WHITE);
                monthsTag7_9.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag10_12.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag4_6.setActivated(true);
                value = CJExperience.TimeValue.MONTHS_4_6;
                experienceTimeValue = CJExperience.TimeValue.MONTHS_4_6;
                break;
            case MONTHS_7_9:
                monthsTag1_3.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag4_6.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag7_9.setTextColor(Color.WHITE);
                monthsTag10_12.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag7_9.setActivated(true);
                value = CJExperience.TimeValue.MONTHS_7_9;
                experienceTimeValue = CJExperience.TimeValue.MONTHS_7_9;
                break;
            case MONTHS_10_12:
                monthsTag1_3.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag4_6.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag7_9.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag10_12.setTextColor(Color.WHITE);
                monthsTag10_12.setActivated(true);
                value = CJExperience.TimeValue.MONTHS_10_12;
                experienceTimeValue = CJExperience.TimeValue.MONTHS_10_12;
                break;
        }
        if(onTimeUnitAndValueSelected != null){
            //Months option
            onTimeUnitAndValueSelected.onExperienceTimeSelected(CJExperience.TimeUnit.MONTHS, value);
        }

        // Unlike the year path in onSectionSelected, this event is sent whether or not a listener
        // is set.
        if(analyticsEventSender != null){
            analyticsEventSender.sendGAEvent("Select duration", String.valueOf(CJExperience.getMonthsFromRange(CJExperience.TimeUnit.MONTHS, value)));
        }
    }


    /**
     * Reads activation, not colour, checking the buttons in order; when none is activated, as
     * after deactiveAllTags, it falls back to 1-3.
     */
    private String getSelectedMonthsRange(){
        if(monthsTag1_3.isActivated()){
            return "1-3";
        }else if(monthsTag4_6.isActivated()){
            return "4-6";
        }else if(monthsTag7_9.isActivated()){
            return "7-9";
        }else if(monthsTag10_12.isActivated()){
            return "10-12";
        }
        return "1-3";
    }


    /**
     * Returns all four buttons to the primary text colour and the inactive state; it runs before
     * each new month highlight and whenever a year section is picked.
     */
    private void deactiveAllTags(){
        monthsTag1_3.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
        monthsTag4_6.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
        monthsTag7_9.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
        monthsTag10_12.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));

        monthsTag1_3.setActivated(false);
        monthsTag4_6.setActivated(false);
        monthsTag7_9.setActivated(false);
        monthsTag10_12.setActivated(false);
    }

    /**
     * Freezes the current section as the one restored later. Outside section 0 it clears
     * experienceTimeValue, so a later enableEdition shows no highlighted month tag. It shows the month range for section 0
     * and the section label otherwise. A selection of -1 would make labels.get throw.
     */
    public void save(){
        circleView.setCurrentState(CustomCircleView.CircleViewState.MODE_READ);
        circleView.setInitialSectorSelected(circleView.getSectionSelected());
        if(getSectionSelected() != 0){
            experienceTimeValue = CJExperience.TimeValue.NONE;
        }
        if(getSectionSelected() == 0){
            // The month text comes from the activated button, falling back to 1-3 when none is
            // activated.
            showExperiencesValue(getSelectedMonthsRange(),getResources().getString(R.string.experience_months_of_exp));
        }else {
            showExperiencesValue(labels.get(getSectionSelected()), getResources().getString(R.string.experience_years));
        }
    }

    /**
     * Hands the ring to its own restore, then clears the month buttons, resets the centre to the
     * years subtitle with no title or month panel, and returns to edit mode. experienceTimeValue
     * is left untouched, and nothing happens if the ring view was not found.
     */
    public void restore(){
        if(circleView != null){
            circleView.restore();
            deactiveAllTags();
            circleSubtitle.setText(getResources().getString(R.string.experience_years));
            circleTitle.setVisibility(GONE);
            circleContentMonths.setVisibility(GONE);
            circleView.setCurrentState(CustomCircleView.CircleViewState.MODE_EDIT);
        }
    }

    public void reset(){
        if(circleView != null){
            // Sets the initial sector to -1, the same value getSectionSelected reports when there
            // is no ring, before restore runs.
            circleView.setInitialSectorSelected(-1);
            restore();
        }
    }


    /**
     * Re-enters edit mode: shows the labels again and, for section 0, the month panel with the
     * button stored in experienceTimeValue re-highlighted.
     */
    public void enableEdition(){
        circleView.setCurrentState(CustomCircleView.CircleViewState.MODE_EDIT);
        circleTitle.setVisibility(GONE);
        deactiveAllTags();
        showCircleValues();
        // Shown unconditionally here; the checks below hide it again for year sections or for a
        // stored value that is not a month range.
        circleContentMonths.setVisibility(VISIBLE);
        if(getSectionSelected() == 0){
            circleSubtitle.setText(R.string.months);
            showMonthsOfExperienceSelection();
            // A null experienceTimeValue, as before any month click, leaves the panel open with no
            // button highlighted; NONE or a year value reaches default and hides the panel.
            if(experienceTimeValue != null){
                switch (experienceTimeValue){
                    case MONTHS_1_3:
                        monthsTag1_3.setTextColor(Color.WHITE);
                        monthsTag4_6.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                        monthsTag7_9.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                        monthsTag10_12.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                        monthsTag1_3.setActivated(true);
                        break;
                    case MONTHS_4_6:
                        monthsTag1_3.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                        monthsTag4_6.setTextColor(Color.WHITE);
                        monthsTag7_9.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                        monthsTag10_12.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                        monthsTag4_6.setActivated(true);
                        break;
                    case MONTHS_7_9:
                        monthsTag1_3.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                        monthsTag4_6.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                        monthsTag7_9.setTextColor(Color.WHITE);
                        monthsTag10_12.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                        monthsTag7_9.setActivated(true);
                        break;
                    case MONTHS_10_12:
                        monthsTag1_3.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                        monthsTag4_6.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                        monthsTag7_9.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                        monthsTag10_12.setTextColor(Color.WHITE);
                        monthsTag10_12.setActivated(true);
                        break;
                    default:
                        hideMonthsOfExperiencesSelection();
                }
            }
        } else {
            hideMonthsOfExperiencesSelection();
            circleSubtitle.setText(R.string.experience_years);
        }
    }

    /**
     * Read mode: hides the section labels and the month panel, shows the title with whatever text
     * it last held, and picks the subtitle by section.
     */
    public void disableEdition(){
        circleView.setCurrentState(CustomCircleView.CircleViewState.MODE_READ);
        circleTitle.setVisibility(VISIBLE);
        hideCircleValues();
        circleContentMonths.setVisibility(GONE);
        if(getSectionSelected() == 0){
            circleSubtitle.setText(R.string.experience_months_of_exp);
        }else {
            circleSubtitle.setText(R.string.experience_years);
        }

    }

    public int getSectionSelected() {
        // Returns -1 when there is no ring view; otherwise returns the ring's own index.
        return circleView != null ? circleView.getSectionSelected() : -1;
    }

    /**
     * Fills the centre and buttons for a stored value, colours the labels up to its section and
     * makes that section the ring's initial one. The label colouring needs setUpCircleView first,
     * and this path does not set experienceTimeValue.
     */
    public void initializeWithValues(CJExperience.TimeValue timeValue){
        int sectorSelected = setUpWithValues(timeValue);
        changeCircleViewLabelColors(sectorSelected);
        circleView.setInitialSectorSelected(sectorSelected);
    }

    /**
     * Maps a stored value to centre text and a section index. The four month values give section 0
     * with their button activated, and YEARS_1_2, YEARS_3_4 and YEARS_5 give sections 1, 2 and 3.
     * NONE matches no case, leaving an empty title and subtitle and section 0; a null value throws
     * NullPointerException at the switch.
     */
    public int setUpWithValues(CJExperience.TimeValue timeValue){
        String title = "";
        String subtitle = "";
        int sectorSelected = 0;
        switch (timeValue){
            case MONTHS_1_3:
                monthsTag1_3.setTextColor(Color.WHITE);
                monthsTag4_6.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag7_9.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag10_12.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                title = "1-3";
                subtitle = getResources().getString(R.string.experience_months);
                sectorSelected = 0;
                monthsTag1_3.setActivated(true);
                break;
            case MONTHS_4_6:
                monthsTag1_3.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag4_6.setTextColor(Color.WHITE);
                monthsTag7_9.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag10_12.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                title = "4-6";
                subtitle = getResources().getString(R.string.experience_months);
                sectorSelected = 0;
                monthsTag4_6.setActivated(true);
                break;
            case MONTHS_7_9:
                monthsTag1_3.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag4_6.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag7_9.setTextColor(Color.WHITE);
                monthsTag10_12.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                title = "7-9";
                subtitle = getResources().getString(R.string.experience_months);
                sectorSelected = 0;
                monthsTag7_9.setActivated(true);
                break;
            case MONTHS_10_12:
                monthsTag1_3.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag4_6.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag7_9.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                monthsTag10_12.setTextColor(Color.WHITE);
                title = "10-12";
                subtitle = getResources().getString(R.string.experience_months);
                sectorSelected = 0;
                monthsTag10_12.setActivated(true);
                break;
            case YEARS_1_2:
                title = "1-2";
                subtitle = getResources().getString(R.string.experience_years);
                sectorSelected = 1;
                break;
            case YEARS_3_4:
                title = "3-4";
                subtitle = getResources().getString(R.string.experience_years);
                sectorSelected = 2;
                break;
            case YEARS_5:
                title = "5+";
                subtitle = getResources().getString(R.string.experience_years);
                sectorSelected = 3;
                break;
        }
        circleTitle.setText(title);
        circleSubtitle.setText(subtitle);
        return sectorSelected;
    }

    /**
     * Null or empty text is ignored, so the current title is kept.
     */
    public void setTitle(String title){
        if(!TextUtils.isEmpty(title)){
            circleTitle.setText(title);
        }
    }

    /**
     * Same rule as setTitle: null or empty text keeps the current subtitle.
     */
    public void setSubtitle(String subtitle){
        if(!TextUtils.isEmpty(subtitle)){
            circleSubtitle.setText(subtitle);
        }
    }


    /**
     * Sections up to and including the selected one get white text and later ones black; with
     * section 2 selected, labels 0 to 2 are white and label 3 is black.
     */
    private void changeCircleViewLabelColors(int sectorSelected){
            for (int i = 0; i < textLayers.size(); i++) {
                int color = Color.WHITE;

                if (i > sectorSelected) {
                    //In the next sectors
                    color = Color.BLACK;
                }

                textLayers.get(i).setTextColor(color);
            }
    }

    /**
     * Shows every section label; textLayers must exist, so setUpCircleView must have run.
     */
    public void showCircleValues(){
        for(CustomTextView customTextView : textLayers){
            customTextView.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides the labels with GONE; disableEdition uses this for read mode.
     */
    public void hideCircleValues(){
        for(CustomTextView customTextView : textLayers){
            customTextView.setVisibility(GONE);
        }
    }

    /**
     * Receives the unit and range for each choice: MONTHS with NONE when the month section is
     * opened, MONTHS with a range on a button tap, and YEARS with a range for sections 1 and
     * above.
     */
    public interface IOnTimeUnitAndValueSelected {
        void onExperienceTimeSelected(CJExperience.TimeUnit timeUnit, CJExperience.TimeValue timeValue);
    }
}

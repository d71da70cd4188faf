/*
 * Shows the candidate's work experiences as a vertical list of CustomExperienceView cards and lets
 * the user add, edit, save or remove them, either during onboarding or from the edit screen.
 * loadData starts three server downloads counted by asyncTaskRunning; each result or error counts
 * one down, and at zero updateView rebuilds the cards from the shared ExperienceService.
 * isEditModeEnabled is the shared mode flag: while a card is new or being edited, the add action
 * and the profile and offers buttons are disabled and the other cards are locked. Card callbacks
 * push each change through ExperienceService.setUserExperience and refresh the screen when it
 * succeeds.
 */
package com.zenmetra.jobs.candidate.experience;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.candidate.profile.UserProfileActivity;
import com.zenmetra.jobs.common.abtest.CJABTest;
import com.zenmetra.jobs.common.model.experience.experience.CJExperience;
import com.zenmetra.jobs.common.model.experience.experience.CJExperienceCustom;
import com.zenmetra.jobs.common.model.experience.macro.CJMacroJob;
import com.zenmetra.jobs.common.model.experience.sector.CJSector;
import com.zenmetra.jobs.common.piper.helper.PiperParseHelper;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;
import com.zenmetra.jobs.common.utils.DeviceUtils;
import com.zenmetra.jobs.common.utils.LocationUtils;
import com.zenmetra.jobs.common.utils.UserUtils;
import com.zenmetra.jobs.common.view.CustomButton;
import com.zenmetra.jobs.common.view.CustomExperienceView;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Acts as the listener for every card it creates, for mode changes, the macro "other" choice, save
 * and remove, and as the callback for the three initial downloads.
 */
public class ExperienceFragment extends BaseFragment implements CustomExperienceView.IOnExperienceEditionModeChanged, CustomExperienceView.IOnMacroOtherSelected, ServiceResultCallback {

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.ll_experiences_container)
    LinearLayout experiencesContainer;

    @BindView(R.id.tv_experience_add_new_experience)
    TextView addNewExperience;

    @BindView(R.id.tv_experience_skip)
    TextView skipButton;

    @BindView(R.id.ll_experience_button_container)
    LinearLayout buttonsContainer;

    @BindView(R.id.cb_experience_profile_button)
    CustomButton profileButton;

    @BindView(R.id.tv_experience_offers_button)
    TextView offersButton;

    @BindView(R.id.rl_experience_header)
    RelativeLayout header;

    @BindView(R.id.pivc_experience_header_photo)
    ParseImageViewCircle headerPhoto;

    /**
     * Read from the arguments in initialize; picks the analytics category and whether the header
     * photo, skip link and bottom buttons show.
     */
    private boolean isTutorial;
    private ExperienceService experienceService;
    private ArrayList<CustomExperienceView> experiences = new ArrayList<>();
    /**
     * True while a card is new or being edited. onAddNewExperienceClick refuses to add another
     * card while it is set.
     */
    private boolean isEditModeEnabled = false;
    /**
     * Set only when the host is ExperienceActivity; every use checks it for null first.
     */
    private IGAnalyticsEventSender analyticsEventSender;
    private String gaEventCategory;
    /**
     * Number of downloads still pending. It goes up before each request and down in
     * onServiceResult or onServiceError, and the refresh runs only when it falls back to zero.
     */
    private int asyncTaskRunning = 0;

    /**
     * The flag travels in the arguments under "isTutorial" so initialize can read it back,
     * defaulting to false.
     */
    public static ExperienceFragment newInstance(boolean isTutorial) {
        ExperienceFragment fragment = new ExperienceFragment();
        Bundle args = new Bundle();
        args.putBoolean("isTutorial", isTutorial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_experiences;
    }

    @Override
    public String getFragmentTag() {
        return ExperienceFragment.class.getSimpleName();
    }


    @Override
    protected void initialize() {
        experienceService = ExperienceService.getInstance();
        // Asks the shared service to start a new experience each time the fragment initializes.
        experienceService.createNewExperience();
        isTutorial = getArgumentBoolean("isTutorial", false);
        if(isTutorial) {
            gaEventCategory = "Experience Onboarding";
            AnalyticsUtils.sendAnalyticsScreen(getActivity(),getString(R.string.experiences_onboarding));
        } else {
            gaEventCategory = "Experience Edit";
            AnalyticsUtils.sendAnalyticsScreen(getActivity(),getString(R.string.experience_from_edit));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Other hosts leave the sender null, which the click handlers tolerate.
        if(context instanceof ExperienceActivity) {
            analyticsEventSender = (IGAnalyticsEventSender) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the activity's back-press hook each time this fragment resumes.
        if (activity != null && activity instanceof ExperienceActivity) {
            ((ExperienceActivity) activity).setOnBackPressed(null);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // With no stored experiences the screen opens in edit mode, so the first blank card is the
        // only thing the user can act on.
        if(experienceService.getExperiences().size() == 0){
            isEditModeEnabled = true;
        }
        // Each call raises asyncTaskRunning by one, so the final refresh waits for all three
        // downloads.
        downloadSectors();
        downloadMacrofunctions();
        downloadCurrentUserExperiences();
    }

    @Override
    protected void prepareView(View rootView) {
        super.prepareView(rootView);
        // In onboarding the header shows the user's picture loaded with Picasso, or a placeholder
        // icon on a gray circle when there is no URL. Outside onboarding the header, buttons and
        // skip link are hidden.
        if(isTutorial) {
            String pictureUrl = UserUtils.getUserProfilePic();
            if (!TextUtils.isEmpty(pictureUrl)) {
                headerPhoto.setBackgroundColor(Color.TRANSPARENT);
                Picasso.with(getActivity())
                        .load(pictureUrl)
                        .into(headerPhoto);
            } else {
                headerPhoto.setBackgroundResource(R.drawable.circle_background_gray);
                headerPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                headerPhoto.setImageResource(R.drawable.ic_user_placeholder_padding);
            }
        }else{
            header.setVisibility(View.GONE);
            buttonsContainer.setVisibility(View.GONE);
            skipButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void updateView() {
        super.updateView();

        // Rebuilds from scratch: clearing both the container and the list keeps repeated calls
        // from duplicating cards.
        experiencesContainer.removeAllViews();
        experiences.clear();
        ArrayList<CJExperience> userExperiences = experienceService.getExperiences();
        // Cards are built only while the fragment is attached, because each one needs a context.
        if(userExperiences != null && !userExperiences.isEmpty() && getActivity() != null && isAdded()) {
            for (CJExperience experience : userExperiences) {
                CustomExperienceView experienceView = new CustomExperienceView(getContext());
                experienceView.setExperience(experience);
                experienceView.addFeaturedMacrofunctions(experienceService.getFeaturedMacroJobs());
                experiencesContainer.addView(experienceView);
                experienceView.setOnExperienceEditionModeChanged(this);
                // The params are read after addView, which gives the child the container's default
                // params if it had none; the cast relies on those being LinearLayout params.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) experienceView.getLayoutParams();
                lp.topMargin = (int) DeviceUtils.dpToPx(getContext(), 25);
                experienceView.setLayoutParams(lp);
                CJExperience.State state = experience.getExperienceState();
                experienceView.setState(state);
                experienceView.setOnMacroOtherSelected(this);
                experiences.add(experienceView);
                // The add link hides once the loop reaches the third card.
                if(experiences.size() == 3){
                    addNewExperience.setVisibility(View.GONE);
                }
            }
        }else if(userExperiences != null && getActivity() != null && isAdded()){
            CustomExperienceView experienceView = new CustomExperienceView(getContext());
            experienceView.addFeaturedMacrofunctions(experienceService.getFeaturedMacroJobs());
            experiencesContainer.addView(experienceView);
            experienceView.setOnExperienceEditionModeChanged(this);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)experienceView.getLayoutParams();
            lp.topMargin = (int)DeviceUtils.dpToPx(getContext(), 25);
            experienceView.setLayoutParams(lp);
            experienceView.setState(CJExperience.State.NEW_EXPERIENCE);
            experienceView.setOnMacroOtherSelected(this);
            experiences.add(experienceView);
        }
        // Chooses the button state. Editing with at most one card: add hidden and disabled, with
        // the buttons hidden outside onboarding or skip shown inside it. Editing with more cards:
        // add visible but disabled, and profile and offers disabled. Not editing: skip hidden,
        // buttons shown only in onboarding, add enabled.
        if(isEditModeEnabled && experiences.size() <= 1){
            addNewExperience.setVisibility(View.GONE);
            addNewExperience.setEnabled(false);
            if(!isTutorial){
                buttonsContainer.setVisibility(View.GONE);
            }else{
                skipButton.setVisibility(View.VISIBLE);
            }
        }else if(isEditModeEnabled){
            addNewExperience.setVisibility(View.VISIBLE);
            if(!isTutorial){
                skipButton.setVisibility(View.GONE);
                buttonsContainer.setVisibility(View.VISIBLE);
            }
            disableButtons();
            addNewExperience.setEnabled(false);
        } else{
            if(!isTutorial){
                skipButton.setVisibility(View.GONE);
                buttonsContainer.setVisibility(View.GONE);
            }else{
                skipButton.setVisibility(View.GONE);
                buttonsContainer.setVisibility(View.VISIBLE);
            }
            addNewExperience.setEnabled(true);
        }
    }



    @OnClick(R.id.tv_experience_add_new_experience)
    void onAddNewExperienceClick(){
        // Adds a card only when there are fewer than three and none is being edited. For example,
        // with two saved cards a tap adds a third, hides the add link and enters edit mode.
        if(experiences != null && experiences.size() < 3 && !isEditModeEnabled) {
            CustomExperienceView experienceView = new CustomExperienceView(getContext());
            experienceView.setState(CJExperience.State.NEW_EXPERIENCE);
            experienceView.addFeaturedMacrofunctions(experienceService.getFeaturedMacroJobs());
            experiencesContainer.addView(experienceView);
            experienceView.setOnExperienceEditionModeChanged(this);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) experienceView.getLayoutParams();
            lp.topMargin = (int) DeviceUtils.dpToPx(getContext(), 25);
            experienceView.setLayoutParams(lp);
            experiences.add(experienceView);
            if (experiences.size() == 3) {
                addNewExperience.setVisibility(View.GONE);
            }
            // Keeps a pending experience in the service that matches the new card.
            experienceService.createNewExperience();
            isEditModeEnabled = true;
            // Disables every card, the new one included, and then re-enables only the new one, so
            // only it can be edited.
            for (int i = 0; i < experiencesContainer.getChildCount(); i++) {
                CustomExperienceView v = (CustomExperienceView) experiencesContainer.getChildAt(i);
                v.disableView();

            }
            experienceView.enableView();

        }
    }

    @OnClick(R.id.cb_experience_profile_button)
    void onContinueEditingProfileClick(){
        if(getActivity() != null && isAdded()) {
            if(analyticsEventSender != null) {
                analyticsEventSender.sendGAEvent(gaEventCategory, "Go to profile");
            }
            // The host activity is finished before the main activity is launched with the profile
            // target.
            getActivity().finish();
            gotoEditProfile();
        }
    }

    @OnClick(R.id.tv_experience_offers_button)
    void onSeeOffersClick(){
        if(getActivity() != null && isAdded()) {
            if(analyticsEventSender != null) {
                analyticsEventSender.sendGAEvent(gaEventCategory, "Go to wal");
            }
            gotoWall();
        }
    }

    @OnClick(R.id.tv_experience_skip)
    void onSkipClick(){
        if(getActivity() != null && isAdded()) {
            if(analyticsEventSender != null) {
                analyticsEventSender.sendGAEvent(gaEventCategory, "Skip", "during_tutorial");
            }
            gotoWall();
        }
    }

    private void gotoWall() {
        // Clears the location flag before launching the main activity with
        // FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an existing instance in the
        // task.
        LocationUtils.getInstance().setAlreadyLocalized(false);
        launchMainActivity(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    private void gotoEditProfile()
    {
        Intent mainIntent = getMainActivityIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Under the new-navigation A/B test, the main activity starts first and the profile
        // activity is stacked on top. Otherwise the main activity alone receives a "navigateTo"
        // extra naming the profile screen.
        if(CJABTest.shouldApplyABTest(CJABTest.TestType.NEW_NAVIGATION_CANDIDATE, activity)) {
            startActivity(mainIntent);
            Intent profileIntent = new Intent(activity, UserProfileActivity.class);
            startActivity(profileIntent);
        }else{
            mainIntent.putExtra("navigateTo", "profileCandidate");
            startActivity(mainIntent);
        }
    }

    /**
     * Not bound to a view; onSkipClick alone handles the skip tap.
     */
    void onSkip(){
        // The success and error callbacks do the same thing, hiding loading, clearing the location
        // flag and opening the main activity, so a failed save never blocks leaving the screen.
        showLoading();
        ParseDataBodyLocale<CJExperienceCustom> emptyExperience = new ParseDataBodyLocale<>();
        emptyExperience.setLocale(DeviceUtils.getLocaleCountry());

        ExperienceService.getInstance().setUserExperience(new ServiceResultCallback() {
            @Override
            public void onServiceResult(ServiceResult result) {
                hideLoading();
                LocationUtils.getInstance().setAlreadyLocalized(false);
                startMainActivity();
            }

            @Override
            public void onServiceError(ServiceError result) {
                hideLoading();
                LocationUtils.getInstance().setAlreadyLocalized(false);
                startMainActivity();
            }
        });
    }

    /**
     * The host is finished only if this fragment is still attached to it.
     */
    private void startMainActivity() {
        launchMainActivity();
        if(activity != null && isAdded()) {
            activity.finish();
        }
    }

    @Override
    public void onStateChanged(CJExperience.State newState, CustomExperienceView view) {
        // Card states fall into three groups: new cards, cards being edited, and saved cards in
        // their display states.
        switch (newState) {
            case NEW_EXPERIENCE:
            case NEW_EXPERIENCE_WITHOUT_INFO:
            case NEW_EXPERIENCE_WITH_COMPLETE_INFO:
                // A new card keeps the add link disabled. The link is hidden only when that card
                // is the sole one in edit mode, and visible in every other case.
                if (experiences.size() == 1  && isEditModeEnabled){
                    addNewExperience.setVisibility(View.GONE);
                }
                else if (isEditModeEnabled) {
                    addNewExperience.setVisibility(View.VISIBLE);
                } else {
                    addNewExperience.setVisibility(View.VISIBLE);
                }
                addNewExperience.setEnabled(false);
                break;

            case EDIT_EXPERIENCE:
            case EDIT_EXPERIENCE_WITHOUT_INFO:
            case EDIT_EXPERIENCE_COMPLETE_INFO:
                // Editing: the add link stays visible below three cards but disabled, the bottom
                // buttons are disabled, and the list scrolls to the edited card. All cards are
                // then locked except that one.
                addNewExperience.setVisibility(experiences.size() < 3 ? View.VISIBLE : View.GONE);
                addNewExperience.setEnabled(false);
                disableButtons();
                isEditModeEnabled = true;
                scrollTo(view);
                for (int i = 0; i < experiencesContainer.getChildCount(); i++) {
                    CustomExperienceView v = (CustomExperienceView) experiencesContainer.getChildAt(i);
                    v.disableView();
                }
                view.enableView();
                break;

            case EXPERIENCE_WITH_COMPANY:
            case EXPERIENCE_WITH_COMPANY_AND_DESCRIPTION:
            case EXPERIENCE_WITH_COMPLETE_INFO:
            case EXPERIENCE_WITH_DESCRIPTION:
            case EXPERIENCE_WITH_FUNCTION:
            case EXPERIENCE_WITH_FUNCTION_AND_COMPANY:
            case EXPERIENCE_WITH_FUNCTION_AND_DESCRIPTION:
            case EXPERIENCE_WITHOUT_INFO:
                // Display states: edit mode ends, and the add link, bottom buttons and all cards
                // are enabled again.
                addNewExperience.setVisibility(experiences.size() < 3 ? View.VISIBLE : View.GONE);
                addNewExperience.setEnabled(true);
                isEditModeEnabled = false;
                enableButtons();
                for (int i = 0; i < experiencesContainer.getChildCount(); i++) {
                    CustomExperienceView v = (CustomExperienceView) experiencesContainer.getChildAt(i);
                    v.enableView();
                }
                break;
        }
    }

    @Override
    public void onOtherMacroSelected(CustomExperienceView view) {
        // Finds the card's position by comparing view ids and sends the first matching index as
        // the event label.
        if(getActivity() != null && view != null && experiences != null){
            for(int i = 0; i < experiences.size(); i++) {
                CustomExperienceView expView = experiences.get(i);
                if (view.getId() == expView.getId()) {
                    if(analyticsEventSender != null) {
                        analyticsEventSender.sendGAEvent(gaEventCategory, "Click on macro other", String.valueOf(i));
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void saveExperiences(CJExperience experience) {
        // Saves only experiences that have a macro job; onSaveWithoutMacro covers the warning for
        // the other case.
        if(experience.hasMacroJob()) {
            showLoading();
            // The local list is updated before the server call. On error only loading is hidden,
            // so edit mode and the local change both remain.
            experienceService.addOrUpdateExperience(experience);
            experienceService.setUserExperience(new ServiceResultCallback() {
                @Override
                public void onServiceResult(ServiceResult result) {
                    isEditModeEnabled = false;
                    updateView();
                    hideLoading();
                }

                @Override
                public void onServiceError(ServiceError result) {
                    hideLoading();
                }
            });
        }
    }

    @Override
    public void removeExperience(CJExperience experience, final CustomExperienceView experienceView) {
        showLoading();
        // The experience leaves the service's list before the server call, but its card is removed
        // from the screen only on success.
        experienceService.removeExperience(experience);
        experienceService.setUserExperience(new ServiceResultCallback() {
            @Override
            public void onServiceResult(ServiceResult result) {
                addNewExperience.setEnabled(true);
                experiences.remove(experienceView);
                experiencesContainer.removeView(experienceView);
                for (int i = 0; i < experiencesContainer.getChildCount(); i++) {
                    CustomExperienceView v = (CustomExperienceView) experiencesContainer.getChildAt(i);
                    v.enableView();
                }
                // When the last card is removed, the screen returns to edit mode. updateView then
                // rebuilds from the service, which with no experiences yields one blank new card.
                if (experiences.size() == 0) {
                    CustomExperienceView cev = new CustomExperienceView(getContext());
                    cev.setOnExperienceEditionModeChanged(ExperienceFragment.this);
                    experiences.add(cev);
                    experiencesContainer.addView(cev);
                    isEditModeEnabled = true;
                    cev.addFeaturedMacrofunctions(experienceService.getFeaturedMacroJobs());
                    updateView();
                } else {
                    // With cards remaining, edit mode ends and the add link and bottom buttons are
                    // enabled again.
                    isEditModeEnabled = false;
                    addNewExperience.setVisibility(View.VISIBLE);
                    addNewExperience.setEnabled(true);
                    enableButtons();
                }
                hideLoading();


            }

            @Override
            public void onServiceError(ServiceError result) {
                hideLoading();

            }
        });

    }

    @Override
    public void onSaveWithoutMacro(CJExperience experience) {
        // Shows a one-button warning telling the user to choose a job before saving.
        showDialogFragmentOneButton( R.drawable.ic_warning, getString(R.string.error_distance_title), getString(R.string.experiences_must_select_job),  getString(R.string.ok), null);
    }

    private void disableButtons(){
        offersButton.setEnabled(false);
        profileButton.setEnabled(false);
    }

    private void enableButtons(){
        offersButton.setEnabled(true);
        profileButton.setEnabled(true);
    }

    /**
     * Posts the scroll to the main thread queue, so it runs after the current state-change
     * callback returns.
     */
    private void scrollTo(final View view){
        (new Handler()).post(new Runnable(){
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, view.getTop());
            }
        });
    }

    private void downloadSectors() {
        showLoading();
        asyncTaskRunning++;
        CJSector.getSectorsFromServer(this);
    }

    private void downloadMacrofunctions() {
        showLoading();
        asyncTaskRunning++;
        CJMacroJob.getMacroJobsFromServer(this);
    }

    private void downloadCurrentUserExperiences() {
        showLoading();
        asyncTaskRunning++;
        // With no current user, the counter is still incremented and never decremented, so the
        // final refresh does not run. A failed fetch counts as a finished download.
        if (ParseUser.getCurrentUser() != null) {
            ParseUser.getCurrentUser().fetchInBackground(new GetCallback<ParseObject>() {
                @Override
                public void done(ParseObject object, ParseException e) {
                    // On a successful fetch, the experience download reports back to this
                    // fragment, and that callback counts the download down.
                    if (e == null) {
                        CJExperience.downloadCurrentUserExperience(ExperienceFragment.this);
                    } else {
                        onServiceResult(null);
                    }
                }
            });
        }
    }

    @Override
    public void onServiceResult(ServiceResult result) {
        // For example, loadData leaves the counter at 3. The first two callbacks bring it to 1,
        // and the third brings it to 0, which triggers the fill and the refresh.
        asyncTaskRunning--;

        // Refresh only once every pending download has finished
        if (asyncTaskRunning == 0) {
            // Runs only after all downloads have returned, just before the cards are rebuilt from
            // the service.
            experienceService.fillRelationsBetweenSectorAndMacrojobs();

            if( activity != null && isAdded()) {
                updateView();
            }
        }

        // Every download called showLoading once, and each callback hides it once, whether or not
        // it was the last.
        hideLoading();
    }

    @Override
    public void onServiceError(ServiceError result) {
        // Errors count down too. Earlier errors pass silently, and only the last callback, if it
        // is an error, refreshes and reports.
        asyncTaskRunning--;
        if(asyncTaskRunning == 0) {
            updateView();

            // Code "902" skips both the dialog and the error report; any other code triggers both.
            if(!"902".equals(result.getCode())) {
                if (activity != null && isAdded()) {
                    showDialogFragmentOneButton(R.drawable.ic_warning, "Error", getString(R.string.error), getString(R.string.ok), null);
                }
                // Sends the current user's id, the error code and message, and the endpoint to the
                // mobile error log.
                String userId = ParseUser.getCurrentUser().getObjectId();
                PiperParseHelper.getInstance().sendErrorMobileEvent(userId, result.getCode(), result.getMessage(), result.getResultType().getEndPoint(), "");
            }
        }
        hideLoading();
    }
}

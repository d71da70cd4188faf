/*
 * Implements a compound view that lets the user create, view, edit and delete one work experience,
 * driven by a small state machine held in currentState. Events from the title action button, the
 * tag cloud, the info block and the macro job dialog change currentState and then call
 * updateView(), which sets the title, tag cloud visibility and info block for that state. Every
 * branch of updateView() ends up in currentStateChanged(), so the host listener hears about each
 * refresh. Edits go into the working experience and are mirrored into the ExperienceService
 * singleton. setExperience() keeps a clone that onCancel() restores.
 */
package com.zenmetra.jobs.common.view;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseActivity;
import com.zenmetra.jobs.candidate.experience.ExperienceActivity;
import com.zenmetra.jobs.candidate.experience.ExperienceJobSelectionDialog;
import com.zenmetra.jobs.candidate.experience.ExperienceMicroJobDialog;
import com.zenmetra.jobs.candidate.experience.ExperienceService;
import com.zenmetra.jobs.candidate.experience.IGAnalyticsEventSender;
import com.zenmetra.jobs.common.dialog.DialogTwoButtonBuilder;
import com.zenmetra.jobs.common.model.experience.experience.CJExperience;
import com.zenmetra.jobs.common.model.experience.macro.CJMacroJob;
import com.zenmetra.jobs.common.model.experience.micro.CJMicroJob;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as the listener for each of its child views and for the macro job selection dialog, so
 * every user action arrives here as a callback. Each callback adjusts currentState and the
 * experience before refreshing.
 */
public class CustomExperienceView extends LinearLayout implements CustomTagView.IOnTagSelectionChanged,
																  CustomExperienceCircleView.IOnTimeUnitAndValueSelected,
																  IOnExperienceStateChanged,
                                                                  CustomTitleWithActionView.IOnActionButtonClicked,
																  ExperienceJobSelectionDialog.IOnMacroJobSelected,
                                                                  CustomExperienceInfoBlock.IOnMicroJobInfoDialogClick {

    /**
     * Child views bound in initialize(); they stay null until the layout has been inflated.
     */
    private CustomTitleWithActionView experienceTitle;
    private CustomTagCloudView experienceTagCloud;
    private CustomExperienceInfoBlock experienceInfoBlock;
    /**
     * Working copy that the user edits. onCancel() replaces it with a fresh clone or a new empty
     * CUSTOM experience.
     */
    private CJExperience experience;
    /**
     * Shared singleton, also used as a second store for the macro job, micro job, company and
     * description chosen here.
     */
    private ExperienceService experienceService;
    /**
     * Selects which branch updateView() runs. Its declared NEW_EXPERIENCE value is read by the
     * lastStateBeforeEdit initializer below, because field initializers run in order.
     */
    private CJExperience.State currentState = CJExperience.State.NEW_EXPERIENCE;
    /**
     * Set to NEW_EXPERIENCE at initialization and to the resulting state after each onSaveState().
     */
    private CJExperience.State initialState;
    private IOnExperienceEditionModeChanged onExperienceEditionModeChanged;
    private IOnMacroOtherSelected onMacroOtherSelected;
    /**
     * State that onCancel() returns to. It is captured when an action button press leaves a state,
     * and it is forced to NEW_EXPERIENCE when the only stored experience is being edited.
     */
    private CJExperience.State lastStateBeforeEdit = currentState;
    /**
     * Non-null only when the hosting context is an ExperienceActivity; otherwise GA events are
     * skipped.
     */
    private IGAnalyticsEventSender analyticsEventSender;
    /**
     * Clone taken in setExperience(). It stays null for a view that was never given an experience,
     * so cancelling yields a blank experience.
     */
    private CJExperience originalExperience;

    /**
     * Host callbacks: removal from the close or trash action, saving when a macro job is present,
     * notice of each state refresh, and saving attempted without a macro job.
     */
    public interface IOnExperienceEditionModeChanged {
        void removeExperience(CJExperience experience, CustomExperienceView customExperienceView);
        void saveExperiences(CJExperience experience);
        void onStateChanged(CJExperience.State newState, CustomExperienceView customExperienceView);
        void onSaveWithoutMacro(CJExperience experience);
    }

    /**
     * Every constructor runs setUp() and then initialize(), so all three paths end with the same
     * inflated, listener-wired view.
     */
    public CustomExperienceView(Context context) {
        super(context);
        setUp(null);
        initialize();
    }

    public CustomExperienceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(attrs);
        initialize();
    }

    public CustomExperienceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp(attrs);
        initialize();
    }

    private void setUp(AttributeSet attrs) {
    }

    /**
     * Inflates the layout, binds the children and registers this view with them. The view then
     * starts in NEW_EXPERIENCE with an empty CUSTOM experience.
     */
    private void initialize() {
        inflate(getContext(), R.layout.custom_experience_view, this);

        experienceService = ExperienceService.getInstance();
        experienceTitle = findViewById(R.id.experience_title);
        experienceTagCloud = findViewById(R.id.tag_cloud);
        experienceInfoBlock = findViewById(R.id.experience_info_block);

        // Listeners can only be attached after inflate() and findViewById(); reversing these steps
        // would dereference null children.
        experienceTitle.setOnActionButtonClicked(this);
        experienceTagCloud.setOnTagSelectionChanged(this);
        experienceInfoBlock.setOnExperienceStateChanged(this);
        experienceInfoBlock.setOnTimeUnitAndValueSelected(this);
        experienceInfoBlock.setOnMicroJobInfoDialogClick(this);

        initialState = CJExperience.State.NEW_EXPERIENCE;
        experience = CJExperience.create(CJExperience.Type.CUSTOM, new HashMap<String, Object>());

        // If context is ExperienceActivity then we set it as IGAnalyticsEventSender in order to send GA events.
        if (getContext() instanceof ExperienceActivity) {
            analyticsEventSender = (IGAnalyticsEventSender) getContext();
        }

        // Now we update the view.
        updateView();
    }

    /**
     * Adds one tag per featured macro, in list order, keyed by its id. A final "Other" tag uses id
     * "-1", which onTagSelected() treats as a request to open the full macro job list.
     */
    public void addFeaturedMacrofunctions(ArrayList<CJMacroJob> featuredMacros) {
        for (CJMacroJob macro: featuredMacros) {
            experienceTagCloud.addTag(macro.getId(), macro.getTitle());
        }

        experienceTagCloud.addTag("-1", getResources().getString(R.string.other));
    }

    /**
     * Dispatches on currentState. For example, EXPERIENCE_WITH_COMPANY hides the tag cloud, shows
     * the macro title centred in bold with an edit icon, and switches the info block to its
     * company layout. The EXPERIENCE_WITH_COMPLETE_INFO case instead recomputes the real state
     * from the experience's fields.
     */
    private void updateView() {

        switch (currentState) {
            case NEW_EXPERIENCE:
                updateViewForNewExperience();
                break;
            case NEW_EXPERIENCE_WITHOUT_INFO:
                updateViewForNewExperienceWithoutInfo();
                break;
            case NEW_EXPERIENCE_WITH_COMPLETE_INFO:
                updateViewForNewExperienceWithInfo();
                break;
            case EDIT_EXPERIENCE:
                updateViewForEditExperience();
                break;
            case EDIT_EXPERIENCE_WITHOUT_INFO:
                updateViewForEditExperienceWithoutInfo();
                break;
            case EDIT_EXPERIENCE_COMPLETE_INFO:
                updateViewForEditExperienceWithInfo();
                break;
            case EXPERIENCE_WITHOUT_INFO:
                updateViewCommonForLoadedExperience();
                updateViewForLoadedExperienceWithoutInfo();
                break;
            case EXPERIENCE_WITH_FUNCTION:
                updateViewCommonForLoadedExperience();
                updateViewForLoadedExperienceWithFunction();
                break;
            case EXPERIENCE_WITH_COMPANY:
                updateViewCommonForLoadedExperience();
                updateViewForLoadedExperienceWithCompany();
                break;
            case EXPERIENCE_WITH_DESCRIPTION:
                updateViewCommonForLoadedExperience();
                updateViewForLoadedExperienceWithDescription();
                break;
            case EXPERIENCE_WITH_FUNCTION_AND_COMPANY:
                updateViewCommonForLoadedExperience();
                updateViewForLoadedExperienceWithFunctionAndCompany();
                break;
            case EXPERIENCE_WITH_FUNCTION_AND_DESCRIPTION:
                updateViewCommonForLoadedExperience();
                updateViewForLoadedExperienceWithFunctionAndDescription();
                break;
            case EXPERIENCE_WITH_COMPANY_AND_DESCRIPTION:
                updateViewCommonForLoadedExperience();
                updateViewForLoadedExperienceWithCompanyAndDescription();
                break;
            case EXPERIENCE_WITH_COMPLETE_INFO:
                updateViewForLoadedExperience();
                break;
        }
    }

    /**
     * Title and tag cloud layout shared by the three NEW_* states, followed by a state
     * notification to the host.
     */
    private void updateViewCommonForNewExperience() {
        experienceTitle.setVisibility(VISIBLE);
        experienceTagCloud.setVisibility(VISIBLE);

        // With zero stored experiences the title gets no action drawable (0), so the first new
        // experience cannot be closed. With one or more, a close icon appears, and
        // onActionButtonClick() turns it into removal.
        if (experienceService.getExperiences().size() == 0) {
            experienceTitle.setType(CustomTitleWithActionView.Type.TITLE_LEFT_WITH_ICON,
                    getResources().getString(R.string.experiences_new_experience),
                    R.drawable.ic_experience_briefcase,
                    0);
        } else {
            experienceTitle.setType(CustomTitleWithActionView.Type.TITLE_LEFT_WITH_ICON_WITH_ACTION,
                    getResources().getString(R.string.experiences_new_experience),
                    R.drawable.ic_experience_briefcase,
                    R.drawable.ic_experience_close);
        }

        currentStateChanged();
    }

    /**
     * Plain new-experience state: resets the tag cloud through restoreTagsCloud() before putting
     * the info block in its initial layout.
     */
    private void updateViewForNewExperience() {
        updateViewCommonForNewExperience();
        experienceTagCloud.restoreTagsCloud();
        experienceInfoBlock.changeViewState(CJExperience.State.NEW_EXPERIENCE, experience);
    }

    private void updateViewForNewExperienceWithoutInfo() {
        updateViewCommonForNewExperience();
        experienceInfoBlock.changeViewState(CJExperience.State.NEW_EXPERIENCE_WITHOUT_INFO, experience);
    }

    private void updateViewForNewExperienceWithInfo() {
        updateViewCommonForNewExperience();
        experienceInfoBlock.changeViewState(CJExperience.State.NEW_EXPERIENCE_WITH_COMPLETE_INFO, experience);
    }

    /**
     * Edit states keep the edit title set by onActionButtonClick() and only ensure the tag cloud
     * is visible for changing the macro job.
     */
    private void updateViewCommonForEditExperience() {
        experienceTagCloud.setVisibility(VISIBLE);
        currentStateChanged();
    }

    /**
     * Passes currentState straight to the info block, so this method and the two below differ only
     * in which EDIT_* value they hand on.
     */
    private void updateViewForEditExperience() {
        updateViewCommonForEditExperience();
        experienceInfoBlock.changeViewState(currentState, experience);
    }

    private void updateViewForEditExperienceWithoutInfo() {
        updateViewCommonForEditExperience();
        experienceInfoBlock.changeViewState(currentState, experience);
    }

    private void updateViewForEditExperienceWithInfo() {
        updateViewCommonForEditExperience();
        experienceInfoBlock.changeViewState(currentState, experience);
    }

    /**
     * Read-only display of a saved experience: the tag cloud is hidden and the title shows the
     * macro job title, or an empty string when no macro job is set. The edit icon becomes the
     * action button.
     */
    private void updateViewCommonForLoadedExperience() {
        String title = "";

        if (experience != null && experience.getMacroJob() != null) {
            title = experience.getMacroJob().getTitle();
        }

        experienceTagCloud.setVisibility(GONE);
        experienceTitle.setType(CustomTitleWithActionView.Type.TITLE_CENTER_WITH_ACTION_BOLD,
                title,
                0,
                R.drawable.ic_experience_edit);

        currentStateChanged();
    }

    /**
     * Derives the display state from which optional fields exist, checking combinations before
     * single fields. For example, company plus description with no micro job fails the first two
     * tests and matches the third, giving EXPERIENCE_WITH_COMPANY_AND_DESCRIPTION. The host was
     * notified in updateViewCommonForLoadedExperience() before currentState is reassigned here.
     */
    private void updateViewForLoadedExperience() {
        updateViewCommonForLoadedExperience();

        if (experience.hasCompany() && experience.hasMicroJob() && experience.hasDescription()) {
            updateViewForLoadedExperienceWithCompleteInfo();
            currentState = CJExperience.State.EXPERIENCE_WITH_COMPLETE_INFO;
        } else if (experience.hasCompany() && experience.hasMicroJob()) {
            updateViewForLoadedExperienceWithFunctionAndCompany();
            currentState = CJExperience.State.EXPERIENCE_WITH_FUNCTION_AND_COMPANY;
        } else if (experience.hasCompany() && experience.hasDescription()) {
            updateViewForLoadedExperienceWithCompanyAndDescription();
            currentState = CJExperience.State.EXPERIENCE_WITH_COMPANY_AND_DESCRIPTION;
        } else if (experience.hasMicroJob() && experience.hasDescription()) {
            updateViewForLoadedExperienceWithFunctionAndDescription();
            currentState = CJExperience.State.EXPERIENCE_WITH_FUNCTION_AND_DESCRIPTION;
        } else if (experience.hasMicroJob()) {
            updateViewForLoadedExperienceWithFunction();
            currentState = CJExperience.State.EXPERIENCE_WITH_FUNCTION;
        } else if (experience.hasCompany()) {
            updateViewForLoadedExperienceWithCompany();
            currentState = CJExperience.State.EXPERIENCE_WITH_COMPANY;
        } else if (experience.hasDescription()) {
            updateViewForLoadedExperienceWithDescription();
            currentState = CJExperience.State.EXPERIENCE_WITH_DESCRIPTION;
        } else {
            // Neither company, micro job nor description is set. This helper also reapplies the
            // common loaded layout itself.
            updateViewForLoadedExperienceWithoutInfo();
            currentState = CJExperience.State.EXPERIENCE_WITHOUT_INFO;
        }
    }

    private void updateViewForLoadedExperienceWithoutInfo() {
        updateViewCommonForLoadedExperience();
        experienceInfoBlock.changeViewState(CJExperience.State.EXPERIENCE_WITHOUT_INFO, experience);
    }

    /**
     * Function states correspond to hasMicroJob() in updateViewForLoadedExperience(). These
     * helpers only switch the info block; the title and tag cloud come from the common loaded
     * setup.
     */
    private void updateViewForLoadedExperienceWithFunction() {
        experienceInfoBlock.changeViewState(CJExperience.State.EXPERIENCE_WITH_FUNCTION, experience);
    }

    private void updateViewForLoadedExperienceWithCompany() {
        experienceInfoBlock.changeViewState(CJExperience.State.EXPERIENCE_WITH_COMPANY, experience);
    }

    private void updateViewForLoadedExperienceWithDescription() {
        experienceInfoBlock.changeViewState(CJExperience.State.EXPERIENCE_WITH_DESCRIPTION, experience);
    }


    private void updateViewForLoadedExperienceWithFunctionAndCompany() {
        experienceInfoBlock.changeViewState(CJExperience.State.EXPERIENCE_WITH_FUNCTION_AND_COMPANY, experience);
    }

    private void updateViewForLoadedExperienceWithFunctionAndDescription() {
        experienceInfoBlock.changeViewState(CJExperience.State.EXPERIENCE_WITH_FUNCTION_AND_DESCRIPTION, experience);
    }

    private void updateViewForLoadedExperienceWithCompanyAndDescription() {
        experienceInfoBlock.changeViewState(CJExperience.State.EXPERIENCE_WITH_COMPANY_AND_DESCRIPTION, experience);
    }

    private void updateViewForLoadedExperienceWithCompleteInfo() {
        experienceInfoBlock.changeViewState(CJExperience.State.EXPERIENCE_WITH_COMPLETE_INFO, experience);
    }

    /**
     * The title's single action button means different things per state: close for a new
     * experience, trash for one being edited, and edit for a loaded one.
     */
    @Override
    public void onActionButtonClick() {
        switch (currentState) {
            case NEW_EXPERIENCE:
            case NEW_EXPERIENCE_WITHOUT_INFO:
            case NEW_EXPERIENCE_WITH_COMPLETE_INFO:
                // Closing a new experience removes it at once with no confirmation; the host does
                // the removal.
                lastStateBeforeEdit = currentState;

                if (onExperienceEditionModeChanged != null) {
                    onExperienceEditionModeChanged.removeExperience(experience, this);
                }

                break;
            case EDIT_EXPERIENCE:
            case EDIT_EXPERIENCE_WITHOUT_INFO:
            case EDIT_EXPERIENCE_COMPLETE_INFO:
                // If experiences size is equal to 1, it means that this experience is the last and
                // then it will be deleted and return to NEW_EXPERIENCE state.
                if (experienceService.getExperiences().size() == 1) {
                    lastStateBeforeEdit = CJExperience.State.NEW_EXPERIENCE;
                }

                if (onExperienceEditionModeChanged != null) {
                    String macroJobTitle = "";

                    if (experience.getMacroJob() != null) {
                        macroJobTitle = experience.getMacroJob().getTitle();
                    }

                    // Builds a confirmation dialog naming the macro job title, or an empty string
                    // if there is none. Removal happens only from the Yes button. The dialog is
                    // cast to Activity, so the context must be one.
                    final DialogTwoButtonBuilder dialogTwoButtonBuilder = new DialogTwoButtonBuilder();
                    dialogTwoButtonBuilder.addIconDialog(R.drawable.ic_experience_remove);
                    dialogTwoButtonBuilder.addTitleDialog(getResources().getString(R.string.experience_sure));
                    dialogTwoButtonBuilder.addMessageDialog(getResources().getString(R.string.experience_delete_right, macroJobTitle));
                    dialogTwoButtonBuilder.addTextButtonNo(getResources().getString(R.string.no));
                    dialogTwoButtonBuilder.addTextButtonYes(getResources().getString(R.string.ok));

                    dialogTwoButtonBuilder.addOnClickListenerButtonNo(null);

                    dialogTwoButtonBuilder.addOnClickListenerButtonYes(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogTwoButtonBuilder.dismissDialog();
                            onExperienceEditionModeChanged.removeExperience(experience, CustomExperienceView.this);
                        }
                    });

                    dialogTwoButtonBuilder.buildDialogFragment((Activity)getContext());
                }

                // Runs straight after the dialog is shown, without waiting for the user's answer,
                // and redraws the current EDIT_* state.
                updateView();
                break;
            // Entering edit mode from a loaded experience that has no extra info: the title
            // switches to an edit heading with a trash action, and the info block opens in its
            // compact edit layout.
            case EXPERIENCE_WITHOUT_INFO:
                lastStateBeforeEdit = currentState;

                // Change state to a new one and force to update the view with this new state.
                experienceTitle.setType(CustomTitleWithActionView.Type.TITLE_LEFT_WITH_ICON_WITH_ACTION,
                        getResources().getString(R.string.experience_edit),
                        R.drawable.ic_experience_briefcase,
                        R.drawable.ic_experience_trash);

                currentState = CJExperience.State.EDIT_EXPERIENCE_WITHOUT_INFO;
                experienceInfoBlock.changeViewState(currentState, experience);
                experienceTagCloud.setVisibility(VISIBLE);

                // Preselects the tag of the experience's existing macro job so the cloud reflects
                // the saved choice while editing.
                if (experience.hasMacroJob()) {
                    experienceTagCloud.setSelectedTagValues(experience.getMacroJob().getId(), experience.getMacroJob().getTitle());
                    experienceTagCloud.showSelectedTag();
                }

                // Set the experience as current experience.
                experienceService.setCurrentExperience(experience);

                break;
            // Any loaded state with at least one optional field enters
            // EDIT_EXPERIENCE_COMPLETE_INFO. For example, EXPERIENCE_WITH_COMPANY becomes
            // EDIT_EXPERIENCE_COMPLETE_INFO and is remembered in lastStateBeforeEdit.
            case EXPERIENCE_WITH_FUNCTION:
            case EXPERIENCE_WITH_COMPANY:
            case EXPERIENCE_WITH_DESCRIPTION:
            case EXPERIENCE_WITH_FUNCTION_AND_COMPANY:
            case EXPERIENCE_WITH_FUNCTION_AND_DESCRIPTION:
            case EXPERIENCE_WITH_COMPANY_AND_DESCRIPTION:
            case EXPERIENCE_WITH_COMPLETE_INFO:
                lastStateBeforeEdit = currentState;

                // Change state to a new one and force to update the view with this new state.
                experienceTitle.setType(CustomTitleWithActionView.Type.TITLE_LEFT_WITH_ICON_WITH_ACTION,
                        getResources().getString(R.string.experience_edit),
                        R.drawable.ic_experience_briefcase,
                        R.drawable.ic_experience_trash);

                currentState = CJExperience.State.EDIT_EXPERIENCE_COMPLETE_INFO;
                experienceInfoBlock.changeViewState(currentState, experience);
                experienceTagCloud.setVisibility(VISIBLE);

                if (experience.hasMacroJob()) {
                    experienceTagCloud.setSelectedTagValues(experience.getMacroJob().getId(), experience.getMacroJob().getTitle());
                    experienceTagCloud.showSelectedTag();
                }

                // Set the experience as current experience.
                experienceService.setCurrentExperience(experience);

                break;
        }

        // Notifies the host after every branch, including the edit branch, whose updateView() has
        // already notified once.
        currentStateChanged();
    }

    @Override
    public void onTagSelected(CustomTagView tagView, String tagId) {
        switch (currentState) {
            case NEW_EXPERIENCE:
                currentState = CJExperience.State.NEW_EXPERIENCE_WITHOUT_INFO;
                break;
            case EDIT_EXPERIENCE:
                currentState = CJExperience.State.EDIT_EXPERIENCE_WITHOUT_INFO;
                break;
        }

        // If tag id is not "-1" it means that the the selected tag is not "Other" so we need to
        // retrieve the corresponding macro job by id and set it in the view.
        if (!tagId.equals("-1")) {
            // Looks up the macro by tag id and stores it both in the experience and in the
            // service, then refreshes and reports the choice as a GA event.
            experience.setMacroJob(experienceService.searchMacroById(tagId));
            experienceService.setMacroJob(experienceService.searchMacroById(tagId));

            updateView();

            // Send GA event for selecting a featured macro.
            if (analyticsEventSender != null) {
                analyticsEventSender.sendGAEvent("Select featured macro", tagId);
            }
        } else {
            // The "Other" tag opens the full macro job list. Its answer comes back through
            // onMacroJobSelected() or onMacroJobSelectionCanceled(), and only then is the view
            // refreshed. The context must be a FragmentActivity for the cast.
            ExperienceJobSelectionDialog listDialog = new ExperienceJobSelectionDialog();
            listDialog.setMacroJobSelectedListener(this);
            listDialog.show(((FragmentActivity)getContext()).getSupportFragmentManager(), listDialog.getTag());

            if (onMacroOtherSelected != null) {
                onMacroOtherSelected.onOtherMacroSelected(this);
            }
        }
    }

    @Override
    public void onTagUnselected(CustomTagView tagView, String tagId) {
        switch (currentState) {
            case NEW_EXPERIENCE_WITHOUT_INFO:
            case NEW_EXPERIENCE_WITH_COMPLETE_INFO:
                currentState = CJExperience.State.NEW_EXPERIENCE;
                experienceInfoBlock.restore();
                break;
            case EDIT_EXPERIENCE:
            case EDIT_EXPERIENCE_WITHOUT_INFO:
            case EDIT_EXPERIENCE_COMPLETE_INFO:
                experienceInfoBlock.resetMacro();
                experience.setMacroJob(null);
                experience.setMicroJob(null);
                break;
        }

        updateView();
    }

    @Override
    public void onExperienceTimeSelected(CJExperience.TimeUnit timeUnit, CJExperience.TimeValue timeValue) {
        if (experienceService != null && timeUnit != null && timeValue != null) {
            experience.setMonths(CJExperience.getMonthsFromRange(timeUnit, timeValue));
        }
    }

    /**
     * Lets the host force a state, for example EXPERIENCE_WITH_COMPLETE_INFO after
     * setExperience(), so that updateViewForLoadedExperience() works out the real display state.
     */
    public void setState(CJExperience.State state) {
        currentState = state;
        updateView();
    }

    @Override
    public void onStateChanged(CJExperience.State newState) {
        currentState = newState;
        updateView();
    }

    @Override
    public void onCancel() {
        currentState = lastStateBeforeEdit;

        if (originalExperience != null) {
            experience = originalExperience.cloneObject();
        } else {
            experience = CJExperience.create(CJExperience.Type.CUSTOM, new HashMap<String, Object>());
        }

        experienceInfoBlock.changeViewState(currentState, experience);
        currentStateChanged();

        updateView();
    }

    @Override
    public void onSaveState() {
        // Change the current state according the current state.
        switch (currentState) {
            case NEW_EXPERIENCE_WITHOUT_INFO:
                currentState = CJExperience.State.EXPERIENCE_WITHOUT_INFO;
                break;
            case NEW_EXPERIENCE_WITH_COMPLETE_INFO:
            case EDIT_EXPERIENCE_COMPLETE_INFO:
                currentState = CJExperience.State.EXPERIENCE_WITH_COMPLETE_INFO;

                // Only complete-info states copy the info block's company, description and micro
                // job into both the experience and the service.
                String company = experienceInfoBlock.getCompany();
                String description = experienceInfoBlock.getDescription();
                CJMicroJob microJob = experienceInfoBlock.getSelectedMicroJob();

                experienceService.setCompany(company);
                experience.setCompany(company);

                // A null selection leaves the experience's existing micro job in place instead of
                // clearing it.
                if (microJob != null) {
                    experience.setMicroJob(microJob);
                    experienceService.setMicroJob(microJob);
                }

                experienceService.setDescription(description);
                experience.setDescription(description);
                break;
            case EDIT_EXPERIENCE_WITHOUT_INFO:
                currentState = CJExperience.State.EXPERIENCE_WITHOUT_INFO;
                break;
        }

        if (onExperienceEditionModeChanged != null) {

            // Before save the experience we need to ensure that experience contains a valid macro
            // job and if it does so we can save the experience, if not, we only send the
            // onSaveWithoutMacro() method.
            if (experience.hasMacroJob()) {
                onExperienceEditionModeChanged.saveExperiences(experience);
            } else {
                experienceInfoBlock.restore();
                onExperienceEditionModeChanged.onSaveWithoutMacro(experience);
            }
        }

        // Records the state reached by this save.
        initialState = currentState;
    }

    @Override
    public void onShowMoreInfo() {
        switch (currentState) {
            case NEW_EXPERIENCE_WITHOUT_INFO:
                currentState = CJExperience.State.NEW_EXPERIENCE_WITH_COMPLETE_INFO;
                break;
            case EDIT_EXPERIENCE_WITHOUT_INFO:
                currentState = CJExperience.State.EDIT_EXPERIENCE_COMPLETE_INFO;
                break;
        }

        updateView();
    }

    /**
     * Dims the view to 30% opacity and stops the title action button from responding; this method
     * changes no other children.
     */
    public void disableView() {
        setAlpha(0.3f);
        experienceTitle.setActionButtonClickable(false);
    }

    public void enableView() {
        setAlpha(1.0f);
        experienceTitle.setActionButtonClickable(true);
    }

    public void setOnExperienceEditionModeChanged(IOnExperienceEditionModeChanged onExperienceEditionModeChanged) {
        this.onExperienceEditionModeChanged = onExperienceEditionModeChanged;
    }

    /**
     * Single point that reports currentState to the host, and it does nothing while no listener is
     * set.
     */
    private void currentStateChanged() {
        if (onExperienceEditionModeChanged != null) {
            onExperienceEditionModeChanged.onStateChanged(currentState, this);
        }
    }

    @Override
    public void onMacroJobSelected(CJMacroJob macroJob) {
        if (macroJob != null) {
            experience.setMacroJob(macroJob);
            experienceService.setMacroJob(macroJob);
            experienceTagCloud.setSelectedTagValues(macroJob.getId(), macroJob.getTitle());
            updateView();
        }
    }

    @Override
    public void onMacroJobSelectionCanceled() {
        experience.setMacroJob(null);
        experienceService.setMacroJob(null);
        experienceTagCloud.restoreTagsCloud();
        onCancel();
    }

    @Override
    public void onMicroJobSelectionDialogClick() {

        // We take the macro from the experience and based on it we get its micro jobs.
        if (experience.getMacroJob() != null) {
            if (getContext() instanceof BaseActivity) {
                ((BaseActivity)getContext()).showLoading();
            }

            experience.getMacroJob().getMicroJobs(new ServiceResultCallback() {
                @Override
                public void onServiceResult(ServiceResult result) {
                    if (getContext() instanceof BaseActivity) {
                        ((BaseActivity)getContext()).hideLoading();
                    }

                    // A non-null result opens the micro job dialog. Its selection goes directly to
                    // experienceInfoBlock, which onSaveState() later reads through
                    // getSelectedMicroJob().
                    if (result != null) {
                        ExperienceMicroJobDialog experienceMicroJobDialog = new ExperienceMicroJobDialog();
                        experienceMicroJobDialog.setMicroJobSelectedListener(experienceInfoBlock);
                        experienceMicroJobDialog.show(((FragmentActivity)getContext()).getSupportFragmentManager(), experienceMicroJobDialog.getTag());
                    }
                }

                @Override
                public void onServiceError(ServiceError result) {
                    if (getContext() instanceof BaseActivity) {
                        ((BaseActivity)getContext()).hideLoading();
                    }
                }
            });
        }
    }

    /**
     * Returns the live working object, so callers see later edits made in this view.
     */
    public CJExperience getExperience() {
        return experience;
    }

    /**
     * The experience must be non-null because it is cloned at once. The view is not redrawn here,
     * so callers follow with setState().
     */
    public void setExperience(CJExperience experience) {
        this.experience = experience;

        // Keep a copy of the original so it can be restored on cancel.
        originalExperience = experience.cloneObject();
    }

    public IOnMacroOtherSelected getOnMacroOtherSelected() {
        return onMacroOtherSelected;
    }

    public void setOnMacroOtherSelected(IOnMacroOtherSelected onMacroOtherSelected) {
        this.onMacroOtherSelected = onMacroOtherSelected;
    }

    /**
     * Notified when the user picks the "Other" tag, as the full macro job dialog opens.
     */
    public interface IOnMacroOtherSelected {
        void onOtherMacroSelected(CustomExperienceView customExperienceView);
    }
}

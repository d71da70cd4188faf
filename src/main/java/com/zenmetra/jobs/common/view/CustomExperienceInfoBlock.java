/*
 * Shows a circular selector for length of experience, plus optional company, micro-job and
 * description fields, and switches which parts are visible and editable according to the
 * CJExperience.State passed to changeViewState. Construction inflates the layout into this view,
 * wires click listeners and sizes the circle from the screen width. Taps on the more-info, cancel
 * and save controls are forwarded to an IOnExperienceStateChanged listener. Cancel and save also
 * restore or save the circle and send an analytics event when the host is an ExperienceActivity.
 * Circle selections toggle the save/cancel row and trigger the more-info path. Micro-job picker
 * results update the stored job and its label.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.candidate.experience.ExperienceActivity;
import com.zenmetra.jobs.candidate.experience.ExperienceMicroJobDialog;
import com.zenmetra.jobs.candidate.experience.IGAnalyticsEventSender;
import com.zenmetra.jobs.common.model.experience.experience.CJExperience;
import com.zenmetra.jobs.common.model.experience.micro.CJMicroJob;
import com.zenmetra.jobs.common.utils.DeviceUtils;

/**
 * Acts as the click listener for its own buttons and micro-job box, as the circle's selection
 * listener, and as the receiver of micro-job dialog results.
 */
public class CustomExperienceInfoBlock extends LinearLayout implements View.OnClickListener,
    CustomExperienceCircleView.IOnTimeUnitAndValueSelected, ExperienceMicroJobDialog.IOnMicroJobSelected {

  private CustomExperienceCircleView experienceCircleView;

  private ImageView microfunctionIcon;
  private LinearLayout moreInfoLayout;
  private RelativeLayout microfunctionLayout;
  private RelativeLayout companyLayout;
  private RelativeLayout companyLayoutLoaded;
  private RelativeLayout functionLayoutLoaded;
  private TextView microfunctionText;
  private TextView functionLoadedText;
  private TextView companyLoadedText;
  /**
   * Shown in edit and new states and hidden for loaded experiences, where the circle is read-only.
   */
  private ImageView circleDividers;

  private CustomCountEditText companyCountEditText;
  private CustomCountEditText descriptionCountEditText;

  private LinearLayout descriptionLayout;
  private LinearLayout buttonsLayout;
  private TextView moreInfoButton;
  private CustomButton buttonCancel;
  private CustomButton buttonSave;

  /**
   * Asked to open the micro-job picker when the micro-function box is tapped, but only while
   * enableMicroJobSelection is true.
   */
  private IOnMicroJobInfoDialogClick onMicroJobInfoDialogClick;

  /**
   * Receives show-more, cancel and save events; cancel and save change the circle only while this
   * is non-null.
   */
  private IOnExperienceStateChanged onExperienceStateChanged;
  /**
   * Stays null unless the context is an ExperienceActivity, in which case analytics calls are
   * skipped.
   */
  private IGAnalyticsEventSender analyticsEventSender;
  /**
   * Outer listener that receives every circle selection after this block has updated its own
   * buttons.
   */
  private CustomExperienceCircleView.IOnTimeUnitAndValueSelected onTimeUnitAndValueSelected;

  /**
   * Set only by the dialog callbacks and cleared by resetMacro; changeViewState does not fill it
   * from the experience's own micro job.
   */
  private CJMicroJob selectedMicroJob;
  /**
   * Recomputed on every changeViewState: true only for a non-null experience that has a macro job.
   */
  private boolean enableMicroJobSelection;

  public CustomExperienceInfoBlock(Context context) {
    super(context);
    setUp(null);
    this.initialize();
  }

  public CustomExperienceInfoBlock(Context context, AttributeSet attrs) {
    super(context, attrs);
    setUp(attrs);
    this.initialize();
  }

  public CustomExperienceInfoBlock(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setUp(attrs);
    this.initialize();
  }

  private void setUp(AttributeSet attrs) {
  }

  /**
   * The layout is inflated with this view as its root, so every findViewById below searches its
   * children. The circle must be found before setUpCircle reads its layout params.
   */
  private void initialize() {
    inflate(getContext(), R.layout.custom_experience_info, this);

    experienceCircleView = (CustomExperienceCircleView) findViewById(R.id.experience_circle);
    experienceCircleView.setOnTimeUnitAndValueSelected(this);
    circleDividers = (ImageView) findViewById(R.id.circle_dividers);
    moreInfoLayout = (LinearLayout) findViewById(R.id.experience_more_info_layout);

    microfunctionLayout = (RelativeLayout) findViewById(R.id.experience_more_info_microfunction);
    microfunctionText =
        (TextView) findViewById(R.id.tv_experience_more_info_microfunction_text);
    microfunctionLayout.setOnClickListener(this);
    microfunctionIcon = (ImageView) findViewById(R.id.experience_more_info_micro_icon);

    companyLayout = (RelativeLayout) findViewById(R.id.experience_more_info_company);
    companyCountEditText =
        (CustomCountEditText) findViewById(R.id.experience_more_info_company_countedittext);

    functionLayoutLoaded = (RelativeLayout) findViewById(R.id.experience_more_info_function_loaded);
    companyLayoutLoaded = (RelativeLayout) findViewById(R.id.experience_more_info_company_loaded);
    functionLoadedText = (TextView) findViewById(R.id.tv_experience_more_info_position_name);
    companyLoadedText = (TextView) findViewById(R.id.tv_experience_more_info_company_name);

    descriptionLayout = (LinearLayout) findViewById(R.id.experience_info_description_layout);
    descriptionCountEditText =
        (CustomCountEditText) findViewById(R.id.experience_info_description_countedittext);

    buttonsLayout = (LinearLayout) findViewById(R.id.experience_buttons_layout);
    moreInfoButton = (TextView) findViewById(R.id.tv_experience_more_info_button);
    moreInfoButton.setOnClickListener(this);
    buttonCancel = (CustomButton) findViewById(R.id.experience_button_cancel);
    buttonCancel.setOnClickListener(this);
    buttonSave = (CustomButton) findViewById(R.id.experience_button_save);
    buttonSave.setOnClickListener(this);

    // For any other host the analytics field stays null, and the cancel and save cases skip their
    // events.
    if (getContext() instanceof ExperienceActivity) {
      analyticsEventSender = (IGAnalyticsEventSender) getContext();
    }
    setUpCircle();
    updateView();
  }

  /**
   * Makes the circle a square whose side is half the screen width minus an 11dp margin. If dpToPx
   * returns 33 for 11dp on a 1080px-wide screen, the side is 540 - 33 = 507px. The cast needs the
   * circle's parent to hand out LinearLayout params.
   */
  private void setUpCircle() {
    int width = DeviceUtils.getScreenWidthPx(getContext());
    int margin = (int) DeviceUtils.dpToPx(getContext(), 11);
    int radius = width / 2 - margin;
    LayoutParams lpCircle =
        (LayoutParams) experienceCircleView.getLayoutParams();
    lpCircle.width = radius;
    lpCircle.height = radius;
    experienceCircleView.requestLayout();
    experienceCircleView.setUpCircleView(radius);
  }

  private void updateView() {
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_experience_more_info_button: {
        if (onExperienceStateChanged != null) {
          onExperienceStateChanged.onShowMoreInfo();
        }
        break;
      }
      // Clears the typed company, the micro-job label and the description. selectedMicroJob is
      // left as is.
      case R.id.experience_button_cancel: {
        companyCountEditText.setText("");
        microfunctionText.setText("");
        descriptionCountEditText.setText("");

        if (onExperienceStateChanged != null) {
          // The circle is restored only when a state listener is set, so a block without one keeps
          // its selection on cancel.
          experienceCircleView.restore();
          onExperienceStateChanged.onCancel();
        }
        if (analyticsEventSender != null) {
          analyticsEventSender.sendGAEvent("", "Cancel");
        }
        break;
      }
      case R.id.experience_button_save: {
        if (onExperienceStateChanged != null) {
          // The circle saves before the listener is notified, so onSaveState runs after the
          // circle's save.
          experienceCircleView.save();
          onExperienceStateChanged.onSaveState();
        }
        if (analyticsEventSender != null) {
          analyticsEventSender.sendGAEvent("", "Save");
        }
        break;
      }
      // A tap is ignored unless the last changeViewState enabled selection and a dialog listener
      // has been set.
      case R.id.experience_more_info_microfunction:
        if (enableMicroJobSelection && onMicroJobInfoDialogClick != null) {
          onMicroJobInfoDialogClick.onMicroJobSelectionDialogClick();
        }
        break;
    }
  }

  /**
   * Also hides the more-info button, so the fields cannot be requested twice.
   */
  public void showMoreInfoFields() {
    microfunctionLayout.setVisibility(VISIBLE);
    companyLayout.setVisibility(VISIBLE);
    descriptionLayout.setVisibility(VISIBLE);
    moreInfoLayout.setVisibility(VISIBLE);
    descriptionLayout.setVisibility(VISIBLE);
    moreInfoButton.setVisibility(GONE);
  }

  /**
   * Hides only the two containers. The inner company and micro-job boxes keep their own visibility
   * and reappear with their container.
   */
  public void hideMoreInfoFields() {
    moreInfoLayout.setVisibility(GONE);
    descriptionLayout.setVisibility(GONE);
  }

  /**
   * Returns -1 when there is no circle. The new-experience states use -1 to hide the save/cancel
   * row, and the edit state treats 0 as the months section.
   */
  public int getSectionSelected() {
    return experienceCircleView != null ? experienceCircleView.getSectionSelected() : -1;
  }

  /**
   * The button row is hidden only when the circle exists.
   */
  public void restore() {
    if (experienceCircleView != null) {
      experienceCircleView.restore();
      buttonsLayout.setVisibility(GONE);
    }
  }

  /**
   * Clears the micro-job selection and both labels that show it; the company and description are
   * untouched.
   */
  public void resetMacro() {
    selectedMicroJob = null;
    microfunctionText.setText("");
    functionLoadedText.setText("");
  }

  /**
   * The selection flag is set before dispatch, so a state with no matching case still updates it.
   * Every branch that takes the experience reads its months, so the experience must be non-null
   * for those states.
   */
  public void changeViewState(CJExperience.State state, CJExperience experience) {
    enableMicroJobSelection = experience != null && experience.getMacroJob() != null;
    switch (state) {
      case EDIT_EXPERIENCE_WITHOUT_INFO:
        updateViewForEditExperienceWithoutInfo(experience);
        break;
      case EDIT_EXPERIENCE_COMPLETE_INFO:
        updateViewForEditExperienceWithCompleteInfo(experience);
        break;
      case NEW_EXPERIENCE:
        updateViewForNewExperience();
        break;
      case NEW_EXPERIENCE_WITHOUT_INFO:
        updateViewForNewExperienceWithoutInfo();
        break;
      case NEW_EXPERIENCE_WITH_COMPLETE_INFO:
        updateViewForNewExperienceWithCompleteInfo();
        break;
      case EXPERIENCE_WITH_FUNCTION:
        updateViewForExperienceWithFunction(experience);
        break;
      case EXPERIENCE_WITH_COMPANY:
        updateViewForExperienceWithCompany(experience);
        break;
      case EXPERIENCE_WITH_DESCRIPTION:
        updateViewForExperienceWithDescription(experience);
        break;
      case EXPERIENCE_WITH_FUNCTION_AND_COMPANY:
        updateViewForExperienceWithFunctionAndCompany(experience);
        break;
      case EXPERIENCE_WITH_FUNCTION_AND_DESCRIPTION:
        updateViewForExperienceWithFunctionAndDescription(experience);
        break;
      case EXPERIENCE_WITH_COMPANY_AND_DESCRIPTION:
        updateViewForExperienceWithCompanyAndDescription(experience);
        break;
      case EXPERIENCE_WITH_COMPLETE_INFO:
        updateViewForExperienceWithCompleteInfo(experience);
        break;
      case EXPERIENCE_WITHOUT_INFO:
        updateViewForExperienceWithoutInfo(experience);
        break;
      default:
        break;
    }
  }

  /**
   * The read-only states share one order: disable editing, apply the common loaded setup, then
   * toggle the loaded boxes. Here all extra information is hidden, including moreInfoLayout, which
   * the common setup had just shown.
   */
  private void updateViewForExperienceWithoutInfo(CJExperience experience) {
    disableEditionAfterStateChanged();
    updateViewCommonForLoadedExperience(experience);
    descriptionLayout.setVisibility(GONE);
    companyLayoutLoaded.setVisibility(GONE);
    functionLayoutLoaded.setVisibility(GONE);
    moreInfoLayout.setVisibility(GONE);
  }

  /**
   * Reads getMicroJob().getTitle(), so the experience must have a micro job. The description is
   * switched to its read-only style before its text is set.
   */
  private void updateViewForExperienceWithCompleteInfo(CJExperience experience) {
    disableDescriptionField();
    disableEditionAfterStateChanged();
    updateViewCommonForLoadedExperience(experience);
    setUpcompanyBox();
    setUpMicroBox(experience);
    companyLayoutLoaded.setVisibility(VISIBLE);
    functionLayoutLoaded.setVisibility(VISIBLE);
    descriptionLayout.setVisibility(VISIBLE);
    companyLoadedText.setText(experience.getCompany());
    functionLoadedText.setText(experience.getMicroJob().getTitle());
    descriptionCountEditText.setText(experience.getDescription());
  }

  private void updateViewForExperienceWithCompanyAndDescription(CJExperience experience) {
    disableDescriptionField();
    disableEditionAfterStateChanged();
    updateViewCommonForLoadedExperience(experience);
    functionLayoutLoaded.setVisibility(GONE);
    descriptionLayout.setVisibility(VISIBLE);
    companyLayoutLoaded.setVisibility(VISIBLE);
    descriptionCountEditText.setText(experience.getDescription());
    companyLoadedText.setText(experience.getCompany());

    // Weight 1 lets the single visible loaded box fill its row. No method here resets the weight,
    // so it stays 1 in later states.
    LinearLayout.LayoutParams lpFunction =
        (LinearLayout.LayoutParams) companyLayoutLoaded.getLayoutParams();
    lpFunction.weight = 1f;
    companyLayoutLoaded.requestLayout();
  }

  private void updateViewForExperienceWithFunctionAndDescription(CJExperience experience) {
    disableDescriptionField();
    disableEditionAfterStateChanged();
    updateViewCommonForLoadedExperience(experience);
    companyLayoutLoaded.setVisibility(GONE);
    descriptionLayout.setVisibility(VISIBLE);
    functionLayoutLoaded.setVisibility(VISIBLE);
    descriptionCountEditText.setText(experience.getDescription());
    functionLoadedText.setText(experience.getMicroJob().getTitle());

    LinearLayout.LayoutParams lpFunction =
        (LinearLayout.LayoutParams) functionLayoutLoaded.getLayoutParams();
    lpFunction.weight = 1f;
    functionLayoutLoaded.requestLayout();
  }

  /**
   * Both loaded boxes are shown without changing their weights. The description is hidden rather
   * than switched to read-only.
   */
  private void updateViewForExperienceWithFunctionAndCompany(CJExperience experience) {
    disableEditionAfterStateChanged();
    updateViewCommonForLoadedExperience(experience);
    descriptionLayout.setVisibility(GONE);
    companyLayoutLoaded.setVisibility(VISIBLE);
    functionLayoutLoaded.setVisibility(VISIBLE);
    companyLoadedText.setText(experience.getCompany());
    functionLoadedText.setText(experience.getMicroJob().getTitle());
  }

  /**
   * moreInfoLayout is hidden last because the common setup, through setUpcompanyBox, has just made
   * it visible.
   */
  private void updateViewForExperienceWithDescription(CJExperience experience) {
    disableDescriptionField();
    disableEditionAfterStateChanged();
    updateViewCommonForLoadedExperience(experience);
    companyLayoutLoaded.setVisibility(GONE);
    functionLayoutLoaded.setVisibility(GONE);
    descriptionLayout.setVisibility(VISIBLE);
    descriptionCountEditText.setText(experience.getDescription());
    moreInfoLayout.setVisibility(GONE);
  }

  private void updateViewForExperienceWithCompany(CJExperience experience) {
    disableEditionAfterStateChanged();
    updateViewCommonForLoadedExperience(experience);
    functionLayoutLoaded.setVisibility(GONE);
    companyLayoutLoaded.setVisibility(VISIBLE);
    descriptionLayout.setVisibility(GONE);
    companyLoadedText.setText(experience.getCompany());

    LinearLayout.LayoutParams lpFunction =
        (LinearLayout.LayoutParams) companyLayoutLoaded.getLayoutParams();
    lpFunction.weight = 1f;
    companyLayoutLoaded.requestLayout();
  }

  /**
   * Needs a non-null micro job, whose title fills the single loaded function box.
   */
  private void updateViewForExperienceWithFunction(CJExperience experience) {
    disableEditionAfterStateChanged();
    updateViewCommonForLoadedExperience(experience);
    functionLayoutLoaded.setVisibility(VISIBLE);
    companyLayoutLoaded.setVisibility(GONE);
    descriptionLayout.setVisibility(GONE);
    functionLoadedText.setText(experience.getMicroJob().getTitle());

    LinearLayout.LayoutParams lpFunction =
        (LinearLayout.LayoutParams) functionLayoutLoaded.getLayoutParams();
    lpFunction.weight = 1f;
    functionLayoutLoaded.requestLayout();
  }

  /**
   * Shared base for read-only states. setUpcompanyBox makes moreInfoLayout visible, and then the
   * editable company and micro-job boxes are hidden, leaving room for the loaded views. The circle
   * is filled from the stored months and then locked.
   */
  private void updateViewCommonForLoadedExperience(CJExperience experience) {
    setVisibility(VISIBLE);
    setUpcompanyBox();
    companyLayout.setVisibility(GONE);
    microfunctionLayout.setVisibility(GONE);
    experienceCircleView.initializeWithValues(
        CJExperience.getTimeValueFromIntMonths(experience.getMonths()));
    circleDividers.setVisibility(GONE);
    experienceCircleView.disableEdition();
  }

  /**
   * Edit mode for an experience with details. The circle is set through setUpWithValues, and its
   * selected section picks the subtitle: section 0 shows months, any other section shows years.
   * With section 0 and TimeValue NONE, the save/cancel row is hidden again. A field whose has*
   * check fails keeps whatever text it already held.
   */
  private void updateViewForEditExperienceWithCompleteInfo(CJExperience experience) {
    showEditModeMoreInfoFields();
    enableDescriptionField();
    moreInfoButton.setVisibility(GONE);
    buttonsLayout.setVisibility(VISIBLE);
    experienceCircleView.enableEdition();
    circleDividers.setVisibility(VISIBLE);
    setUpcompanyBox();
    setUpMicroBox(experience);

    CJExperience.TimeValue timeValue =
        CJExperience.getTimeValueFromIntMonths(experience.getMonths());
    experienceCircleView.setUpWithValues(timeValue);

    if (experienceCircleView.getSectionSelected() == 0) {
      experienceCircleView.setSubtitle(getResources().getString(R.string.months));
      if (timeValue == CJExperience.TimeValue.NONE) {
        buttonsLayout.setVisibility(GONE);
      }
    } else {
      experienceCircleView.setSubtitle(getResources().getString(R.string.experience_years));
    }

    if (experience.hasCompany()) {
      companyCountEditText.setText(experience.getCompany());
    }

    if (experience.hasMicroJob()) {
      microfunctionText.setText(experience.getMicroJob().getTitle());
    }

    if (experience.hasDescription()) {
      descriptionCountEditText.setText(experience.getDescription());
    }
  }

  /**
   * showEditModeMoreInfoFields makes the inner boxes visible, and hideMoreInfoFields then hides
   * their containers, so the boxes only appear once more info is requested. The subtitle is always
   * years, whatever the months.
   */
  private void updateViewForEditExperienceWithoutInfo(CJExperience experience) {
    showEditModeMoreInfoFields();
    enableDescriptionField();
    buttonsLayout.setVisibility(VISIBLE);
    experienceCircleView.enableEdition();
    circleDividers.setVisibility(VISIBLE);
    showMoreInfoNotLoaded();
    hideMoreInfoFields();

    CJExperience.TimeValue timeValue =
        CJExperience.getTimeValueFromIntMonths(experience.getMonths());
    experienceCircleView.initializeWithValues(timeValue);
    experienceCircleView.setSubtitle(getResources().getString(R.string.experience_years));
  }

  /**
   * Swaps the read-only loaded boxes for the editable ones and shows every container.
   */
  private void showEditModeMoreInfoFields() {
    functionLayoutLoaded.setVisibility(GONE);
    companyLayoutLoaded.setVisibility(GONE);
    moreInfoLayout.setVisibility(VISIBLE);
    microfunctionLayout.setVisibility(VISIBLE);
    companyLayout.setVisibility(VISIBLE);
    descriptionLayout.setVisibility(VISIBLE);
  }

  /**
   * showMoreInfoFields hides the more-info button. When the circle has no section, the save/cancel
   * row is hidden until onExperienceTimeSelected shows it.
   */
  private void updateViewForNewExperienceWithCompleteInfo() {
    showMoreInfoFields();
    setVisibility(VISIBLE);
    if (getSectionSelected() == -1) {
      buttonsLayout.setVisibility(GONE);
    }
    showEditModeMoreInfoFields();
    showMoreInfoNotLoaded();
    circleDividers.setVisibility(VISIBLE);
  }

  /**
   * Restores the circle before reading its section, so the -1 check sees the restored state.
   */
  private void updateViewForNewExperienceWithoutInfo() {
    hideMoreInfoFields();
    experienceCircleView.restore();
    setVisibility(VISIBLE);
    if (getSectionSelected() == -1) {
      buttonsLayout.setVisibility(GONE);
    }
    circleDividers.setVisibility(VISIBLE);
  }

  /**
   * Resets the circle and description as for the other new states, but hides the whole block. It
   * stays hidden until another state calls setVisibility(VISIBLE).
   */
  private void updateViewForNewExperience() {
    hideMoreInfoFields();
    experienceCircleView.restore();
    if (getSectionSelected() == -1) {
      buttonsLayout.setVisibility(GONE);
    }
    setVisibility(GONE);
    circleDividers.setVisibility(VISIBLE);
    enableDescriptionField();
  }

  /**
   * Puts the empty-field look on both editable boxes: gray backgrounds, with the micro-job icon
   * shown.
   */
  private void showMoreInfoNotLoaded() {
    companyLayout.setBackgroundResource(R.drawable.experience_gray_background);
    microfunctionLayout.setBackgroundResource(R.drawable.experience_gray_background);
    microfunctionIcon.setVisibility(VISIBLE);
  }

  /**
   * Also makes moreInfoLayout visible as a side effect. Non-null company text gets the darker
   * color and left alignment; null text is centered.
   */
  private void setUpcompanyBox() {
    moreInfoLayout.setVisibility(VISIBLE);
    companyLayout.setBackgroundResource(R.drawable.experience_gray_background);

    if (companyCountEditText.getText() != null) {
      companyCountEditText.setTextColor(
          ContextCompat.getColor(getContext(), R.color.text_gray_1));
      companyCountEditText.getEditText().setBackgroundResource(R.drawable.edittext_background);
      companyCountEditText.setInnerGravity(Gravity.LEFT);
    } else {
      companyCountEditText.getEditText().setBackgroundResource(R.drawable.edittext_background);
      companyCountEditText.setInnerGravity(Gravity.CENTER);
    }
  }

  /**
   * Three cases: with no experience, the new-box style; with an experience lacking a micro job,
   * the empty edit style; otherwise, the filled style with the job's title. The first two apply
   * identical settings.
   */
  private void setUpMicroBox(@NonNull final CJExperience experience) {
    if (experience != null) {
      CJMicroJob microJob = experience.getMicroJob();
      if (microJob == null) {
        setUpMicroBoxEditEmpty();
      } else {
        setUpMicroBoxEditFilled(microJob.getTitle());
      }
    } else {
      setUpMicroBoxNew();
    }
  }

  private void setUpMicroBoxNew() {
    microfunctionLayout.setBackgroundResource(R.drawable.experience_gray_background);
    microfunctionIcon.setVisibility(VISIBLE);
    microfunctionText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_2));
    microfunctionText.setGravity(Gravity.CENTER);
    microfunctionLayout.setGravity(Gravity.CENTER);
  }

  private void setUpMicroBoxEditEmpty() {
    microfunctionLayout.setBackgroundResource(R.drawable.experience_gray_background);
    microfunctionIcon.setVisibility(VISIBLE);
    microfunctionText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_2));
    microfunctionText.setGravity(Gravity.CENTER);
    microfunctionLayout.setGravity(Gravity.CENTER);
  }

  /**
   * Writes the title into the label, hides the placeholder icon and left-aligns the text, the same
   * look as after a picker selection.
   */
  private void setUpMicroBoxEditFilled(@NonNull final String microJobName) {
    microfunctionLayout.setBackgroundResource(R.drawable.experience_gray_background);
    microfunctionIcon.setVisibility(GONE);
    microfunctionText.setText(microJobName);
    microfunctionText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_1));
    microfunctionText.setGravity(Gravity.LEFT);
    microfunctionLayout.setGravity(Gravity.LEFT);
  }

  /**
   * Read-only look: transparent background, 14 text size and no padding, so the description reads
   * as plain text.
   */
  private void disableDescriptionField() {
    descriptionCountEditText.disable(android.R.color.transparent);
    descriptionCountEditText
        .setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_0));
    descriptionCountEditText.setInnerTextSize(14);
    descriptionCountEditText.setInnerPadding(0, 0, 0, 0);
  }

  /**
   * Editable look: gray background, 16 text size and 10dp padding on every side, undoing
   * disableDescriptionField.
   */
  private void enableDescriptionField() {
    descriptionCountEditText.enableWithDrawable(R.drawable.experience_gray_background);
    descriptionCountEditText
        .setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_1));
    descriptionCountEditText.setInnerTextSize(16);
    int padding = (int) DeviceUtils.dpToPx(getContext(), 10);
    descriptionCountEditText.setInnerPadding(padding, padding, padding, padding);
  }

  /**
   * Hides both the more-info button and the save/cancel row and locks the circle, so a loaded
   * experience offers no editing controls.
   */
  private void disableEditionAfterStateChanged() {
    moreInfoButton.setVisibility(GONE);
    buttonsLayout.setVisibility(GONE);
    experienceCircleView.disableEdition();
  }

  public void setOnExperienceStateChanged(
      IOnExperienceStateChanged onExperienceStateChanged) {
    this.onExperienceStateChanged = onExperienceStateChanged;
  }

  public void setOnTimeUnitAndValueSelected(
      CustomExperienceCircleView.IOnTimeUnitAndValueSelected onTimeUnitAndValueSelected) {
    this.onTimeUnitAndValueSelected = onTimeUnitAndValueSelected;
  }

  /**
   * TimeValue NONE hides the save/cancel row, and any other value shows it. The outer listener is
   * then told, and the more-info button is clicked in code. performClick calls the click listener
   * even when the button is GONE, so this always reaches onClick's more-info case, which does
   * something only when a state listener is set.
   */
  @Override
  public void onExperienceTimeSelected(CJExperience.TimeUnit timeUnit,
      CJExperience.TimeValue timeValue) {

    if (timeValue == CJExperience.TimeValue.NONE) {
      buttonsLayout.setVisibility(GONE);
    } else {
      buttonsLayout.setVisibility(VISIBLE);
    }

    if (onTimeUnitAndValueSelected != null) {
      onTimeUnitAndValueSelected.onExperienceTimeSelected(timeUnit, timeValue);
    }

    if (moreInfoButton != null) {
      moreInfoButton.performClick();
    }
  }

  /**
   * Returns an empty string only when the field itself is null; otherwise it returns the trimmed
   * text.
   */
  public String getCompany() {
    return companyCountEditText != null ? companyCountEditText.getText().toString().trim() : "";
  }

  public String getDescription() {
    return descriptionCountEditText != null ? descriptionCountEditText.getText().toString().trim()
        : "";
  }

  /**
   * Returns the label untrimmed. Cancel clears the label but not selectedMicroJob, so the two can
   * disagree.
   */
  public String getMicrofunction() {
    return microfunctionText != null ? microfunctionText.getText().toString() : "";
  }

  public CJMicroJob getSelectedMicroJob() {
    return selectedMicroJob;
  }

  /**
   * Implemented by the host that opens the micro-job picker dialog.
   */
  public interface IOnMicroJobInfoDialogClick {
    void onMicroJobSelectionDialogClick();
  }

  public IOnMicroJobInfoDialogClick getOnMicroJobInfoDialogClick() {
    return onMicroJobInfoDialogClick;
  }

  public void setOnMicroJobInfoDialogClick(
      IOnMicroJobInfoDialogClick onMicroJobInfoDialogClick) {
    this.onMicroJobInfoDialogClick = onMicroJobInfoDialogClick;
  }

  /**
   * A cancelled pick leaves both the selection and the label unchanged.
   */
  @Override
  public void onMicroJobSelectionCanceled() {
  }

  /**
   * Null results are ignored. Only the label text changes; the box keeps its current icon and
   * alignment, unlike onMicroJobSelected.
   */
  @Override
  public void onMicroJobCreated(CJMicroJob newMicroJob) {
    if (newMicroJob != null) {
      selectedMicroJob = newMicroJob;
      microfunctionText.setText(selectedMicroJob.getTitle());
    }
  }

  /**
   * Null results are ignored. A valid job is stored, and the box switches to the filled style
   * showing its title.
   */
  @Override
  public void onMicroJobSelected(CJMicroJob microJob) {
    if (microJob != null) {
      selectedMicroJob = microJob;
      setUpMicroBoxEditFilled(microJob.getTitle());
    }
  }
}

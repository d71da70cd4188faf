/*
 * Holds typed references to the views of the include_required_card_experience layout: a
 * ConstraintLayout card with company, job title, description, start and end date fields, a
 * position picker and a working-here switch. Both inflate overloads end in bind, which looks up
 * every child by id and only then builds the instance through the private constructor. A missing
 * child stops binding with a NullPointerException naming its id, so a finished binding holds no
 * null field.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.input.CustomNonEditableTextInputLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once in the constructor, but the views it points to are the live,
 * mutable views of the inflated tree, not copies.
 */
public final class IncludeRequiredCardExperienceBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which the ViewBinding interface requires; it is the
   * card's top-level ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomNonEditableTextInputLayout cnetilPosition;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etEndDate;

  @NonNull
  public final EditText etJobDescription;

  @NonNull
  public final EditText etJobTitle;

  @NonNull
  public final EditText etStartDate;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final Switch switchWorkingHere;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextInputLayout tilCompanyName;

  @NonNull
  public final TextInputLayout tilEndDate;

  @NonNull
  public final TextInputLayout tilJobDescription;

  @NonNull
  public final TextInputLayout tilJobTitle;

  @NonNull
  public final TextInputLayout tilStartDate;

  @NonNull
  public final TextView tvJobTitleAssistive;

  /**
   * Private so that bind is the only way to build an instance, which means each argument has
   * already passed its null check.
   */
  private IncludeRequiredCardExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNonEditableTextInputLayout cnetilPosition, @NonNull EditText etCompanyName,
      @NonNull EditText etEndDate, @NonNull EditText etJobDescription,
      @NonNull EditText etJobTitle, @NonNull EditText etStartDate,
      @NonNull Guideline guidelineVertical, @NonNull Switch switchWorkingHere,
      @NonNull TextView textView, @NonNull TextInputLayout tilCompanyName,
      @NonNull TextInputLayout tilEndDate, @NonNull TextInputLayout tilJobDescription,
      @NonNull TextInputLayout tilJobTitle, @NonNull TextInputLayout tilStartDate,
      @NonNull TextView tvJobTitleAssistive) {
    this.rootView = rootView;
    this.cnetilPosition = cnetilPosition;
    this.etCompanyName = etCompanyName;
    this.etEndDate = etEndDate;
    this.etJobDescription = etJobDescription;
    this.etJobTitle = etJobTitle;
    this.etStartDate = etStartDate;
    this.guidelineVertical = guidelineVertical;
    this.switchWorkingHere = switchWorkingHere;
    this.textView = textView;
    this.tilCompanyName = tilCompanyName;
    this.tilEndDate = tilEndDate;
    this.tilJobDescription = tilJobDescription;
    this.tilJobTitle = tilJobTitle;
    this.tilStartDate = tilStartDate;
    this.tvJobTitleAssistive = tvJobTitleAssistive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static IncludeRequiredCardExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params;
   * attaching is done separately with addView. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static IncludeRequiredCardExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_required_card_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated card root: the views are searched under it, and the final cast
   * requires a ConstraintLayout or it throws ClassCastException.
   */
  @NonNull
  public static IncludeRequiredCardExperienceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Any break skips the return and falls through to the error path, so only the first missing id
    // in lookup order is reported. Example: if both et_end_date and til_start_date are absent, the
    // message names et_end_date, because it is checked earlier.
    missingId: {
      id = R.id.cnetil_position;
      CustomNonEditableTextInputLayout cnetilPosition = rootView.findViewById(id);
      if (cnetilPosition == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = rootView.findViewById(id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_end_date;
      EditText etEndDate = rootView.findViewById(id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.et_job_description;
      EditText etJobDescription = rootView.findViewById(id);
      if (etJobDescription == null) {
        break missingId;
      }

      id = R.id.et_job_title;
      EditText etJobTitle = rootView.findViewById(id);
      if (etJobTitle == null) {
        break missingId;
      }

      id = R.id.et_start_date;
      EditText etStartDate = rootView.findViewById(id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = rootView.findViewById(id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.switch_working_here;
      Switch switchWorkingHere = rootView.findViewById(id);
      if (switchWorkingHere == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.til_company_name;
      TextInputLayout tilCompanyName = rootView.findViewById(id);
      if (tilCompanyName == null) {
        break missingId;
      }

      id = R.id.til_end_date;
      TextInputLayout tilEndDate = rootView.findViewById(id);
      if (tilEndDate == null) {
        break missingId;
      }

      id = R.id.til_job_description;
      TextInputLayout tilJobDescription = rootView.findViewById(id);
      if (tilJobDescription == null) {
        break missingId;
      }

      id = R.id.til_job_title;
      TextInputLayout tilJobTitle = rootView.findViewById(id);
      if (tilJobTitle == null) {
        break missingId;
      }

      id = R.id.til_start_date;
      TextInputLayout tilStartDate = rootView.findViewById(id);
      if (tilStartDate == null) {
        break missingId;
      }

      id = R.id.tv_job_title_assistive;
      TextView tvJobTitleAssistive = rootView.findViewById(id);
      if (tvJobTitleAssistive == null) {
        break missingId;
      }

      return new IncludeRequiredCardExperienceBinding((ConstraintLayout) rootView, cnetilPosition,
          etCompanyName, etEndDate, etJobDescription, etJobTitle, etStartDate, guidelineVertical,
          switchWorkingHere, textView, tilCompanyName, tilEndDate, tilJobDescription, tilJobTitle,
          tilStartDate, tvJobTitleAssistive);
    }
    // id still holds the lookup that failed; getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

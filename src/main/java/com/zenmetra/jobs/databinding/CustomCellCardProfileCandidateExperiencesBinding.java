/*
 * Maps the candidate-experience profile cell to fields: a RelativeLayout root holding nine
 * required views, namely a CustomCircleProgress, an icon, an inner RelativeLayout, four
 * CustomTextView fields and two plain TextView fields for the experience value and unit. inflate
 * builds the tree without attaching it, adds it to the parent when attachToParent is true, and
 * hands the root to bind. bind finds the nine views by id in the order written and builds the
 * binding only after all are found, otherwise throwing with the resource name of the first missing
 * id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCircleProgress;
import com.zenmetra.jobs.common.view.CustomTextView;

public final class CustomCellCardProfileCandidateExperiencesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomCircleProgress ccpExperienceTime;

  @NonNull
  public final ImageView ivCellCardIcon;

  /**
   * A child found by id, distinct from rootView, although both are RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlExperienceTime;

  @NonNull
  public final CustomTextView tvCellCardProfileCompany;

  @NonNull
  public final CustomTextView tvCellCardProfileDescription;

  @NonNull
  public final TextView tvCellCardProfileExperienceUnit;

  @NonNull
  public final TextView tvCellCardProfileExperienceValue;

  @NonNull
  public final CustomTextView tvCellCardProfileTags;

  @NonNull
  public final CustomTextView tvCellCardProfileTitle;

  /**
   * Private; bind is its only caller and reaches it only when all nine lookups succeeded, so no
   * field is ever null.
   */
  private CustomCellCardProfileCandidateExperiencesBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomCircleProgress ccpExperienceTime, @NonNull ImageView ivCellCardIcon,
      @NonNull RelativeLayout rlExperienceTime, @NonNull CustomTextView tvCellCardProfileCompany,
      @NonNull CustomTextView tvCellCardProfileDescription,
      @NonNull TextView tvCellCardProfileExperienceUnit,
      @NonNull TextView tvCellCardProfileExperienceValue,
      @NonNull CustomTextView tvCellCardProfileTags,
      @NonNull CustomTextView tvCellCardProfileTitle) {
    this.rootView = rootView;
    this.ccpExperienceTime = ccpExperienceTime;
    this.ivCellCardIcon = ivCellCardIcon;
    this.rlExperienceTime = rlExperienceTime;
    this.tvCellCardProfileCompany = tvCellCardProfileCompany;
    this.tvCellCardProfileDescription = tvCellCardProfileDescription;
    this.tvCellCardProfileExperienceUnit = tvCellCardProfileExperienceUnit;
    this.tvCellCardProfileExperienceValue = tvCellCardProfileExperienceValue;
    this.tvCellCardProfileTags = tvCellCardProfileTags;
    this.tvCellCardProfileTitle = tvCellCardProfileTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCellCardProfileCandidateExperiencesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCellCardProfileCandidateExperiencesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params for
    // that parent without adding it; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_cell_card_profile_candidate_experiences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCellCardProfileCandidateExperiencesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed check breaks out with id holding the id just tried, skipping the return; with
    // tv_cell_card_profile_tags and iv_cell_card_icon both absent, the message names
    // iv_cell_card_icon, since it is checked second and the tags view eighth.
    missingId: {
      id = R.id.ccp_experience_time;
      // The result is cast at each assignment, so a view whose id matches but whose class does
      // not, such as a plain TextView under tv_cell_card_profile_title, fails with
      // ClassCastException rather than the missing-view message.
      CustomCircleProgress ccpExperienceTime = rootView.findViewById(id);
      if (ccpExperienceTime == null) {
        break missingId;
      }

      id = R.id.iv_cell_card_icon;
      ImageView ivCellCardIcon = rootView.findViewById(id);
      if (ivCellCardIcon == null) {
        break missingId;
      }

      id = R.id.rl_experience_time;
      RelativeLayout rlExperienceTime = rootView.findViewById(id);
      if (rlExperienceTime == null) {
        break missingId;
      }

      id = R.id.tv_cell_card_profile_company;
      CustomTextView tvCellCardProfileCompany = rootView.findViewById(id);
      if (tvCellCardProfileCompany == null) {
        break missingId;
      }

      id = R.id.tv_cell_card_profile_description;
      CustomTextView tvCellCardProfileDescription = rootView.findViewById(id);
      if (tvCellCardProfileDescription == null) {
        break missingId;
      }

      id = R.id.tv_cell_card_profile_experience_unit;
      TextView tvCellCardProfileExperienceUnit = rootView.findViewById(id);
      if (tvCellCardProfileExperienceUnit == null) {
        break missingId;
      }

      id = R.id.tv_cell_card_profile_experience_value;
      TextView tvCellCardProfileExperienceValue = rootView.findViewById(id);
      if (tvCellCardProfileExperienceValue == null) {
        break missingId;
      }

      id = R.id.tv_cell_card_profile_tags;
      CustomTextView tvCellCardProfileTags = rootView.findViewById(id);
      if (tvCellCardProfileTags == null) {
        break missingId;
      }

      id = R.id.tv_cell_card_profile_title;
      CustomTextView tvCellCardProfileTitle = rootView.findViewById(id);
      if (tvCellCardProfileTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child lookup, so a wrong root type
      // surfaces last.
      return new CustomCellCardProfileCandidateExperiencesBinding((RelativeLayout) rootView,
          ccpExperienceTime, ivCellCardIcon, rlExperienceTime, tvCellCardProfileCompany,
          tvCellCardProfileDescription, tvCellCardProfileExperienceUnit,
          tvCellCardProfileExperienceValue, tvCellCardProfileTags, tvCellCardProfileTitle);
    }
    // The message joins the fixed prefix with the full resource name, giving text such as Missing
    // required view with ID: <package>:id/ccp_experience_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

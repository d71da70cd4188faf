/*
 * Holds typed references to every view of one candidate list row, so an adapter can fill the row
 * without repeated id lookups. Both inflate methods create the row view and pass it to bind, and
 * bind can also be given a view inflated elsewhere. bind looks up each child by id and returns a
 * complete instance, or throws if any child is missing, so no field is ever null. The root
 * RelativeLayout is stored twice, as rootView and as layoutCellCandidate. All fields are final and
 * set once in the private constructor.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCircleImageView;
import com.zenmetra.jobs.common.view.CustomExpirationTimerView;

public final class AdapterCandidatesListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so a layout whose root is
   * another type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelector;

  @NonNull
  public final CustomCircleImageView civCandidateProfilePicture;

  @NonNull
  public final CustomExpirationTimerView customStateView;

  @NonNull
  public final ImageView ivResponseTime;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout layoutCellCandidate;

  @NonNull
  public final ConstraintLayout layoutResponseTime;

  @NonNull
  public final RelativeLayout rlCandidateProfilePictureLayout;

  @NonNull
  public final TextView textViewResponseTime;

  @NonNull
  public final TextView tvCandidateExperienceYears;

  @NonNull
  public final TextView tvCandidateName;

  @NonNull
  public final TextView tvCandidateSkills;

  @NonNull
  public final View vSeparatorLine;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private AdapterCandidatesListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSelector, @NonNull CustomCircleImageView civCandidateProfilePicture,
      @NonNull CustomExpirationTimerView customStateView, @NonNull ImageView ivResponseTime,
      @NonNull RelativeLayout layoutCellCandidate, @NonNull ConstraintLayout layoutResponseTime,
      @NonNull RelativeLayout rlCandidateProfilePictureLayout,
      @NonNull TextView textViewResponseTime, @NonNull TextView tvCandidateExperienceYears,
      @NonNull TextView tvCandidateName, @NonNull TextView tvCandidateSkills,
      @NonNull View vSeparatorLine) {
    this.rootView = rootView;
    this.cbSelector = cbSelector;
    this.civCandidateProfilePicture = civCandidateProfilePicture;
    this.customStateView = customStateView;
    this.ivResponseTime = ivResponseTime;
    this.layoutCellCandidate = layoutCellCandidate;
    this.layoutResponseTime = layoutResponseTime;
    this.rlCandidateProfilePictureLayout = rlCandidateProfilePictureLayout;
    this.textViewResponseTime = textViewResponseTime;
    this.tvCandidateExperienceYears = tvCandidateExperienceYears;
    this.tvCandidateName = tvCandidateName;
    this.tvCandidateSkills = tvCandidateSkills;
    this.vSeparatorLine = vSeparatorLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCandidatesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are not resolved against any
    // container, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCandidatesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the returned view is
    // the row's own root and not the parent; a non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.adapter_candidates_list_item, parent, false);
    if (attachToParent) {
      // parent is used here without a check, so it must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and reports only the first one missing: if both
   * tv_candidate_name and tv_candidate_skills are absent, the message names only
   * tv_candidate_name. findViewById also matches the root view itself, so the search covers the
   * whole subtree.
   */
  @NonNull
  public static AdapterCandidatesListItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.cb_selector;
      CheckBox cbSelector = rootView.findViewById(id);
      if (cbSelector == null) {
        break missingId;
      }

      id = R.id.civ_candidate_profile_picture;
      CustomCircleImageView civCandidateProfilePicture = rootView.findViewById(id);
      if (civCandidateProfilePicture == null) {
        break missingId;
      }

      id = R.id.custom_state_view;
      CustomExpirationTimerView customStateView = rootView.findViewById(id);
      if (customStateView == null) {
        break missingId;
      }

      id = R.id.iv_response_time;
      ImageView ivResponseTime = rootView.findViewById(id);
      if (ivResponseTime == null) {
        break missingId;
      }

      // No lookup takes place and id is not changed here, because the root is passed in and cannot
      // be missing.
      RelativeLayout layoutCellCandidate = (RelativeLayout) rootView;

      id = R.id.layout_response_time;
      ConstraintLayout layoutResponseTime = rootView.findViewById(id);
      if (layoutResponseTime == null) {
        break missingId;
      }

      id = R.id.rl_candidate_profile_picture_layout;
      RelativeLayout rlCandidateProfilePictureLayout = rootView.findViewById(id);
      if (rlCandidateProfilePictureLayout == null) {
        break missingId;
      }

      id = R.id.textView_response_time;
      TextView textViewResponseTime = rootView.findViewById(id);
      if (textViewResponseTime == null) {
        break missingId;
      }

      id = R.id.tv_candidate_experience_years;
      TextView tvCandidateExperienceYears = rootView.findViewById(id);
      if (tvCandidateExperienceYears == null) {
        break missingId;
      }

      id = R.id.tv_candidate_name;
      TextView tvCandidateName = rootView.findViewById(id);
      if (tvCandidateName == null) {
        break missingId;
      }

      id = R.id.tv_candidate_skills;
      TextView tvCandidateSkills = rootView.findViewById(id);
      if (tvCandidateSkills == null) {
        break missingId;
      }

      id = R.id.v_separator_line;
      View vSeparatorLine = rootView.findViewById(id);
      if (vSeparatorLine == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts apply to the same
      // object.
      return new AdapterCandidatesListItemBinding((RelativeLayout) rootView, cbSelector,
          civCandidateProfilePicture, customStateView, ivResponseTime, layoutCellCandidate,
          layoutResponseTime, rlCandidateProfilePictureLayout, textViewResponseTime,
          tvCandidateExperienceYears, tvCandidateName, tvCandidateSkills, vSeparatorLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; an id
    // with no resource name would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

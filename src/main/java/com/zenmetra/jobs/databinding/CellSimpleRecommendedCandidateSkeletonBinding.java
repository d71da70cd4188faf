/*
 * Binds the cell_simple_recommended_candidate_skeleton layout, a ConstraintLayout with a circular
 * image, three plain views named as empty distance, experiences and name, and a separator line.
 * The inflate overloads create the tree and pass its root to bind. bind checks each child id in
 * turn and either returns the binding or throws naming the first absent one. The root is exposed a
 * second time through the container field.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCircleImageView;

public final class CellSimpleRecommendedCandidateSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCircleImageView ccivCandidateProfileImage;

  /**
   * Same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout clCellCandidateSkeletonContainer;

  @NonNull
  public final View vCandidateEmptyDistance;

  @NonNull
  public final View vCandidateEmptyExperiences;

  @NonNull
  public final View vCandidateEmptyName;

  @NonNull
  public final View vSeparatorLine;

  private CellSimpleRecommendedCandidateSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCircleImageView ccivCandidateProfileImage,
      @NonNull ConstraintLayout clCellCandidateSkeletonContainer,
      @NonNull View vCandidateEmptyDistance, @NonNull View vCandidateEmptyExperiences,
      @NonNull View vCandidateEmptyName, @NonNull View vSeparatorLine) {
    this.rootView = rootView;
    this.ccivCandidateProfileImage = ccivCandidateProfileImage;
    this.clCellCandidateSkeletonContainer = clCellCandidateSkeletonContainer;
    this.vCandidateEmptyDistance = vCandidateEmptyDistance;
    this.vCandidateEmptyExperiences = vCandidateEmptyExperiences;
    this.vCandidateEmptyName = vCandidateEmptyName;
    this.vSeparatorLine = vSeparatorLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSimpleRecommendedCandidateSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSimpleRecommendedCandidateSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the skeleton's own root, which bind needs; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.cell_simple_recommended_candidate_skeleton, parent, false
    );
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSimpleRecommendedCandidateSkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cciv_candidate_profile_image;
      CustomCircleImageView ccivCandidateProfileImage = rootView.findViewById(id);
      if (ccivCandidateProfileImage == null) {
        break missingId;
      }

      // Cast directly from rootView with no id check, so a root that is not a ConstraintLayout
      // throws ClassCastException here, before any later lookup runs.
      ConstraintLayout clCellCandidateSkeletonContainer = (ConstraintLayout) rootView;

      // These three views are typed as plain View, so any widget class under these ids passes.
      id = R.id.v_candidate_empty_distance;
      View vCandidateEmptyDistance = rootView.findViewById(id);
      if (vCandidateEmptyDistance == null) {
        break missingId;
      }

      id = R.id.v_candidate_empty_experiences;
      View vCandidateEmptyExperiences = rootView.findViewById(id);
      if (vCandidateEmptyExperiences == null) {
        break missingId;
      }

      id = R.id.v_candidate_empty_name;
      View vCandidateEmptyName = rootView.findViewById(id);
      if (vCandidateEmptyName == null) {
        break missingId;
      }

      id = R.id.v_separator_line;
      View vSeparatorLine = rootView.findViewById(id);
      if (vSeparatorLine == null) {
        break missingId;
      }

      return new CellSimpleRecommendedCandidateSkeletonBinding((ConstraintLayout) rootView,
          ccivCandidateProfileImage, clCellCandidateSkeletonContainer, vCandidateEmptyDistance,
          vCandidateEmptyExperiences, vCandidateEmptyName, vSeparatorLine);
    }
    // id holds the last id assigned before the break, e.g. R.id.v_candidate_empty_name when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

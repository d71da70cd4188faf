/*
 * Binds the cell_simple_recommended_candidate layout, which shows a candidate's picture, name,
 * skills, experience years and distance, plus a separator line. inflate builds the RelativeLayout
 * tree and delegates to bind. bind resolves six children by id and takes the root itself as the
 * cell container. A binding is returned only when every lookup succeeds; otherwise a
 * NullPointerException names the first id not found.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCircleImageView;

public final class CellSimpleRecommendedCandidateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomCircleImageView civCandidateProfilePicture;

  /**
   * Refers to the same object as getRoot, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout clCandidateCellContainer;

  @NonNull
  public final RelativeLayout rlCandidateImageContainer;

  @NonNull
  public final TextView tvCandidateDistance;

  @NonNull
  public final TextView tvCandidateExperienceYears;

  @NonNull
  public final TextView tvCandidateName;

  @NonNull
  public final TextView tvCandidateSkills;

  @NonNull
  public final View vSeparatorLine;

  private CellSimpleRecommendedCandidateBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomCircleImageView civCandidateProfilePicture,
      @NonNull RelativeLayout clCandidateCellContainer,
      @NonNull RelativeLayout rlCandidateImageContainer, @NonNull TextView tvCandidateDistance,
      @NonNull TextView tvCandidateExperienceYears, @NonNull TextView tvCandidateName,
      @NonNull TextView tvCandidateSkills, @NonNull View vSeparatorLine) {
    this.rootView = rootView;
    this.civCandidateProfilePicture = civCandidateProfilePicture;
    this.clCandidateCellContainer = clCandidateCellContainer;
    this.rlCandidateImageContainer = rlCandidateImageContainer;
    this.tvCandidateDistance = tvCandidateDistance;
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
  public static CellSimpleRecommendedCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSimpleRecommendedCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the new cell's own root, which inflate returns only when attachToRoot is false,
    // so attaching is left to the next step.
    View root = inflater.inflate(R.layout.cell_simple_recommended_candidate, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSimpleRecommendedCandidateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves the id of the view that was not found.
      id = R.id.civ_candidate_profile_picture;
      CustomCircleImageView civCandidateProfilePicture = rootView.findViewById(id);
      if (civCandidateProfilePicture == null) {
        break missingId;
      }

      // The container is the root view itself, so there is no lookup or null check and id is left
      // unchanged; a later failure still reports the later view's id. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout clCandidateCellContainer = (RelativeLayout) rootView;

      id = R.id.rl_candidate_image_container;
      RelativeLayout rlCandidateImageContainer = rootView.findViewById(id);
      if (rlCandidateImageContainer == null) {
        break missingId;
      }

      id = R.id.tv_candidate_distance;
      TextView tvCandidateDistance = rootView.findViewById(id);
      if (tvCandidateDistance == null) {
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
      // Typed as plain View, so any widget class with this id satisfies the lookup.
      View vSeparatorLine = rootView.findViewById(id);
      if (vSeparatorLine == null) {
        break missingId;
      }

      return new CellSimpleRecommendedCandidateBinding((RelativeLayout) rootView,
          civCandidateProfilePicture, clCandidateCellContainer, rlCandidateImageContainer,
          tvCandidateDistance, tvCandidateExperienceYears, tvCandidateName, tvCandidateSkills,
          vSeparatorLine);
    }
    // Example: if only tv_candidate_skills is absent, the five earlier lookups pass and the
    // message ends with id/tv_candidate_skills.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

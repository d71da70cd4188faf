/*
 * Binds the public profile include, a LinearLayout root with an experience list card and three
 * simple cards for education, empty experience and languages. It uses the same card ids as the
 * full candidate profile binding but has no about-me card, so this layout need not contain one.
 * inflate hands the new root to bind, which resolves all four cards or throws for the first one
 * missing.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomProfileExperienceListCard;
import com.zenmetra.jobs.common.view.CustomProfileSimpleCard;

public final class IncludeCandidatePublicProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required alongside cpscIncludeProfileExperienceEmpty; bind fails unless both are present in
   * the layout.
   */
  @NonNull
  public final CustomProfileExperienceListCard cplcIncludeProfileExperience;

  @NonNull
  public final CustomProfileSimpleCard cpscIncludeProfileEducation;

  @NonNull
  public final CustomProfileSimpleCard cpscIncludeProfileExperienceEmpty;

  @NonNull
  public final CustomProfileSimpleCard cpscIncludeProfileLanguages;

  private IncludeCandidatePublicProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CustomProfileExperienceListCard cplcIncludeProfileExperience,
      @NonNull CustomProfileSimpleCard cpscIncludeProfileEducation,
      @NonNull CustomProfileSimpleCard cpscIncludeProfileExperienceEmpty,
      @NonNull CustomProfileSimpleCard cpscIncludeProfileLanguages) {
    this.rootView = rootView;
    this.cplcIncludeProfileExperience = cplcIncludeProfileExperience;
    this.cpscIncludeProfileEducation = cpscIncludeProfileEducation;
    this.cpscIncludeProfileExperienceEmpty = cpscIncludeProfileExperienceEmpty;
    this.cpscIncludeProfileLanguages = cpscIncludeProfileLanguages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCandidatePublicProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCandidatePublicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below, so the value handed to
    // bind is the root, not the parent.
    View root = inflater.inflate(R.layout.include_candidate_public_profile, parent, false);
    // Calling with attachToParent true requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCandidatePublicProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still names the card that came back
    // null, searched in the order experience list, education, empty experience, languages.
    missingId: {
      id = R.id.cplc_include_profile_experience;
      CustomProfileExperienceListCard cplcIncludeProfileExperience = rootView.findViewById(id);
      if (cplcIncludeProfileExperience == null) {
        break missingId;
      }

      // findViewById searches only under this rootView, so a matching id elsewhere in the screen,
      // such as in another profile include, is never returned here.
      id = R.id.cpsc_include_profile_education;
      CustomProfileSimpleCard cpscIncludeProfileEducation = rootView.findViewById(id);
      if (cpscIncludeProfileEducation == null) {
        break missingId;
      }

      id = R.id.cpsc_include_profile_experience_empty;
      CustomProfileSimpleCard cpscIncludeProfileExperienceEmpty = rootView.findViewById(id);
      if (cpscIncludeProfileExperienceEmpty == null) {
        break missingId;
      }

      id = R.id.cpsc_include_profile_languages;
      CustomProfileSimpleCard cpscIncludeProfileLanguages = rootView.findViewById(id);
      if (cpscIncludeProfileLanguages == null) {
        break missingId;
      }

      // The root is cast only after every card is found, so a wrong root type shows up as
      // ClassCastException only when no card is missing.
      return new IncludeCandidatePublicProfileBinding((LinearLayout) rootView,
          cplcIncludeProfileExperience, cpscIncludeProfileEducation,
          cpscIncludeProfileExperienceEmpty, cpscIncludeProfileLanguages);
    }
    // Builds the message from the id's resource name, so the exception identifies the missing card
    // by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

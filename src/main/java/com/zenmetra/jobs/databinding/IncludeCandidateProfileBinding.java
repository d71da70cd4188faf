/*
 * Binds the candidate profile include, a LinearLayout root holding an experience list card and
 * four simple cards (about me, education, empty experience, languages). inflate yields the root
 * and bind resolves all five cards before constructing the private instance, so each field is
 * non-null. A layout lacking any one card cannot be bound, and bind throws naming the first card
 * not found.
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

public final class IncludeCandidateProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this list card and cpscIncludeProfileExperienceEmpty are required lookups, so the layout
   * must contain both views for bind to succeed.
   */
  @NonNull
  public final CustomProfileExperienceListCard cplcIncludeProfileExperience;

  @NonNull
  public final CustomProfileSimpleCard cpscIncludeProfileAboutMe;

  @NonNull
  public final CustomProfileSimpleCard cpscIncludeProfileEducation;

  @NonNull
  public final CustomProfileSimpleCard cpscIncludeProfileExperienceEmpty;

  @NonNull
  public final CustomProfileSimpleCard cpscIncludeProfileLanguages;

  private IncludeCandidateProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CustomProfileExperienceListCard cplcIncludeProfileExperience,
      @NonNull CustomProfileSimpleCard cpscIncludeProfileAboutMe,
      @NonNull CustomProfileSimpleCard cpscIncludeProfileEducation,
      @NonNull CustomProfileSimpleCard cpscIncludeProfileExperienceEmpty,
      @NonNull CustomProfileSimpleCard cpscIncludeProfileLanguages) {
    this.rootView = rootView;
    this.cplcIncludeProfileExperience = cplcIncludeProfileExperience;
    this.cpscIncludeProfileAboutMe = cpscIncludeProfileAboutMe;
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
  public static IncludeCandidateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCandidateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the returned view stays the layout's root; the parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.include_candidate_profile, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCandidateProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run experience list, about me, education, empty experience, languages. The first
    // null jumps to the throw with id still set to that card's id.
    missingId: {
      // The same ids are used by IncludeCandidatePublicProfileBinding. Each bind searches only its
      // own root, so the shared ids do not clash between the two layouts.
      id = R.id.cplc_include_profile_experience;
      CustomProfileExperienceListCard cplcIncludeProfileExperience = rootView.findViewById(id);
      if (cplcIncludeProfileExperience == null) {
        break missingId;
      }

      id = R.id.cpsc_include_profile_about_me;
      CustomProfileSimpleCard cpscIncludeProfileAboutMe = rootView.findViewById(id);
      if (cpscIncludeProfileAboutMe == null) {
        break missingId;
      }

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

      // The root is cast only here, after all five lookups. A non-LinearLayout root with every
      // card present fails with ClassCastException at this point, while one missing a card gets
      // the missing-id exception first.
      return new IncludeCandidateProfileBinding((LinearLayout) rootView,
          cplcIncludeProfileExperience, cpscIncludeProfileAboutMe, cpscIncludeProfileEducation,
          cpscIncludeProfileExperienceEmpty, cpscIncludeProfileLanguages);
    }
    // Maps the failing id to its resource name, for example the languages card's entry when that
    // card is absent, and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

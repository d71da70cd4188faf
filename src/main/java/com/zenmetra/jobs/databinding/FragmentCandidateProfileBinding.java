/*
 * Gives typed access to the candidate profile layout. Its RelativeLayout root holds a header, an
 * info banner and a level card. For each of education, experiences and languages, it also holds a
 * RelativeLayout container, one or more cards and a CustomEmptyClickableView. inflate turns
 * fragment_candidate_profile into views and passes the root to bind. bind looks up sixteen
 * children by ID in a fixed order, and any failure ends the search with a NullPointerException
 * naming that ID. Only then does it cast the root, which also fills rlProfileContainer, so all
 * seventeen public fields end up non-null.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomHeaderCandidateProfile;
import com.zenmetra.jobs.common.view.CustomProfileExperienceListCard;
import com.zenmetra.jobs.common.view.CustomProfileItemListCard;
import com.zenmetra.jobs.common.view.CustomProfileLevelCard;
import com.zenmetra.jobs.common.view.CustomProfileSimpleCard;
import com.zenmetra.jobs.common.view.CustomSwitchCard;
import com.zenmetra.jobs.common.view.emptyview.CustomEmptyClickableView;
import com.zenmetra.jobs.common.view.topBanner.CustomInfoTopBannerView;

public final class FragmentCandidateProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEmptyClickableView cecvEducation;

  @NonNull
  public final CustomEmptyClickableView cecvExperiences;

  @NonNull
  public final CustomEmptyClickableView cecvLanguages;

  @NonNull
  public final CustomHeaderCandidateProfile chcpCandidateProfileHeader;

  @NonNull
  public final CustomInfoTopBannerView citbvInfoBanner;

  @NonNull
  public final CustomProfileItemListCard cpilcEducation;

  /**
   * This view and cpscIncludeProfileLanguages are distinct views of different types with separate
   * IDs, and bind requires both.
   */
  @NonNull
  public final CustomProfileItemListCard cpilcIncludeProfileLanguages2;

  @NonNull
  public final CustomProfileExperienceListCard cplcIncludeProfileExperience;

  @NonNull
  public final CustomProfileLevelCard cplcProfileLevel;

  @NonNull
  public final CustomProfileSimpleCard cpscIncludeProfileLanguages;

  /**
   * The two switch cards share the CustomSwitchCard type and are told apart only by ID. Swapping
   * their IDs in the layout would swap these fields without any error.
   */
  @NonNull
  public final CustomSwitchCard cscSwitchCardExperiences;

  @NonNull
  public final CustomSwitchCard cscSwitchCardLanguages;

  @NonNull
  public final LinearLayout llProfileContentContainer;

  @NonNull
  public final RelativeLayout rlEducationContainer;

  @NonNull
  public final RelativeLayout rlExperiencesContainer;

  @NonNull
  public final RelativeLayout rlLanguagesContainer;

  /**
   * Not looked up: bind fills it with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlProfileContainer;

  /**
   * Private and called only from bind, once all sixteen lookups succeeded. Several adjacent
   * parameters share a type, such as the three CustomEmptyClickableView ones, so reordering
   * arguments would still compile but pair views with the wrong fields.
   */
  private FragmentCandidateProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEmptyClickableView cecvEducation,
      @NonNull CustomEmptyClickableView cecvExperiences,
      @NonNull CustomEmptyClickableView cecvLanguages,
      @NonNull CustomHeaderCandidateProfile chcpCandidateProfileHeader,
      @NonNull CustomInfoTopBannerView citbvInfoBanner,
      @NonNull CustomProfileItemListCard cpilcEducation,
      @NonNull CustomProfileItemListCard cpilcIncludeProfileLanguages2,
      @NonNull CustomProfileExperienceListCard cplcIncludeProfileExperience,
      @NonNull CustomProfileLevelCard cplcProfileLevel,
      @NonNull CustomProfileSimpleCard cpscIncludeProfileLanguages,
      @NonNull CustomSwitchCard cscSwitchCardExperiences,
      @NonNull CustomSwitchCard cscSwitchCardLanguages,
      @NonNull LinearLayout llProfileContentContainer,
      @NonNull RelativeLayout rlEducationContainer,
      @NonNull RelativeLayout rlExperiencesContainer,
      @NonNull RelativeLayout rlLanguagesContainer,
      @NonNull RelativeLayout rlProfileContainer) {
    this.rootView = rootView;
    this.cecvEducation = cecvEducation;
    this.cecvExperiences = cecvExperiences;
    this.cecvLanguages = cecvLanguages;
    this.chcpCandidateProfileHeader = chcpCandidateProfileHeader;
    this.citbvInfoBanner = citbvInfoBanner;
    this.cpilcEducation = cpilcEducation;
    this.cpilcIncludeProfileLanguages2 = cpilcIncludeProfileLanguages2;
    this.cplcIncludeProfileExperience = cplcIncludeProfileExperience;
    this.cplcProfileLevel = cplcProfileLevel;
    this.cpscIncludeProfileLanguages = cpscIncludeProfileLanguages;
    this.cscSwitchCardExperiences = cscSwitchCardExperiences;
    this.cscSwitchCardLanguages = cscSwitchCardLanguages;
    this.llProfileContentContainer = llProfileContentContainer;
    this.rlEducationContainer = rlEducationContainer;
    this.rlExperiencesContainer = rlExperiencesContainer;
    this.rlLanguagesContainer = rlLanguagesContainer;
    this.rlProfileContainer = rlProfileContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCandidateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching and makes it return the layout root; a non-null
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_candidate_profile, parent, false);
    // addView is called on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidateProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Every step sets id before its lookup, so after a break id is the ID that failed. For
      // example, if only cecv_languages is absent, the two earlier empty views were found, id
      // equals R.id.cecv_languages, and the thirteen later lookups never run.
      id = R.id.cecv_education;
      CustomEmptyClickableView cecvEducation = rootView.findViewById(id);
      if (cecvEducation == null) {
        break missingId;
      }

      id = R.id.cecv_experiences;
      CustomEmptyClickableView cecvExperiences = rootView.findViewById(id);
      if (cecvExperiences == null) {
        break missingId;
      }

      id = R.id.cecv_languages;
      CustomEmptyClickableView cecvLanguages = rootView.findViewById(id);
      if (cecvLanguages == null) {
        break missingId;
      }

      id = R.id.chcp_candidate_profile_header;
      CustomHeaderCandidateProfile chcpCandidateProfileHeader = rootView.findViewById(id);
      if (chcpCandidateProfileHeader == null) {
        break missingId;
      }

      id = R.id.citbv_info_banner;
      CustomInfoTopBannerView citbvInfoBanner = rootView.findViewById(id);
      if (citbvInfoBanner == null) {
        break missingId;
      }

      id = R.id.cpilc_education;
      CustomProfileItemListCard cpilcEducation = rootView.findViewById(id);
      if (cpilcEducation == null) {
        break missingId;
      }

      id = R.id.cpilc_include_profile_languages2;
      // findViewById returns the declared type through an implicit cast, so a view with this ID of
      // another class throws ClassCastException here instead of being reported as absent.
      CustomProfileItemListCard cpilcIncludeProfileLanguages2 = rootView.findViewById(id);
      if (cpilcIncludeProfileLanguages2 == null) {
        break missingId;
      }

      id = R.id.cplc_include_profile_experience;
      CustomProfileExperienceListCard cplcIncludeProfileExperience = rootView.findViewById(id);
      if (cplcIncludeProfileExperience == null) {
        break missingId;
      }

      id = R.id.cplc_profile_level;
      CustomProfileLevelCard cplcProfileLevel = rootView.findViewById(id);
      if (cplcProfileLevel == null) {
        break missingId;
      }

      id = R.id.cpsc_include_profile_languages;
      CustomProfileSimpleCard cpscIncludeProfileLanguages = rootView.findViewById(id);
      if (cpscIncludeProfileLanguages == null) {
        break missingId;
      }

      id = R.id.csc_switch_card_experiences;
      CustomSwitchCard cscSwitchCardExperiences = rootView.findViewById(id);
      if (cscSwitchCardExperiences == null) {
        break missingId;
      }

      id = R.id.csc_switch_card_languages;
      CustomSwitchCard cscSwitchCardLanguages = rootView.findViewById(id);
      if (cscSwitchCardLanguages == null) {
        break missingId;
      }

      id = R.id.ll_profile_content_container;
      LinearLayout llProfileContentContainer = rootView.findViewById(id);
      if (llProfileContentContainer == null) {
        break missingId;
      }

      id = R.id.rl_education_container;
      RelativeLayout rlEducationContainer = rootView.findViewById(id);
      if (rlEducationContainer == null) {
        break missingId;
      }

      id = R.id.rl_experiences_container;
      RelativeLayout rlExperiencesContainer = rootView.findViewById(id);
      if (rlExperiencesContainer == null) {
        break missingId;
      }

      id = R.id.rl_languages_container;
      RelativeLayout rlLanguagesContainer = rootView.findViewById(id);
      if (rlLanguagesContainer == null) {
        break missingId;
      }

      // Done after the lookups, so a root of the wrong type raises ClassCastException only when
      // all sixteen children were found. A child that is absent is reported first.
      RelativeLayout rlProfileContainer = (RelativeLayout) rootView;

      // The argument list must follow the constructor's parameter order exactly, because
      // misordering neighbours of the same type would still compile.
      return new FragmentCandidateProfileBinding((RelativeLayout) rootView, cecvEducation,
          cecvExperiences, cecvLanguages, chcpCandidateProfileHeader, citbvInfoBanner,
          cpilcEducation, cpilcIncludeProfileLanguages2, cplcIncludeProfileExperience,
          cplcProfileLevel, cpscIncludeProfileLanguages, cscSwitchCardExperiences,
          cscSwitchCardLanguages, llProfileContentContainer, rlEducationContainer,
          rlExperiencesContainer, rlLanguagesContainer, rlProfileContainer);
    }
    // Turns the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

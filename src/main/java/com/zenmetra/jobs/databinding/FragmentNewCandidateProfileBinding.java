/*
 * Binds the candidate-profile layout to typed references for its RelativeLayout root and eight
 * children. These are a chat button, a candidate header, list cards for education, languages and
 * experiences, and one simple card per section named as its empty variant. inflate builds the tree
 * and hands it to bind, which looks up the eight ids in a fixed order and constructs the binding
 * only if all are present. Each section's list card and empty card are held at once, and no
 * visibility is set here.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomHeaderCandidateOfferProfile;
import com.zenmetra.jobs.common.view.CustomProfileExperienceListCard;
import com.zenmetra.jobs.common.view.CustomProfileItemListCard;
import com.zenmetra.jobs.common.view.CustomProfileSimpleCard;
import com.lorvovik.components.library.buttons.ButtonBlueLoadingWithContainer;

public final class FragmentNewCandidateProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById is generic, so each assignment in bind casts implicitly. A view at bblwc_chat of
   * another class throws ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final ButtonBlueLoadingWithContainer bblwcChat;

  @NonNull
  public final CustomHeaderCandidateOfferProfile chcpCandidateHeader;

  @NonNull
  public final CustomProfileItemListCard cpilcEducation;

  @NonNull
  public final CustomProfileItemListCard cpilcLanguages;

  @NonNull
  public final CustomProfileExperienceListCard cplcExperiences;

  /**
   * The three simple cards are separate views from the list cards of the same section. Both kinds
   * are required, so a layout dropping either one fails bind.
   */
  @NonNull
  public final CustomProfileSimpleCard cpscEducationEmpty;

  @NonNull
  public final CustomProfileSimpleCard cpscExperiencesEmpty;

  @NonNull
  public final CustomProfileSimpleCard cpscLanguagesEmpty;

  private FragmentNewCandidateProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonBlueLoadingWithContainer bblwcChat,
      @NonNull CustomHeaderCandidateOfferProfile chcpCandidateHeader,
      @NonNull CustomProfileItemListCard cpilcEducation,
      @NonNull CustomProfileItemListCard cpilcLanguages,
      @NonNull CustomProfileExperienceListCard cplcExperiences,
      @NonNull CustomProfileSimpleCard cpscEducationEmpty,
      @NonNull CustomProfileSimpleCard cpscExperiencesEmpty,
      @NonNull CustomProfileSimpleCard cpscLanguagesEmpty) {
    this.rootView = rootView;
    this.bblwcChat = bblwcChat;
    this.chcpCandidateHeader = chcpCandidateHeader;
    this.cpilcEducation = cpilcEducation;
    this.cpilcLanguages = cpilcLanguages;
    this.cplcExperiences = cplcExperiences;
    this.cpscEducationEmpty = cpscEducationEmpty;
    this.cpscExperiencesEmpty = cpscExperiencesEmpty;
    this.cpscLanguagesEmpty = cpscLanguagesEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCandidateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCandidateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; addView attaches the root, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_candidate_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCandidateProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order matters for the error: of the eight required lookups, the first absent id in this
    // order is the one named. For example, a layout lacking both cpilc_languages and
    // cpsc_education_empty reports cpilc_languages.
    missingId: {
      id = R.id.bblwc_chat;
      ButtonBlueLoadingWithContainer bblwcChat = rootView.findViewById(id);
      if (bblwcChat == null) {
        break missingId;
      }

      id = R.id.chcp_candidate_header;
      CustomHeaderCandidateOfferProfile chcpCandidateHeader = rootView.findViewById(id);
      if (chcpCandidateHeader == null) {
        break missingId;
      }

      id = R.id.cpilc_education;
      CustomProfileItemListCard cpilcEducation = rootView.findViewById(id);
      if (cpilcEducation == null) {
        break missingId;
      }

      id = R.id.cpilc_languages;
      CustomProfileItemListCard cpilcLanguages = rootView.findViewById(id);
      if (cpilcLanguages == null) {
        break missingId;
      }

      id = R.id.cplc_experiences;
      CustomProfileExperienceListCard cplcExperiences = rootView.findViewById(id);
      if (cplcExperiences == null) {
        break missingId;
      }

      id = R.id.cpsc_education_empty;
      CustomProfileSimpleCard cpscEducationEmpty = rootView.findViewById(id);
      if (cpscEducationEmpty == null) {
        break missingId;
      }

      id = R.id.cpsc_experiences_empty;
      CustomProfileSimpleCard cpscExperiencesEmpty = rootView.findViewById(id);
      if (cpscExperiencesEmpty == null) {
        break missingId;
      }

      id = R.id.cpsc_languages_empty;
      CustomProfileSimpleCard cpscLanguagesEmpty = rootView.findViewById(id);
      if (cpscLanguagesEmpty == null) {
        break missingId;
      }

      // Arguments are matched by position in field order. Swapping two same-typed arguments, such
      // as cpilcEducation and cpilcLanguages, would still compile but bind the wrong views.
      return new FragmentNewCandidateProfileBinding((RelativeLayout) rootView, bblwcChat,
          chcpCandidateHeader, cpilcEducation, cpilcLanguages, cplcExperiences, cpscEducationEmpty,
          cpscExperiencesEmpty, cpscLanguagesEmpty);
    }
    // Resolves the numeric id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout_required_cards_experience_fragment layout: a LinearLayout root with a
 * CustomBanner and an ExperienceFormView. Both inflate overloads lead to bind. bind looks up the
 * banner first and then the form. It throws a NullPointerException naming whichever id is missing
 * first.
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
import com.zenmetra.jobs.candidate.experience.newexperience.ExperienceFormView;
import com.lorvovik.components.library.banner.CustomBanner;

public final class LayoutRequiredCardsExperienceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomBanner bannerViewExperienceCard;

  @NonNull
  public final ExperienceFormView viewExperienceCard;

  private LayoutRequiredCardsExperienceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBanner bannerViewExperienceCard,
      @NonNull ExperienceFormView viewExperienceCard) {
    this.rootView = rootView;
    this.bannerViewExperienceCard = bannerViewExperienceCard;
    this.viewExperienceCard = viewExperienceCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequiredCardsExperienceFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates without a parent or attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequiredCardsExperienceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params. Attaching is the separate step below, where a null
    // parent with attachToParent true would fail in addView.
    View root = inflater.inflate(R.layout.layout_required_cards_experience_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequiredCardsExperienceFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The banner is checked first. If both views are missing, the message names
      // banner_view_experience_card.
      id = R.id.banner_view_experience_card;
      CustomBanner bannerViewExperienceCard = rootView.findViewById(id);
      if (bannerViewExperienceCard == null) {
        break missingId;
      }

      // Reached only when the banner was found, so a failure here always reports
      // view_experience_card.
      id = R.id.view_experience_card;
      ExperienceFormView viewExperienceCard = rootView.findViewById(id);
      if (viewExperienceCard == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups succeed.
      return new LayoutRequiredCardsExperienceFragmentBinding((LinearLayout) rootView,
          bannerViewExperienceCard, viewExperienceCard);
    }
    // Builds the message from the resource name of the id kept in id at the moment of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

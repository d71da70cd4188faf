/*
 * Wraps an inflated ScrollView layout containing two CustomLanguageInfoCard views, one for
 * selecting a language and one for its level. bind finds the level card first, then the select
 * card, and throws a NullPointerException naming whichever is missing first. Only when both are
 * found does it build the binding. The fields hold direct references to the cards, so callers need
 * no further lookups.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomLanguageInfoCard;

public final class FragmentAddNewLanguageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomLanguageInfoCard clicLevelLanguageCard;

  @NonNull
  public final CustomLanguageInfoCard clicSelectLanguageCard;

  private FragmentAddNewLanguageBinding(@NonNull ScrollView rootView,
      @NonNull CustomLanguageInfoCard clicLevelLanguageCard,
      @NonNull CustomLanguageInfoCard clicSelectLanguageCard) {
    this.rootView = rootView;
    this.clicLevelLanguageCard = clicLevelLanguageCard;
    this.clicSelectLanguageCard = clicSelectLanguageCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_add_new_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewLanguageBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.clic_level_language_card;
      CustomLanguageInfoCard clicLevelLanguageCard = rootView.findViewById(id);
      if (clicLevelLanguageCard == null) {
        break missingId;
      }

      id = R.id.clic_select_language_card;
      CustomLanguageInfoCard clicSelectLanguageCard = rootView.findViewById(id);
      if (clicSelectLanguageCard == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast.
      return new FragmentAddNewLanguageBinding((ScrollView) rootView, clicLevelLanguageCard,
          clicSelectLanguageCard);
    }
    // For example, if the level card is present but the select card is not, id here is the select
    // card's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

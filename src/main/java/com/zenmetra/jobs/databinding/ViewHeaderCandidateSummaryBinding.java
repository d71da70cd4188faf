/*
 * Binds the view_header_candidate_summary layout to three non-null CustomTextBelowIcon fields
 * under a LinearLayout root. inflate builds the tree and calls bind, which checks the three ids in
 * order and throws with the first missing id.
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
import com.zenmetra.jobs.common.view.CustomTextBelowIcon;

public final class ViewHeaderCandidateSummaryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three fields are set once from bind's lookups and are never null in a built instance.
   */
  @NonNull
  public final CustomTextBelowIcon summaryExperience;

  @NonNull
  public final CustomTextBelowIcon summaryLanguages;

  @NonNull
  public final CustomTextBelowIcon summaryTitles;

  private ViewHeaderCandidateSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextBelowIcon summaryExperience,
      @NonNull CustomTextBelowIcon summaryLanguages,
      @NonNull CustomTextBelowIcon summaryTitles) {
    this.rootView = rootView;
    this.summaryExperience = summaryExperience;
    this.summaryLanguages = summaryLanguages;
    this.summaryTitles = summaryTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderCandidateSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderCandidateSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root is returned. Attaching happens here
    // only when asked, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_header_candidate_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderCandidateSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if summary_languages is absent, the second step breaks with id equal to
    // R.id.summary_languages, and summary_titles is never looked up.
    missingId: {
      id = R.id.summary_experience;
      CustomTextBelowIcon summaryExperience = rootView.findViewById(id);
      if (summaryExperience == null) {
        break missingId;
      }

      id = R.id.summary_languages;
      CustomTextBelowIcon summaryLanguages = rootView.findViewById(id);
      if (summaryLanguages == null) {
        break missingId;
      }

      id = R.id.summary_titles;
      CustomTextBelowIcon summaryTitles = rootView.findViewById(id);
      if (summaryTitles == null) {
        break missingId;
      }

      // Reached only when all three views are found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewHeaderCandidateSummaryBinding((LinearLayout) rootView, summaryExperience,
          summaryLanguages, summaryTitles);
    }
    // Converts the failed id into its full resource name for the NullPointerException message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

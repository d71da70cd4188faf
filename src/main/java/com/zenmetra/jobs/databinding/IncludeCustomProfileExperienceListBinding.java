/*
 * Binds the experience list include, a LinearLayout root with an inner list LinearLayout and two
 * TextViews for adding an entry and for empty text. bind takes the root produced by inflate,
 * resolves the three children in order and returns the binding only when all exist; otherwise it
 * throws naming the first one missing.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class IncludeCustomProfileExperienceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, since bind fills it by casting rootView.
   */
  @NonNull
  public final LinearLayout llFuckYou;

  @NonNull
  public final LinearLayout llListExperiences;

  @NonNull
  public final TextView tvAddNewExperience;

  @NonNull
  public final TextView tvEmptyText;

  private IncludeCustomProfileExperienceListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFuckYou, @NonNull LinearLayout llListExperiences,
      @NonNull TextView tvAddNewExperience, @NonNull TextView tvEmptyText) {
    this.rootView = rootView;
    this.llFuckYou = llFuckYou;
    this.llListExperiences = llListExperiences;
    this.tvAddNewExperience = tvAddNewExperience;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCustomProfileExperienceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must add the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCustomProfileExperienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that bind receives the inflated root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.include_custom_profile_experience_list, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCustomProfileExperienceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even if a child is also missing.
      LinearLayout llFuckYou = (LinearLayout) rootView;

      // The list container is checked first, then the add-new text, then the empty text; a break
      // leaves id on the first one not found.
      id = R.id.ll_list_experiences;
      LinearLayout llListExperiences = rootView.findViewById(id);
      if (llListExperiences == null) {
        break missingId;
      }

      id = R.id.tv_add_new_experience;
      TextView tvAddNewExperience = rootView.findViewById(id);
      if (tvAddNewExperience == null) {
        break missingId;
      }

      // tv_empty_text is also looked up by IncludeCustomProfileListCardBinding. Because each
      // search is limited to its own root, both layouts can reuse the id.
      id = R.id.tv_empty_text;
      TextView tvEmptyText = rootView.findViewById(id);
      if (tvEmptyText == null) {
        break missingId;
      }

      return new IncludeCustomProfileExperienceListBinding((LinearLayout) rootView, llFuckYou,
          llListExperiences, tvAddNewExperience, tvEmptyText);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

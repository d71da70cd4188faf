/*
 * Binds the profile list card include, a LinearLayout root with an items LinearLayout, a link
 * TextView and an empty-text TextView, as non-null final fields. inflate passes the new root to
 * bind, which checks the three children in order and builds the binding only when all are found.
 * The private constructor makes bind the single path to an instance.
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

public final class IncludeCustomProfileListCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, filled by casting the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout llListCardContainer;

  @NonNull
  public final LinearLayout llListItems;

  @NonNull
  public final TextView tvCardLink;

  @NonNull
  public final TextView tvEmptyText;

  private IncludeCustomProfileListCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llListCardContainer, @NonNull LinearLayout llListItems,
      @NonNull TextView tvCardLink, @NonNull TextView tvEmptyText) {
    this.rootView = rootView;
    this.llListCardContainer = llListCardContainer;
    this.llListItems = llListItems;
    this.tvCardLink = tvCardLink;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCustomProfileListCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCustomProfileListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach forced off, the inflater returns the layout's root even when a parent is given,
    // which bind needs.
    View root = inflater.inflate(R.layout.include_custom_profile_list_card, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCustomProfileListCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-LinearLayout root fails with
      // ClassCastException before any child is checked.
      LinearLayout llListCardContainer = (LinearLayout) rootView;

      // Order is items, link, then empty text; the first missing child stops the search and its id
      // is what the exception reports.
      id = R.id.ll_list_items;
      LinearLayout llListItems = rootView.findViewById(id);
      if (llListItems == null) {
        break missingId;
      }

      id = R.id.tv_card_link;
      TextView tvCardLink = rootView.findViewById(id);
      if (tvCardLink == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = rootView.findViewById(id);
      if (tvEmptyText == null) {
        break missingId;
      }

      return new IncludeCustomProfileListCardBinding((LinearLayout) rootView,
          llListCardContainer, llListItems, tvCardLink, tvEmptyText);
    }
    // Turns the last tried id into its resource name. For example, a layout lacking tv_card_link
    // throws with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

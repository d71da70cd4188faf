/*
 * Binds the custom_empty_clickable_view layout to fields for its description and title TextViews
 * under a LinearLayout root. inflate builds the layout and may add it to a parent. bind then finds
 * the two TextViews by numeric id and returns them together, or throws naming the first id that
 * matched no view.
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

public final class CustomEmptyClickableViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyClickableViewDescription;

  @NonNull
  public final TextView tvEmptyClickableViewTitle;

  private CustomEmptyClickableViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmptyClickableViewDescription, @NonNull TextView tvEmptyClickableViewTitle) {
    this.rootView = rootView;
    this.tvEmptyClickableViewDescription = tvEmptyClickableViewDescription;
    this.tvEmptyClickableViewTitle = tvEmptyClickableViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEmptyClickableViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEmptyClickableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so that bind is given the layout root, not the parent.
    View root = inflater.inflate(R.layout.custom_empty_clickable_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEmptyClickableViewBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The description is checked before the title, so with both absent only this id is reported.
      id = 2131297978;
      TextView tvEmptyClickableViewDescription = rootView.findViewById(id);
      if (tvEmptyClickableViewDescription == null) {
        break missingId;
      }

      id = 2131297979;
      TextView tvEmptyClickableViewTitle = rootView.findViewById(id);
      if (tvEmptyClickableViewTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new CustomEmptyClickableViewBinding((LinearLayout) rootView,
          tvEmptyClickableViewDescription, tvEmptyClickableViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

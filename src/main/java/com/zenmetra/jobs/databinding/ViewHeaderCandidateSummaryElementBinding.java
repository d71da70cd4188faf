/*
 * Binds the view_header_candidate_summary_element layout, an image and a text view under a
 * LinearLayout root, to two non-null fields. inflate creates the tree and passes it to bind, which
 * requires both ids and throws with the first missing one.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class ViewHeaderCandidateSummaryElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both public fields are assigned once from bind and are never null in a built instance.
   */
  @NonNull
  public final ImageView summaryElementImage;

  @NonNull
  public final TextView summaryElementText;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private ViewHeaderCandidateSummaryElementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView summaryElementImage, @NonNull TextView summaryElementText) {
    this.rootView = rootView;
    this.summaryElementImage = summaryElementImage;
    this.summaryElementText = summaryElementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderCandidateSummaryElementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderCandidateSummaryElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that this call returns the element's own root and not
    // parent.
    View root = inflater.inflate(R.layout.view_header_candidate_summary_element, parent, false);
    // When true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderCandidateSummaryElementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if both views are absent, the first step breaks with id equal to
    // R.id.summary_element_image, so only that id is reported.
    missingId: {
      id = R.id.summary_element_image;
      ImageView summaryElementImage = rootView.findViewById(id);
      if (summaryElementImage == null) {
        break missingId;
      }

      id = R.id.summary_element_text;
      TextView summaryElementText = rootView.findViewById(id);
      if (summaryElementText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after both
      // lookups have succeeded.
      return new ViewHeaderCandidateSummaryElementBinding((LinearLayout) rootView,
          summaryElementImage, summaryElementText);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

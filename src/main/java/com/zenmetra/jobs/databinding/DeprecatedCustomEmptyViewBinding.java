/*
 * Gives typed access to the deprecated_custom_empty_view layout: an ImageView and a TextView under
 * a RelativeLayout root. inflate builds the hierarchy and hands it to bind. bind looks up both
 * children by id and, if either is absent, throws a NullPointerException naming the first missing
 * one.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class DeprecatedCustomEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyviewImage;

  @NonNull
  public final TextView emptyviewText;

  private DeprecatedCustomEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyviewImage, @NonNull TextView emptyviewText) {
    this.rootView = rootView;
    this.emptyviewImage = emptyviewImage;
    this.emptyviewText = emptyviewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeprecatedCustomEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeprecatedCustomEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent is used only for layout params; addView
    // attaches afterwards and fails if attachToParent is true but the parent is null.
    View root = inflater.inflate(R.layout.deprecated_custom_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeprecatedCustomEmptyViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported below.
    int id;
    // emptyview_image is looked up first, so if both views are missing, the error names
    // emptyview_image and emptyview_text is never searched.
    missingId: {
      id = R.id.emptyview_image;
      ImageView emptyviewImage = rootView.findViewById(id);
      if (emptyviewImage == null) {
        break missingId;
      }

      id = R.id.emptyview_text;
      TextView emptyviewText = rootView.findViewById(id);
      if (emptyviewText == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a RelativeLayout; another root type throws
      // ClassCastException rather than the missing-view error.
      return new DeprecatedCustomEmptyViewBinding((RelativeLayout) rootView, emptyviewImage,
          emptyviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the custom_tag_view layout: a LinearLayout root holding a removal
 * ImageView and a CustomTextView. inflate creates the hierarchy and passes it to bind, which finds
 * both children by id and throws a NullPointerException naming the first one that is absent.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomTextView;

public final class CustomTagViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tagRemove;

  @NonNull
  public final CustomTextView tagText;

  private CustomTagViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView tagRemove,
      @NonNull CustomTextView tagText) {
    this.rootView = rootView;
    this.tagRemove = tagRemove;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false always goes to the inflater, and the parent only supplies layout
    // params; attaching, if requested, uses addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTagViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // tag_remove is checked before tag_text, so when both are missing the error names
      // tag_remove.
      id = R.id.tag_remove;
      ImageView tagRemove = rootView.findViewById(id);
      if (tagRemove == null) {
        break missingId;
      }

      id = R.id.tag_text;
      CustomTextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      // Binding works only when rootView is itself a LinearLayout, as the root of custom_tag_view
      // is; binding any other root type fails with ClassCastException.
      return new CustomTagViewBinding((LinearLayout) rootView, tagRemove, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the custom_edit_text_clean_basic layout, a LinearLayout holding an ImageView and an
 * EditText, returning both as fields from inflate or bind, or throwing if either id is not found
 * under the root.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomEditTextCleanBasicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cleanImageView;

  @NonNull
  public final EditText editText;

  private CustomEditTextCleanBasicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cleanImageView, @NonNull EditText editText) {
    this.rootView = rootView;
    this.cleanImageView = cleanImageView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditTextCleanBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEditTextCleanBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind works on the layout root; the parent only supplies
    // layout parameters until addView runs.
    View root = inflater.inflate(R.layout.custom_edit_text_clean_basic, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditTextCleanBasicBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the exception.
    int id;
    // cleanImageView is searched before editText, so when both are absent the error names
    // cleanImageView.
    missingId: {
      id = R.id.cleanImageView;
      ImageView cleanImageView = rootView.findViewById(id);
      if (cleanImageView == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CustomEditTextCleanBasicBinding((LinearLayout) rootView, cleanImageView, editText);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

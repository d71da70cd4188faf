/*
 * Collects the views of a text input row under a ConstraintLayout root: an EditText, a
 * TextInputLayout, two icons and an assistive text line. inflate builds the layout and hands the
 * root to bind. bind finds all five children by ID in a fixed order and stops at the first one
 * missing. The resulting object only holds references; it does not change the views.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomNonEditableTextInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconExtra;

  @NonNull
  public final TextInputLayout tilText;

  @NonNull
  public final TextView tvAssistiveText;

  private CustomNonEditableTextInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etText, @NonNull ImageView ivIcon, @NonNull ImageView ivIconExtra,
      @NonNull TextInputLayout tilText, @NonNull TextView tvAssistiveText) {
    this.rootView = rootView;
    this.etText = etText;
    this.ivIcon = ivIcon;
    this.ivIconExtra = ivIconExtra;
    this.tilText = tilText;
    this.tvAssistiveText = tvAssistiveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNonEditableTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNonEditableTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation. The view is added
    // to it afterwards only if attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_non_editable_text_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNonEditableTextInputLayoutBinding bind(@NonNull View rootView) {
    // The lookup order is et_text, iv_icon, iv_icon_extra, til_text, tv_assistive_text. id always
    // holds the ID of the latest lookup, so only the first missing view is reported, by its own
    // name, even if later views are also absent.
    int id;
    missingId: {
      id = R.id.et_text;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_extra;
      ImageView ivIconExtra = rootView.findViewById(id);
      if (ivIconExtra == null) {
        break missingId;
      }

      id = R.id.til_text;
      TextInputLayout tilText = rootView.findViewById(id);
      if (tilText == null) {
        break missingId;
      }

      id = R.id.tv_assistive_text;
      TextView tvAssistiveText = rootView.findViewById(id);
      if (tvAssistiveText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CustomNonEditableTextInputLayoutBinding((ConstraintLayout) rootView, etText, ivIcon,
          ivIconExtra, tilText, tvAssistiveText);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

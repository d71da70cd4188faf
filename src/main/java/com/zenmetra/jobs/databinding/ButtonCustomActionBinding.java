/*
 * Binds the button_custom_action layout: an AppCompatImageView and a TextView under a
 * ConstraintLayout root, with the root also exposed as layoutBackground. inflate produces the
 * tree, and bind finds the image view and text view by id, building the binding only if both
 * exist.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class ButtonCustomActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvButtonLeft;

  @NonNull
  public final ConstraintLayout layoutBackground;

  @NonNull
  public final TextView tvButtonText;

  private ButtonCustomActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imvButtonLeft, @NonNull ConstraintLayout layoutBackground,
      @NonNull TextView tvButtonText) {
    this.rootView = rootView;
    this.imvButtonLeft = imvButtonLeft;
    this.layoutBackground = layoutBackground;
    this.tvButtonText = tvButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCustomActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonCustomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the layout's top view, which bind casts. addView
    // attaches it afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.button_custom_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonCustomActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run image first, then text. If the image is found and the text is missing, id is
    // left at tv_button_text and the exception names it.
    missingId: {
      id = R.id.imv_button_left;
      AppCompatImageView imvButtonLeft = rootView.findViewById(id);
      if (imvButtonLeft == null) {
        break missingId;
      }

      // The background is the root itself, so it is cast rather than found and needs no id; a root
      // that is not a ConstraintLayout fails here.
      ConstraintLayout layoutBackground = (ConstraintLayout) rootView;

      id = R.id.tv_button_text;
      TextView tvButtonText = rootView.findViewById(id);
      if (tvButtonText == null) {
        break missingId;
      }

      return new ButtonCustomActionBinding((ConstraintLayout) rootView, imvButtonLeft,
          layoutBackground, tvButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

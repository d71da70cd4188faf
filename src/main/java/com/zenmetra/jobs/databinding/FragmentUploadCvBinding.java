/*
 * Binds the CV upload layout under a ConstraintLayout root. It holds a CustomLoadingButton, a back
 * ImageView, an email TextInputLayout and two TextViews. inflate builds the tree and passes it to
 * bind. bind checks the five views in a fixed order and throws at the first missing one. Only a
 * full set reaches the constructor, so every public field of a returned binding is non-null.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomLoadingButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentUploadCvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomLoadingButton bSendCV;

  @NonNull
  public final ImageView ivBackButton;

  /**
   * A material TextInputLayout container rather than the text field itself; code that reads or
   * sets text has to go through it to reach its child field.
   */
  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvSubtitle and tvTitle are both TextView and sit next to each other here, so swapping them
   * compiles and binds the wrong views.
   */
  private FragmentUploadCvBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomLoadingButton bSendCV, @NonNull ImageView ivBackButton,
      @NonNull TextInputLayout tilEmail, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bSendCV = bSendCV;
    this.ivBackButton = ivBackButton;
    this.tilEmail = tilEmail;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadCvBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attachment; the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so a true attachToParent with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.fragment_upload_cv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadCvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is b_send_c_v, iv_back_button, til_email, tv_subtitle, tv_title; for example, if only
    // tv_title is missing, all four earlier lookups succeed and id ends at R.id.tv_title.
    missingId: {
      id = R.id.b_send_c_v;
      // A view with this ID that is not a CustomLoadingButton fails the assignment with
      // ClassCastException before the null check.
      CustomLoadingButton bSendCV = rootView.findViewById(R.id.b_send_c_v);
      if (bSendCV == null) {
        break missingId;
      }

      id = R.id.iv_back_button;
      ImageView ivBackButton = rootView.findViewById(R.id.iv_back_button);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = rootView.findViewById(R.id.til_email);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(R.id.tv_subtitle);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all five lookups passed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new FragmentUploadCvBinding((ConstraintLayout) rootView, bSendCV, ivBackButton, tilEmail,
          tvSubtitle, tvTitle);
    }
    // The missing ID is turned into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

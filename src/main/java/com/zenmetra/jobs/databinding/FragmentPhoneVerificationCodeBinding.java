/*
 * Binds the phone verification code layout, whose root is a ConstraintLayout, to typed fields for
 * its button, code input, input layout and three text views. inflate inflates the layout and
 * defers to bind. bind checks each id in turn and builds the instance only when every one is
 * present; otherwise it throws a NullPointerException naming the first missing id. The root view
 * also serves as candidatePhoneContainer.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPhoneVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  /**
   * Always the same object that getRoot returns, because bind assigns it from the root instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout candidatePhoneContainer;

  @NonNull
  public final TextView resendSmsTextview;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextInputEditText tietVerificationCode;

  @NonNull
  public final TextInputLayout tilPhoneCode;

  @NonNull
  public final TextView tvTitle;

  private FragmentPhoneVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSend, @NonNull ConstraintLayout candidatePhoneContainer,
      @NonNull TextView resendSmsTextview, @NonNull TextView textView3,
      @NonNull TextInputEditText tietVerificationCode, @NonNull TextInputLayout tilPhoneCode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.candidatePhoneContainer = candidatePhoneContainer;
    this.resendSmsTextview = resendSmsTextview;
    this.textView3 = textView3;
    this.tietVerificationCode = tietVerificationCode;
    this.tilPhoneCode = tilPhoneCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the LayoutParams. Any attachment goes through addView,
    // so the value handed to bind is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_phone_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneVerificationCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      // No lookup is done for this container, so id keeps its previous value and a missing-view
      // message can never name it. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException before the remaining ids are checked.
      ConstraintLayout candidatePhoneContainer = (ConstraintLayout) rootView;

      id = R.id.resend_sms_textview;
      TextView resendSmsTextview = rootView.findViewById(id);
      if (resendSmsTextview == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // TextInputEditText and TextInputLayout come from the Material library. A view with this id
      // but another type ends in ClassCastException, not the missing-view message.
      id = R.id.tiet_verification_code;
      TextInputEditText tietVerificationCode = rootView.findViewById(id);
      if (tietVerificationCode == null) {
        break missingId;
      }

      id = R.id.til_phone_code;
      TextInputLayout tilPhoneCode = rootView.findViewById(id);
      if (tilPhoneCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time here, so the first two arguments refer to the same object.
      return new FragmentPhoneVerificationCodeBinding((ConstraintLayout) rootView, btnSend,
          candidatePhoneContainer, resendSmsTextview, textView3, tietVerificationCode, tilPhoneCode,
          tvTitle);
    }
    // Resolves the missing id to a resource name such as "com.zenmetra.jobs:id/tv_title" for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

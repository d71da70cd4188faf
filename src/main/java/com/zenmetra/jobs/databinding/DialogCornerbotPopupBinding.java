/*
 * Gives typed access to the dialog_cornerbot_popup layout, whose root is a CardView holding a
 * continue Button, a close ImageButton, a logo ImageView and a CustomTextView message. inflate
 * creates the hierarchy and delegates to bind. bind resolves each child by id in a fixed order and
 * either builds the holder or throws a NullPointerException naming the first missing id. Callers
 * reach the card itself through getRoot.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomTextView;

public final class DialogCornerbotPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button bCornerbotPopupContinueButton;

  @NonNull
  public final ImageButton ibCornerbotPopupClose;

  @NonNull
  public final ImageView ivCornerbotLogo;

  @NonNull
  public final CustomTextView tvCornerbotPopupFqMessage;

  /**
   * Each parameter has a distinct view type, so a misordered argument here fails to compile rather
   * than silently swapping fields.
   */
  private DialogCornerbotPopupBinding(@NonNull CardView rootView,
      @NonNull Button bCornerbotPopupContinueButton, @NonNull ImageButton ibCornerbotPopupClose,
      @NonNull ImageView ivCornerbotLogo, @NonNull CustomTextView tvCornerbotPopupFqMessage) {
    this.rootView = rootView;
    this.bCornerbotPopupContinueButton = bCornerbotPopupContinueButton;
    this.ibCornerbotPopupClose = ibCornerbotPopupClose;
    this.ivCornerbotLogo = ivCornerbotLogo;
    this.tvCornerbotPopupFqMessage = tvCornerbotPopupFqMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCornerbotPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCornerbotPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only shapes the layout params, and addView
    // attaches afterwards when attachToParent is true, throwing if the parent is null.
    View root = inflater.inflate(R.layout.dialog_cornerbot_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCornerbotPopupBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported below.
    int id;
    // The four lookups stop at the first null, so with several views absent only the earliest in
    // this order, starting with b_cornerbot_popup_continue_button, is reported.
    missingId: {
      id = R.id.b_cornerbot_popup_continue_button;
      Button bCornerbotPopupContinueButton = rootView.findViewById(id);
      if (bCornerbotPopupContinueButton == null) {
        break missingId;
      }

      id = R.id.ib_cornerbot_popup_close;
      ImageButton ibCornerbotPopupClose = rootView.findViewById(id);
      if (ibCornerbotPopupClose == null) {
        break missingId;
      }

      id = R.id.iv_cornerbot_logo;
      ImageView ivCornerbotLogo = rootView.findViewById(id);
      if (ivCornerbotLogo == null) {
        break missingId;
      }

      id = R.id.tv_cornerbot_popup_fq_message;
      // findViewById's result is cast to CustomTextView at this assignment, so a view with this id
      // but another class throws ClassCastException instead of taking the missing-id path.
      CustomTextView tvCornerbotPopupFqMessage = rootView.findViewById(id);
      if (tvCornerbotPopupFqMessage == null) {
        break missingId;
      }

      // Unlike most of these bindings, the root is cast to CardView; binding a root of any other
      // type throws ClassCastException here.
      return new DialogCornerbotPopupBinding((CardView) rootView, bCornerbotPopupContinueButton,
          ibCornerbotPopupClose, ivCornerbotLogo, tvCornerbotPopupFqMessage);
    }
    // The thrown message carries the id's resource name, so a missing close button is reported as
    // ib_cornerbot_popup_close rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

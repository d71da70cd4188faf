/*
 * Binds the dialog_not_show_again layout, exposing its checkbox and description text under a
 * LinearLayout root. Callers reach the views through inflate, which creates the tree and calls
 * bind, or through bind on an existing tree; bind looks up both ids, throws on the first missing
 * one and otherwise builds the binding through the private constructor.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class DialogNotShowAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNotShowAgain;

  @NonNull
  public final TextView tvNotShowDialogDescription;

  private DialogNotShowAgainBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbNotShowAgain, @NonNull TextView tvNotShowDialogDescription) {
    this.rootView = rootView;
    this.cbNotShowAgain = cbNotShowAgain;
    this.tvNotShowDialogDescription = tvNotShowDialogDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotShowAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotShowAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; addView below does so only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_not_show_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotShowAgainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With cb_not_show_again present but tv_not_show_dialog_description absent, id keeps the
    // description's id and the message names it.
    missingId: {
      id = R.id.cb_not_show_again;
      CheckBox cbNotShowAgain = rootView.findViewById(id);
      if (cbNotShowAgain == null) {
        break missingId;
      }

      id = R.id.tv_not_show_dialog_description;
      TextView tvNotShowDialogDescription = rootView.findViewById(id);
      if (tvNotShowDialogDescription == null) {
        break missingId;
      }

      return new DialogNotShowAgainBinding((LinearLayout) rootView, cbNotShowAgain,
          tvNotShowDialogDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated two-button dialog layout whose root is a RelativeLayout, giving typed
 * references to its no and yes buttons, icon, message and title. Either inflate overload inflates
 * the layout and passes the root to bind. bind finds each view by ID and calls the private
 * constructor only after that, so an instance exists only when all five views were found. The
 * fields are final and set once, so they keep pointing at the views of that one inflated tree.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class DialogTwoButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogTwoButtonButtonNo;

  @NonNull
  public final Button dialogTwoButtonButtonYes;

  @NonNull
  public final ImageView dialogTwoButtonIcon;

  @NonNull
  public final TextView dialogTwoButtonMessage;

  @NonNull
  public final TextView dialogTwoButtonTitle;

  private DialogTwoButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogTwoButtonButtonNo, @NonNull Button dialogTwoButtonButtonYes,
      @NonNull ImageView dialogTwoButtonIcon, @NonNull TextView dialogTwoButtonMessage,
      @NonNull TextView dialogTwoButtonTitle) {
    this.rootView = rootView;
    this.dialogTwoButtonButtonNo = dialogTwoButtonButtonNo;
    this.dialogTwoButtonButtonYes = dialogTwoButtonButtonYes;
    this.dialogTwoButtonIcon = dialogTwoButtonIcon;
    this.dialogTwoButtonMessage = dialogTwoButtonMessage;
    this.dialogTwoButtonTitle = dialogTwoButtonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to build params
    // from and the root is not attached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand below, so the parent only shapes the root's
    // layout params here. Passing attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoButtonBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.dialog_two_button_button_no;
      Button dialogTwoButtonButtonNo = rootView.findViewById(id);
      if (dialogTwoButtonButtonNo == null) {
        break missingId;
      }

      id = R.id.dialog_two_button_button_yes;
      Button dialogTwoButtonButtonYes = rootView.findViewById(id);
      if (dialogTwoButtonButtonYes == null) {
        break missingId;
      }

      id = R.id.dialog_two_button_icon;
      ImageView dialogTwoButtonIcon = rootView.findViewById(id);
      if (dialogTwoButtonIcon == null) {
        break missingId;
      }

      id = R.id.dialog_two_button_message;
      TextView dialogTwoButtonMessage = rootView.findViewById(id);
      if (dialogTwoButtonMessage == null) {
        break missingId;
      }

      id = R.id.dialog_two_button_title;
      TextView dialogTwoButtonTitle = rootView.findViewById(id);
      if (dialogTwoButtonTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; a view of another class throws
      // ClassCastException here.
      return new DialogTwoButtonBinding((RelativeLayout) rootView, dialogTwoButtonButtonNo,
          dialogTwoButtonButtonYes, dialogTwoButtonIcon, dialogTwoButtonMessage,
          dialogTwoButtonTitle);
    }
    // Reached only through a break, while id still holds the ID whose lookup returned null, so the
    // message names that view. For example, it names the title ID if the first four views were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

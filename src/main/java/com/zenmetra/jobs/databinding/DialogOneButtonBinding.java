/*
 * Gives typed access to the dialog_one_button layout: an OK button, an icon, a message and a title
 * under a RelativeLayout root. inflate creates the view tree detached, adds it to the parent only
 * if asked, then calls bind; bind finds the four views by id in order and either builds the
 * binding through the private constructor or throws naming the first absent view. Every public
 * field is therefore non-null once an instance exists.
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

public final class DialogOneButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogOneButtonButtonOk;

  @NonNull
  public final ImageView dialogOneButtonIcon;

  @NonNull
  public final TextView dialogOneButtonMessage;

  @NonNull
  public final TextView dialogOneButtonTitle;

  private DialogOneButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogOneButtonButtonOk, @NonNull ImageView dialogOneButtonIcon,
      @NonNull TextView dialogOneButtonMessage, @NonNull TextView dialogOneButtonTitle) {
    this.rootView = rootView;
    this.dialogOneButtonButtonOk = dialogOneButtonButtonOk;
    this.dialogOneButtonIcon = dialogOneButtonIcon;
    this.dialogOneButtonMessage = dialogOneButtonMessage;
    this.dialogOneButtonTitle = dialogOneButtonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; attaching happens in the next step, which
    // dereferences parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The button is checked before the icon, message and title; if the button and icon resolve but
    // dialog_one_button_message does not, the title is never searched and the exception names the
    // message id.
    missingId: {
      id = R.id.dialog_one_button_button_ok;
      Button dialogOneButtonButtonOk = rootView.findViewById(id);
      if (dialogOneButtonButtonOk == null) {
        break missingId;
      }

      id = R.id.dialog_one_button_icon;
      ImageView dialogOneButtonIcon = rootView.findViewById(id);
      if (dialogOneButtonIcon == null) {
        break missingId;
      }

      id = R.id.dialog_one_button_message;
      TextView dialogOneButtonMessage = rootView.findViewById(id);
      if (dialogOneButtonMessage == null) {
        break missingId;
      }

      id = R.id.dialog_one_button_title;
      TextView dialogOneButtonTitle = rootView.findViewById(id);
      if (dialogOneButtonTitle == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root; a different root type throws ClassCastException
      // here.
      return new DialogOneButtonBinding((RelativeLayout) rootView, dialogOneButtonButtonOk,
          dialogOneButtonIcon, dialogOneButtonMessage, dialogOneButtonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_chat_warning_message_preselected layout, a RelativeLayout root holding one
 * CustomTextView and two ImageView children, to typed fields. inflate builds the view tree and
 * passes its root to bind. bind resolves each child by id, stops at the first one it cannot find
 * and throws, and otherwise returns a holder whose fields are fixed for its lifetime.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomTextView;

public final class ViewChatWarningMessagePreselectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView customTextView;

  @NonNull
  public final ImageView icInfoWarningMessage;

  @NonNull
  public final ImageView iconCloseWarningMessagePreselected;

  /**
   * Same object as the root; bind assigns it from the cast root instead of a lookup.
   */
  @NonNull
  public final RelativeLayout layoutWarningMessagePreselected;

  private ViewChatWarningMessagePreselectedBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView customTextView, @NonNull ImageView icInfoWarningMessage,
      @NonNull ImageView iconCloseWarningMessagePreselected,
      @NonNull RelativeLayout layoutWarningMessagePreselected) {
    this.rootView = rootView;
    this.customTextView = customTextView;
    this.icInfoWarningMessage = icInfoWarningMessage;
    this.iconCloseWarningMessagePreselected = iconCloseWarningMessagePreselected;
    this.layoutWarningMessagePreselected = layoutWarningMessagePreselected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatWarningMessagePreselectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatWarningMessagePreselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_warning_message_preselected, parent, false);
    // The inflater was told not to attach, so the root is added to parent here only on request,
    // which needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatWarningMessagePreselectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order customTextView, ic_info_warning_message,
      // icon_close_warning_message_preselected. A child found by id but of another type fails the
      // cast at assignment rather than reaching the null check.
      id = R.id.customTextView;
      CustomTextView customTextView = rootView.findViewById(id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.ic_info_warning_message;
      ImageView icInfoWarningMessage = rootView.findViewById(id);
      if (icInfoWarningMessage == null) {
        break missingId;
      }

      id = R.id.icon_close_warning_message_preselected;
      ImageView iconCloseWarningMessagePreselected = rootView.findViewById(id);
      if (iconCloseWarningMessagePreselected == null) {
        break missingId;
      }

      RelativeLayout layoutWarningMessagePreselected = (RelativeLayout) rootView;

      return new ViewChatWarningMessagePreselectedBinding((RelativeLayout) rootView, customTextView,
          icInfoWarningMessage, iconCloseWarningMessagePreselected, layoutWarningMessagePreselected);
    }
    // Uses the id left by the failed lookup, so the message carries that child's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

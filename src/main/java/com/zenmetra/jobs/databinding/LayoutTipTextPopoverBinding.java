/*
 * Wraps the layout_tip_text_popover layout: a LinearLayout root with a title and a message
 * TextView. Both inflate overloads end in bind. bind finds the message and then the title by id,
 * and throws a NullPointerException naming the first that is missing.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class LayoutTipTextPopoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popoverMessage;

  @NonNull
  public final TextView popoverTitle;

  private LayoutTipTextPopoverBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popoverMessage, @NonNull TextView popoverTitle) {
    this.rootView = rootView;
    this.popoverMessage = popoverMessage;
    this.popoverTitle = popoverTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipTextPopoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipTextPopoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. When attachToParent is true, addView below needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.layout_tip_text_popover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipTextPopoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The message is checked before the title, the reverse of the field order above. If both are
      // missing, popover_message is reported.
      id = R.id.popover_message;
      TextView popoverMessage = rootView.findViewById(id);
      if (popoverMessage == null) {
        break missingId;
      }

      id = R.id.popover_title;
      TextView popoverTitle = rootView.findViewById(id);
      if (popoverTitle == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a non-LinearLayout root throws ClassCastException
      // only once both TextViews exist.
      return new LayoutTipTextPopoverBinding((LinearLayout) rootView, popoverMessage, popoverTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the custom_dialog_list layout: a LinearLayout root with a
 * FrameLayout container, a RelativeLayout header, a close ImageView and a CustomTextView title.
 * inflate creates the tree and may add it to a parent, and bind finds each child by id. A holder
 * therefore exists only when all four children were found.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomTextView;

public final class CustomDialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final RelativeLayout dialogHeader;

  @NonNull
  public final ImageView dialogHeaderClose;

  @NonNull
  public final CustomTextView dialogHeaderTitle;

  private CustomDialogListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dialogContainer, @NonNull RelativeLayout dialogHeader,
      @NonNull ImageView dialogHeaderClose, @NonNull CustomTextView dialogHeaderTitle) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogHeader = dialogHeader;
    this.dialogHeaderClose = dialogHeaderClose;
    this.dialogHeaderTitle = dialogHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root layout parameters suited to that
    // parent; addView then attaches it only if asked.
    View root = inflater.inflate(R.layout.custom_dialog_list, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogListBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the exception.
    int id;
    // The container is looked up first and the title last; whichever lookup first returns null
    // ends the block, and its id is reported.
    missingId: {
      id = R.id.dialog_container;
      FrameLayout dialogContainer = rootView.findViewById(id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.dialog_header;
      RelativeLayout dialogHeader = rootView.findViewById(id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.dialog_header_close;
      ImageView dialogHeaderClose = rootView.findViewById(id);
      if (dialogHeaderClose == null) {
        break missingId;
      }

      id = R.id.dialog_header_title;
      CustomTextView dialogHeaderTitle = rootView.findViewById(id);
      if (dialogHeaderTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new CustomDialogListBinding((LinearLayout) rootView, dialogContainer, dialogHeader,
          dialogHeaderClose, dialogHeaderTitle);
    }
    // Only reached after a break, so id holds the id that found nothing, for example
    // dialog_header_close when the close icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the button_blue_loading_with_container_bottom layout, a ConstraintLayout root holding one
 * ButtonBlueLoading view found by the id bbl_button. inflate builds the tree and passes its root
 * to bind, which returns the binding or throws when that view is absent.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.lorvovik.components.library.buttons.ButtonBlueLoading;

public final class ButtonBlueLoadingWithContainerBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBlueLoading bblButton;

  private ButtonBlueLoadingWithContainerBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBlueLoading bblButton) {
    this.rootView = rootView;
    this.bblButton = bblButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBlueLoadingWithContainerBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBlueLoadingWithContainerBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own ConstraintLayout. A true
    // attachToParent then adds it with addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.button_blue_loading_with_container_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBlueLoadingWithContainerBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup the labelled block has one exit: a missing bbl_button breaks out with
    // id set to it, and the message names bbl_button.
    missingId: {
      id = R.id.bbl_button;
      ButtonBlueLoading bblButton = rootView.findViewById(id);
      if (bblButton == null) {
        break missingId;
      }

      return new ButtonBlueLoadingWithContainerBottomBinding((ConstraintLayout) rootView,
          bblButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

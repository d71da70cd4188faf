/*
 * Binds the button_blue_loading layout: a Button and a LoaderThreeDots view under a
 * ConstraintLayout root. inflate creates the tree, and bind requires both children, otherwise
 * throwing with the first missing id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class ButtonBlueLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bBlueButton;

  @NonNull
  public final com.lorvovik.components.library.loaders.LoaderThreeDots loader;

  private ButtonBlueLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bBlueButton,
      @NonNull com.lorvovik.components.library.loaders.LoaderThreeDots loader) {
    this.rootView = rootView;
    this.bBlueButton = bBlueButton;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBlueLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBlueLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the inflated root as the returned view. Attaching is
    // done by addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.button_blue_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBlueLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The button is looked up before the loader, and a null breaks out with id still on that view,
    // so a layout lacking both reports b_blue_button.
    missingId: {
      id = R.id.b_blue_button;
      Button bBlueButton = rootView.findViewById(id);
      if (bBlueButton == null) {
        break missingId;
      }

      id = R.id.loader;
      com.lorvovik.components.library.loaders.LoaderThreeDots loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found, so a root of
      // another type throws ClassCastException here instead of a missing-id message.
      return new ButtonBlueLoadingBinding((ConstraintLayout) rootView, bBlueButton, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

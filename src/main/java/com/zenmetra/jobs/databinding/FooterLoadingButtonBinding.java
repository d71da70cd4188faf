/*
 * Wraps an inflated footer whose RelativeLayout root contains a CustomLoadingButton. bind needs
 * only the button's ID. The container field is not looked up but set to the root itself, so
 * rlLoadingButtonFooterContainer and getRoot return the same object.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomLoadingButton;

public final class FooterLoadingButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomLoadingButton bLoadingButton;

  /**
   * The same instance as rootView, taken from the cast in bind rather than from a lookup, so the
   * footer container can never be missing.
   */
  @NonNull
  public final RelativeLayout rlLoadingButtonFooterContainer;

  private FooterLoadingButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomLoadingButton bLoadingButton,
      @NonNull RelativeLayout rlLoadingButtonFooterContainer) {
    this.rootView = rootView;
    this.bLoadingButton = bLoadingButton;
    this.rlLoadingButtonFooterContainer = rlLoadingButtonFooterContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the footer root, not the parent. attachToParent
    // true then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.footer_loading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLoadingButtonBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, break out to the error below.
    int id;
    missingId: {
      id = R.id.bLoadingButton;
      CustomLoadingButton bLoadingButton = rootView.findViewById(id);
      if (bLoadingButton == null) {
        break missingId;
      }

      // This line and the constructor argument cast the same root, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlLoadingButtonFooterContainer = (RelativeLayout) rootView;

      return new FooterLoadingButtonBinding((RelativeLayout) rootView, bLoadingButton,
          rlLoadingButtonFooterContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

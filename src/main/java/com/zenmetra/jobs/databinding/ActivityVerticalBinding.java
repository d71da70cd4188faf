/*
 * Wraps a layout that is just a FrameLayout root. bind casts the root, and the same object serves
 * as getRoot and as verticalContainer, the container that callers can fill.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class ActivityVerticalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout verticalContainer;

  /**
   * Both parameters receive the same FrameLayout from bind.
   */
  private ActivityVerticalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout verticalContainer) {
    this.rootView = rootView;
    this.verticalContainer = verticalContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerticalBinding bind(@NonNull View rootView) {
    // No child lookup runs here that would fail first on a null root; this check stops a null from
    // passing through the cast below and being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException at this cast.
    FrameLayout verticalContainer = (FrameLayout) rootView;

    return new ActivityVerticalBinding((FrameLayout) rootView, verticalContainer);
  }
}

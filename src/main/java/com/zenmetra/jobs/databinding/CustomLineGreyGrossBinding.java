/*
 * Wraps the root view inflated from the custom_line_grey_gross layout so callers can reach it
 * through the ViewBinding interface. The layout has no child views to look up, so bind only
 * rejects a null root and stores it.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomLineGreyGrossBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CustomLineGreyGrossBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLineGreyGrossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLineGreyGrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when a parent is given, so the parent only supplies
    // layout parameters here. Attaching happens below, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.custom_line_grey_gross, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLineGreyGrossBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomLineGreyGrossBinding(rootView);
  }
}

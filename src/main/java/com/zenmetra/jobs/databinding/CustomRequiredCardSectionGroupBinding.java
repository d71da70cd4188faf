/*
 * Wraps a layout whose root is a FrameLayout with no required children. The root is exposed both
 * through getRoot() and as flRequiredCardSectionGroupContainer, which are the same object. The
 * inflate overloads inflate the layout, add it to the parent only when asked, and pass it to bind,
 * which null-checks the root and casts it.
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

public final class CustomRequiredCardSectionGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRequiredCardSectionGroupContainer;

  private CustomRequiredCardSectionGroupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRequiredCardSectionGroupContainer) {
    this.rootView = rootView;
    this.flRequiredCardSectionGroupContainer = flRequiredCardSectionGroupContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRequiredCardSectionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRequiredCardSectionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params. parent.addView below does the
    // attaching, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.custom_required_card_section_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRequiredCardSectionGroupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flRequiredCardSectionGroupContainer = (FrameLayout) rootView;

    return new CustomRequiredCardSectionGroupBinding((FrameLayout) rootView,
        flRequiredCardSectionGroupContainer);
  }
}

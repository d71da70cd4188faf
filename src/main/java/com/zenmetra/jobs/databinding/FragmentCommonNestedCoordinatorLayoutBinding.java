/*
 * Wraps the inflated fragment_common_nested_coordinator_layout hierarchy in a typed holder whose
 * root and clContainer are the same NestedScrollCoordinatorLayout instance. inflate loads the
 * layout without attaching it, optionally adds it to a parent, and passes the root to bind, which
 * only null-checks and casts it and performs no child lookups.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.NestedScrollCoordinatorLayout;

public final class FragmentCommonNestedCoordinatorLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollCoordinatorLayout rootView;

  @NonNull
  public final NestedScrollCoordinatorLayout clContainer;

  private FragmentCommonNestedCoordinatorLayoutBinding(
      @NonNull NestedScrollCoordinatorLayout rootView,
      @NonNull NestedScrollCoordinatorLayout clContainer) {
    this.rootView = rootView;
    this.clContainer = clContainer;
  }

  @Override
  @NonNull
  public NestedScrollCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonNestedCoordinatorLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonNestedCoordinatorLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater uses parent only to derive layout params for
    // the root, and the attach happens through addView below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_common_nested_coordinator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonNestedCoordinatorLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the container is the root, so passing any other view type to
    // bind throws ClassCastException rather than the NullPointerException above.
    NestedScrollCoordinatorLayout clContainer = (NestedScrollCoordinatorLayout) rootView;

    return new FragmentCommonNestedCoordinatorLayoutBinding((NestedScrollCoordinatorLayout) rootView,
        clContainer);
  }
}

/*
 * Wraps the inflated fragment_common_coordinator_layout hierarchy in a typed holder whose root and
 * clContainer are the same CoordinatorLayout instance. A caller either inflates, which loads the
 * layout and hands its root to bind, or calls bind on a view it already has; neither path looks up
 * any child by ID.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentCommonCoordinatorLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout clContainer;

  private FragmentCommonCoordinatorLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clContainer) {
    this.rootView = rootView;
    this.clContainer = clContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonCoordinatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonCoordinatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and the
    // attach is done by the explicit addView below, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.fragment_common_coordinator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonCoordinatorLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so bind throws ClassCastException for any view that is not
    // a CoordinatorLayout.
    CoordinatorLayout clContainer = (CoordinatorLayout) rootView;

    return new FragmentCommonCoordinatorLayoutBinding((CoordinatorLayout) rootView, clContainer);
  }
}

/*
 * Wraps a layout whose only view is its root, a ViewPager. inflate produces that root and bind
 * casts it. The same object is exposed through getRoot and as swipeViewPager.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenmetra.jobs.R;

public final class ActivitySwipeBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager swipeViewPager;

  /**
   * Both arguments are the same ViewPager instance, as passed by bind.
   */
  private ActivitySwipeBinding(@NonNull ViewPager rootView, @NonNull ViewPager swipeViewPager) {
    this.rootView = rootView;
    this.swipeViewPager = swipeViewPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwipeBinding bind(@NonNull View rootView) {
    // The check is explicit because no findViewById call runs here that would fail first; without
    // it, a null root would pass through the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ViewPager throws ClassCastException here.
    ViewPager swipeViewPager = (ViewPager) rootView;

    return new ActivitySwipeBinding((ViewPager) rootView, swipeViewPager);
  }
}

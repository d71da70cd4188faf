/*
 * Inflates activity_dev_options and exposes its ViewPager and TabLayout along with the
 * LinearLayout root. bind checks dev_pager then sliding_tabs and throws a NullPointerException
 * naming the first one not found; both inflate overloads finish by calling bind.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenmetra.jobs.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDevOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager devPager;

  @NonNull
  public final TabLayout slidingTabs;

  private ActivityDevOptionsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager devPager,
      @NonNull TabLayout slidingTabs) {
    this.rootView = rootView;
    this.devPager = devPager;
    this.slidingTabs = slidingTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dev_options, parent, false);
    // When true, parent must be non-null; the view is added only after inflation so that bind
    // receives the layout root rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dev_pager;
      ViewPager devPager = rootView.findViewById(id);
      if (devPager == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      return new ActivityDevOptionsBinding((LinearLayout) rootView, devPager, slidingTabs);
    }
    // Reached only through break, with id still set to the failed lookup, e.g. the sliding_tabs ID
    // when the pager is present but the tab strip is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

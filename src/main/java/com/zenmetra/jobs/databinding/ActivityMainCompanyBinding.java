/*
 * Binds the company main screen, a CoordinatorLayout with an app bar, a toolbar, a paging
 * container and two bottom navigation views. inflate loads activity_main_company and delegates to
 * bind, which finds each child by id and returns a binding only when all are present.
 * coordinatorMainLayout is the root itself rather than a looked-up child, so it and getRoot() are
 * one object.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.NonSwipeableViewPager;
import com.zenmetra.jobs.common.view.bottombar.CustomBottomBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainCompanyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CustomBottomBar bottomBar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CoordinatorLayout coordinatorMainLayout;

  @NonNull
  public final NonSwipeableViewPager pager;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainCompanyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CustomBottomBar bottomBar,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull CoordinatorLayout coordinatorMainLayout, @NonNull NonSwipeableViewPager pager,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomBar = bottomBar;
    this.bottomNavigation = bottomNavigation;
    this.coordinatorMainLayout = coordinatorMainLayout;
    this.pager = pager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_company, parent, false);
    // Attaching is a separate step from inflate; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainCompanyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The first null lookup in the order appbar, bottom_bar, bottom_navigation, pager, toolbar is
    // the one reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      // Both a CustomBottomBar and a BottomNavigationView are required, so the layout must define
      // both ids or bind fails.
      CustomBottomBar bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Cast instead of searched, so a root that is not a CoordinatorLayout throws
      // ClassCastException here, ahead of the pager and toolbar lookups.
      CoordinatorLayout coordinatorMainLayout = (CoordinatorLayout) rootView;

      id = R.id.pager;
      NonSwipeableViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The same root object fills both rootView and coordinatorMainLayout.
      return new ActivityMainCompanyBinding((CoordinatorLayout) rootView, appbar, bottomBar,
          bottomNavigation, coordinatorMainLayout, pager, toolbar);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

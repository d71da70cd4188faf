/*
 * Inflates the activity_candidate_main layout and holds typed references to its app bar, toolbar,
 * bottom navigation, content frame and snackbar views. Both inflate overloads end in bind, which
 * looks up each required view by ID in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names it. The layout root must be a CoordinatorLayout; it is returned
 * by getRoot and also exposed as clCandidateMainContainer.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityCandidateMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablAppbar;

  @NonNull
  public final BottomNavigationView bnvBottomMainNavigation;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child,
   * so no missing-ID check applies to it.
   */
  @NonNull
  public final CoordinatorLayout clCandidateMainContainer;

  @NonNull
  public final CoordinatorLayout clSnackbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llSnackbarContainer;

  @NonNull
  public final Toolbar tToolbar;

  private ActivityCandidateMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablAppbar, @NonNull BottomNavigationView bnvBottomMainNavigation,
      @NonNull CoordinatorLayout clCandidateMainContainer, @NonNull CoordinatorLayout clSnackbar,
      @NonNull FrameLayout container, @NonNull LinearLayout llSnackbarContainer,
      @NonNull Toolbar tToolbar) {
    this.rootView = rootView;
    this.ablAppbar = ablAppbar;
    this.bnvBottomMainNavigation = bnvBottomMainNavigation;
    this.clCandidateMainContainer = clCandidateMainContainer;
    this.clSnackbar = clSnackbar;
    this.container = container;
    this.llSnackbarContainer = llSnackbarContainer;
    this.tToolbar = tToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCandidateMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCandidateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is always the layout root, since
    // inflating with true would return parent instead, while parent still supplies the root's
    // LayoutParams; attaching is done by hand below. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_candidate_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCandidateMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id still holds the first missing
    // view's ID and the exception reports that one; for example a layout lacking only tToolbar
    // yields a message ending in id/tToolbar.
    missingId: {
      id = R.id.ablAppbar;
      AppBarLayout ablAppbar = rootView.findViewById(id);
      if (ablAppbar == null) {
        break missingId;
      }

      id = R.id.bnvBottomMainNavigation;
      BottomNavigationView bnvBottomMainNavigation = rootView.findViewById(id);
      if (bnvBottomMainNavigation == null) {
        break missingId;
      }

      CoordinatorLayout clCandidateMainContainer = (CoordinatorLayout) rootView;

      id = R.id.clSnackbar;
      CoordinatorLayout clSnackbar = rootView.findViewById(id);
      if (clSnackbar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.llSnackbarContainer;
      LinearLayout llSnackbarContainer = rootView.findViewById(id);
      if (llSnackbarContainer == null) {
        break missingId;
      }

      id = R.id.tToolbar;
      Toolbar tToolbar = rootView.findViewById(id);
      if (tToolbar == null) {
        break missingId;
      }

      return new ActivityCandidateMainBinding((CoordinatorLayout) rootView, ablAppbar,
          bnvBottomMainNavigation, clCandidateMainContainer, clSnackbar, container,
          llSnackbarContainer, tToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

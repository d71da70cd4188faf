/*
 * Binds the candidate main screen, whose root is a DrawerLayout holding a tab layout, a view
 * pager, a content container and a profile picture view. inflate loads activity_main_candidate and
 * delegates to bind, which resolves each child by id and refuses to build the binding if any is
 * absent. The drawerLayout field is not looked up: it is the root itself, so drawerLayout and
 * getRoot() return the same object.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCircleImageViewWithBorderProgress;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainCandidateBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TabLayout candidateTabLayout;

  @NonNull
  public final RelativeLayout candidateTabLayoutContainer;

  @NonNull
  public final ViewPager candidateViewPager;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CustomCircleImageViewWithBorderProgress userProfilePicture;

  private ActivityMainCandidateBinding(@NonNull DrawerLayout rootView,
      @NonNull TabLayout candidateTabLayout,
      @NonNull RelativeLayout candidateTabLayoutContainer, @NonNull ViewPager candidateViewPager,
      @NonNull LinearLayout container, @NonNull DrawerLayout drawerLayout,
      @NonNull CustomCircleImageViewWithBorderProgress userProfilePicture) {
    this.rootView = rootView;
    this.candidateTabLayout = candidateTabLayout;
    this.candidateTabLayoutContainer = candidateTabLayoutContainer;
    this.candidateViewPager = candidateViewPager;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.userProfilePicture = userProfilePicture;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the layout are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_candidate, parent, false);
    // The flag alone decides attachment; true with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainCandidateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Views are checked in the order candidate_tab_layout, candidate_tab_layout_container,
    // candidate_view_pager, container, user_profile_picture; the first null stops the search and
    // is the id reported.
    missingId: {
      id = R.id.candidate_tab_layout;
      TabLayout candidateTabLayout = rootView.findViewById(id);
      if (candidateTabLayout == null) {
        break missingId;
      }

      id = R.id.candidate_tab_layout_container;
      RelativeLayout candidateTabLayoutContainer = rootView.findViewById(id);
      if (candidateTabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.candidate_view_pager;
      ViewPager candidateViewPager = rootView.findViewById(id);
      if (candidateViewPager == null) {
        break missingId;
      }

      id = com.karumi.dexter.R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The root is cast rather than searched, so no id check applies to it; a root of any other
      // type throws ClassCastException here, before user_profile_picture is looked up.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.user_profile_picture;
      CustomCircleImageViewWithBorderProgress userProfilePicture = rootView.findViewById(id);
      if (userProfilePicture == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as drawerLayout.
      return new ActivityMainCandidateBinding((DrawerLayout) rootView, candidateTabLayout,
          candidateTabLayoutContainer, candidateViewPager, container, drawerLayout,
          userProfilePicture);
    }
    // Only reachable through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

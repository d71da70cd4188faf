/*
 * Wraps a tab with a RelativeLayout root holding a badge and an icon. bind finds tab_badge as the
 * app's CustomTextView and tab_icon as an ImageView, then builds the binding. If either view is
 * missing, it throws a NullPointerException naming that view's ID, checking the badge first.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomTextView;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView tabBadge;

  @NonNull
  public final ImageView tabIcon;

  private CustomTabBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView tabBadge,
      @NonNull ImageView tabIcon) {
    this.rootView = rootView;
    this.tabBadge = tabBadge;
    this.tabIcon = tabIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_badge;
      // findViewById is generic, so assigning its result casts the view under tab_badge to
      // CustomTextView. A plain TextView with that ID would throw a ClassCastException here.
      CustomTextView tabBadge = rootView.findViewById(id);
      if (tabBadge == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      ImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      return new CustomTabBinding((RelativeLayout) rootView, tabBadge, tabIcon);
    }
    // Reached only when a lookup returns null, at which point id still holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

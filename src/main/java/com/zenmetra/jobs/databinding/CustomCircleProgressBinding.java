/*
 * Binds the custom_circle_progress layout, a RelativeLayout root with a ProgressBar and a plain
 * View, so callers get both children as fields after one inflate or bind call; bind throws if
 * either child is missing.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomCircleProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbCircleProgress;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View vInnerCircle;

  private CustomCircleProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbCircleProgress, @NonNull View vInnerCircle) {
    this.rootView = rootView;
    this.pbCircleProgress = pbCircleProgress;
    this.vInnerCircle = vInnerCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCircleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built unattached so bind sees the layout root; attachment, if asked for, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_circle_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCircleProgressBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the exception.
    int id;
    // If pb_circle_progress is missing, the block ends at once and v_inner_circle is never looked
    // up.
    missingId: {
      id = R.id.pb_circle_progress;
      ProgressBar pbCircleProgress = rootView.findViewById(id);
      if (pbCircleProgress == null) {
        break missingId;
      }

      id = R.id.v_inner_circle;
      View vInnerCircle = rootView.findViewById(id);
      if (vInnerCircle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout.
      return new CustomCircleProgressBinding((RelativeLayout) rootView, pbCircleProgress,
          vInnerCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates activity_frame_with_progressbar and exposes its FrameLayout container and a
 * CustomProgressBarHorizontalView alongside the LinearLayout root. Construction goes through bind,
 * which checks container then cpbhvStepsProgressBar and throws a NullPointerException naming the
 * first absent one. Both inflate overloads inflate detached and end in bind.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.progressbar.CustomProgressBarHorizontalView;

public final class ActivityFrameWithProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CustomProgressBarHorizontalView cpbhvStepsProgressBar;

  private ActivityFrameWithProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container,
      @NonNull CustomProgressBarHorizontalView cpbhvStepsProgressBar) {
    this.rootView = rootView;
    this.container = container;
    this.cpbhvStepsProgressBar = cpbhvStepsProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrameWithProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrameWithProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through: inflating detached keeps the return value as the
    // layout root, and with a non-null parent the root still receives LayoutParams generated by
    // that parent.
    View root = inflater.inflate(R.layout.activity_frame_with_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrameWithProgressbarBinding bind(@NonNull View rootView) {
    int id;
    // Uses the same container ID as ActivityFrameBinding; the progress bar lookup comes second, so
    // a layout missing only the progress bar reports cpbhvStepsProgressBar.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cpbhvStepsProgressBar;
      CustomProgressBarHorizontalView cpbhvStepsProgressBar = rootView.findViewById(id);
      if (cpbhvStepsProgressBar == null) {
        break missingId;
      }

      return new ActivityFrameWithProgressbarBinding((LinearLayout) rootView, container,
          cpbhvStepsProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

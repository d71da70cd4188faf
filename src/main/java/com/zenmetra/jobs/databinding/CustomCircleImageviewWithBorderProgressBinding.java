/*
 * Wraps the custom_circle_imageview_with_border_progress layout, whose RelativeLayout root holds a
 * ProgressBar, a CustomCircleImageView and a CustomTextView badge. inflate creates the tree and
 * may add it to a parent before handing the root to bind. bind finds the three children by id and
 * returns them in one holder, or throws if any is absent.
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
import com.zenmetra.jobs.common.view.CustomCircleImageView;
import com.zenmetra.jobs.common.view.CustomTextView;

public final class CustomCircleImageviewWithBorderProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar circleBorderProgress;

  @NonNull
  public final CustomCircleImageView circleImageview;

  @NonNull
  public final CustomTextView ctvBadgeNumber;

  private CustomCircleImageviewWithBorderProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circleBorderProgress,
      @NonNull CustomCircleImageView circleImageview,
      @NonNull CustomTextView ctvBadgeNumber) {
    this.rootView = rootView;
    this.circleBorderProgress = circleBorderProgress;
    this.circleImageview = circleImageview;
    this.ctvBadgeNumber = ctvBadgeNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCircleImageviewWithBorderProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCircleImageviewWithBorderProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind run on the layout root even when a parent supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.custom_circle_imageview_with_border_progress, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCircleImageviewWithBorderProgressBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the exception.
    int id;
    // The three lookups run in field order; the first null breaks out with id still holding that
    // view's id, for example circle_imageview when the image view is missing.
    missingId: {
      id = R.id.circle_border_progress;
      ProgressBar circleBorderProgress = rootView.findViewById(id);
      if (circleBorderProgress == null) {
        break missingId;
      }

      id = R.id.circle_imageview;
      CustomCircleImageView circleImageview = rootView.findViewById(id);
      if (circleImageview == null) {
        break missingId;
      }

      id = R.id.ctv_badgeNumber;
      CustomTextView ctvBadgeNumber = rootView.findViewById(id);
      if (ctvBadgeNumber == null) {
        break missingId;
      }

      return new CustomCircleImageviewWithBorderProgressBinding((RelativeLayout) rootView,
          circleBorderProgress, circleImageview, ctvBadgeNumber);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

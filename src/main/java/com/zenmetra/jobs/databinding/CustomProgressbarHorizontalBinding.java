/*
 * Wraps the horizontal step progress layout, whose root LinearLayout holds a ProgressBar. Both
 * inflate overloads end in bind, which casts the root, looks up the ProgressBar by ID, and then
 * either builds the binding or throws an exception naming the absent ID. The root is exposed
 * twice, as getRoot() and as llProgressBarContainer, and both refer to the same object.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomProgressbarHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProgressBarContainer;

  @NonNull
  public final ProgressBar pbStepProgress;

  private CustomProgressbarHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProgressBarContainer, @NonNull ProgressBar pbStepProgress) {
    this.rootView = rootView;
    this.llProgressBarContainer = llProgressBarContainer;
    this.pbStepProgress = pbStepProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressbarHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressbarHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take its layout params from
    // parent without being added to it; the attaching happens on the next lines. If attachToParent
    // is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.custom_progressbar_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressbarHorizontalBinding bind(@NonNull View rootView) {
    LinearLayout llProgressBarContainer = (LinearLayout) rootView;

    int id;
    // id holds the last ID tried, so breaking out of this block leaves the missing view's ID
    // available for the error message below.
    missingId: {
      id = R.id.pb_step_progress;
      ProgressBar pbStepProgress = rootView.findViewById(id);
      if (pbStepProgress == null) {
        break missingId;
      }

      return new CustomProgressbarHorizontalBinding((LinearLayout) rootView,
          llProgressBarContainer, pbStepProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

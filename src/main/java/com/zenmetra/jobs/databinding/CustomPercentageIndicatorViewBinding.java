/*
 * Binds a percentage indicator whose FrameLayout root also serves as its background, plus the
 * progress view inside it. bind needs only one lookup, so it checks v_progress directly instead of
 * tracking the current ID.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomPercentageIndicatorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final View vProgress;

  private CustomPercentageIndicatorViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBackground, @NonNull View vProgress) {
    this.rootView = rootView;
    this.flBackground = flBackground;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPercentageIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPercentageIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_percentage_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPercentageIndicatorViewBinding bind(@NonNull View rootView) {
    // flBackground is the root itself, cast rather than looked up. A root of another type fails
    // here with a ClassCastException.
    FrameLayout flBackground = (FrameLayout) rootView;

    // This is the only required child. If it is absent, the exception below names R.id.v_progress,
    // the sole ID this method searches for.
    View vProgress = rootView.findViewById(R.id.v_progress);
    if (vProgress == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.v_progress);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new CustomPercentageIndicatorViewBinding((FrameLayout) rootView, flBackground,
        vProgress);
  }
}

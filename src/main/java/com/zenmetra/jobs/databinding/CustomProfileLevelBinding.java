/*
 * Binds a profile level block inside a LinearLayout root: a CustomPercentageIndicatorView, a medal
 * image and three text views. inflate creates the custom_profile_level layout and hands its root
 * to bind. bind looks each child up by ID in declaration order and throws a NullPointerException
 * naming the first absent one. Callers then reach the children through public final fields that
 * never change after construction.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomPercentageIndicatorView;

public final class CustomProfileLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomPercentageIndicatorView, so the view found at this ID must be of that class or
   * a subclass. The generic result of findViewById is cast on assignment, and a mismatch fails
   * with a ClassCastException.
   */
  @NonNull
  public final CustomPercentageIndicatorView cpivPercentageIndicator;

  @NonNull
  public final ImageView ivProfileLevelMedal;

  @NonNull
  public final TextView tvProfileLevelAdvice;

  @NonNull
  public final TextView tvProfileLevelTitle;

  @NonNull
  public final TextView tvProfileLevelValue;

  private CustomProfileLevelBinding(@NonNull LinearLayout rootView,
      @NonNull CustomPercentageIndicatorView cpivPercentageIndicator,
      @NonNull ImageView ivProfileLevelMedal, @NonNull TextView tvProfileLevelAdvice,
      @NonNull TextView tvProfileLevelTitle, @NonNull TextView tvProfileLevelValue) {
    this.rootView = rootView;
    this.cpivPercentageIndicator = cpivPercentageIndicator;
    this.ivProfileLevelMedal = ivProfileLevelMedal;
    this.tvProfileLevelAdvice = tvProfileLevelAdvice;
    this.tvProfileLevelTitle = tvProfileLevelTitle;
    this.tvProfileLevelValue = tvProfileLevelValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProfileLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, the inflated root is added to parent, which must then be non-null.
   * Otherwise parent only informs the root's layout parameters.
   */
  @NonNull
  public static CustomProfileLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_profile_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProfileLevelBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through break skips the constructor and falls through to the error path
    // below, with id set to the lookup that failed.
    missingId: {
      id = R.id.cpiv_percentage_indicator;
      CustomPercentageIndicatorView cpivPercentageIndicator = rootView.findViewById(id);
      if (cpivPercentageIndicator == null) {
        break missingId;
      }

      id = R.id.iv_profile_level_medal;
      ImageView ivProfileLevelMedal = rootView.findViewById(id);
      if (ivProfileLevelMedal == null) {
        break missingId;
      }

      id = R.id.tv_profile_level_advice;
      TextView tvProfileLevelAdvice = rootView.findViewById(id);
      if (tvProfileLevelAdvice == null) {
        break missingId;
      }

      id = R.id.tv_profile_level_title;
      TextView tvProfileLevelTitle = rootView.findViewById(id);
      if (tvProfileLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile_level_value;
      TextView tvProfileLevelValue = rootView.findViewById(id);
      if (tvProfileLevelValue == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root is cast to LinearLayout to match
      // getRoot's return type.
      return new CustomProfileLevelBinding((LinearLayout) rootView, cpivPercentageIndicator,
          ivProfileLevelMedal, tvProfileLevelAdvice, tvProfileLevelTitle, tvProfileLevelValue);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Gives typed access to the salary section of include_post_offer_detail_salary: two
 * CustomTextInputLayoutSpinner fields for quantity and time, plus a title TextView. Callers
 * inflate through either overload or call bind on an existing tree. On every path, bind checks the
 * three views in order and builds the holder only when none is missing.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomTextInputLayoutSpinner;

public final class IncludePostOfferDetailSalaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextInputLayoutSpinner ctilddSalaryQuantity;

  @NonNull
  public final CustomTextInputLayoutSpinner ctilddSalaryTime;

  @NonNull
  public final TextView tvSalaryTitle;

  private IncludePostOfferDetailSalaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextInputLayoutSpinner ctilddSalaryQuantity,
      @NonNull CustomTextInputLayoutSpinner ctilddSalaryTime, @NonNull TextView tvSalaryTitle) {
    this.rootView = rootView;
    this.ctilddSalaryQuantity = ctilddSalaryQuantity;
    this.ctilddSalaryTime = ctilddSalaryTime;
    this.tvSalaryTitle = tvSalaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePostOfferDetailSalaryBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root is not attached anywhere and gets
    // no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePostOfferDetailSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forced to false so that attaching happens only through the explicit addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_post_offer_detail_salary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePostOfferDetailSalaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Quantity is checked before time. If ctilddSalaryQuantity exists but ctilddSalaryTime does
      // not, the break leaves id set to R.id.ctilddSalaryTime, and that name appears in the
      // exception.
      id = R.id.ctilddSalaryQuantity;
      CustomTextInputLayoutSpinner ctilddSalaryQuantity = rootView.findViewById(id);
      if (ctilddSalaryQuantity == null) {
        break missingId;
      }

      id = R.id.ctilddSalaryTime;
      CustomTextInputLayoutSpinner ctilddSalaryTime = rootView.findViewById(id);
      if (ctilddSalaryTime == null) {
        break missingId;
      }

      id = R.id.tv_salary_title;
      TextView tvSalaryTitle = rootView.findViewById(id);
      if (tvSalaryTitle == null) {
        break missingId;
      }

      return new IncludePostOfferDetailSalaryBinding((ConstraintLayout) rootView,
          ctilddSalaryQuantity, ctilddSalaryTime, tvSalaryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

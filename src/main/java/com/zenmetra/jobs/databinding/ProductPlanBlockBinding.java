/*
 * Binds the product plan block layout, a LinearLayout root with a description and a number text.
 * inflate builds the tree and calls bind. bind casts the root to serve as the container, then
 * requires the two texts by id. If either is missing, it throws a NullPointerException that names
 * it.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class ProductPlanBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: it is the root itself, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout llProductPlanContainer;

  @NonNull
  public final TextView tvProductPlanDescription;

  @NonNull
  public final TextView tvProductPlanNumber;

  private ProductPlanBlockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProductPlanContainer,
      @NonNull TextView tvProductPlanDescription,
      @NonNull TextView tvProductPlanNumber) {
    this.rootView = rootView;
    this.llProductPlanContainer = llProductPlanContainer;
    this.tvProductPlanDescription = tvProductPlanDescription;
    this.tvProductPlanNumber = tvProductPlanNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPlanBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPlanBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.product_plan_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPlanBlockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // rather than a missing-view error.
      LinearLayout llProductPlanContainer = (LinearLayout) rootView;

      // The description is checked before the number, so if both are absent only
      // tv_product_plan_description is reported.
      id = R.id.tv_product_plan_description;
      TextView tvProductPlanDescription = rootView.findViewById(id);
      if (tvProductPlanDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_plan_number;
      TextView tvProductPlanNumber = rootView.findViewById(id);
      if (tvProductPlanNumber == null) {
        break missingId;
      }

      // Reached only if both texts were found.
      return new ProductPlanBlockBinding((LinearLayout) rootView, llProductPlanContainer,
          tvProductPlanDescription, tvProductPlanNumber);
    }
    // id holds the id from the failed lookup; its full resource name, such as one ending in
    // ":id/tv_product_plan_number", goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

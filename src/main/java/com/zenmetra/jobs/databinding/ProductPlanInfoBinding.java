/*
 * Binds the product plan info layout, a LinearLayout root holding a plan name text and two
 * CustomProductPlanBlock views. inflate builds the tree and calls bind. bind requires all three
 * children by id, in order, and throws a NullPointerException naming the first one that is
 * missing. Otherwise it keeps the references in final fields for the caller.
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
import com.zenmetra.jobs.common.view.monetization.CustomProductPlanBlock;

public final class ProductPlanInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view type as cppbProductPlanPreselected; the two are told apart only by their ids.
   */
  @NonNull
  public final CustomProductPlanBlock cppbProductPlanOffers;

  @NonNull
  public final CustomProductPlanBlock cppbProductPlanPreselected;

  @NonNull
  public final TextView tvProductPlanName;

  /**
   * Used only by bind, after all three lookups succeed.
   */
  private ProductPlanInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomProductPlanBlock cppbProductPlanOffers,
      @NonNull CustomProductPlanBlock cppbProductPlanPreselected,
      @NonNull TextView tvProductPlanName) {
    this.rootView = rootView;
    this.cppbProductPlanOffers = cppbProductPlanOffers;
    this.cppbProductPlanPreselected = cppbProductPlanPreselected;
    this.tvProductPlanName = tvProductPlanName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for LayoutParams only; the view is added below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.product_plan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPlanInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves it pointing at the child that was not
    // found.
    missingId: {
      // The offers block is checked first, then the preselected block, then the name; the first
      // missing one in that order is the one reported.
      id = R.id.cppb_product_plan_offers;
      CustomProductPlanBlock cppbProductPlanOffers = rootView.findViewById(id);
      if (cppbProductPlanOffers == null) {
        break missingId;
      }

      id = R.id.cppb_product_plan_preselected;
      CustomProductPlanBlock cppbProductPlanPreselected = rootView.findViewById(id);
      if (cppbProductPlanPreselected == null) {
        break missingId;
      }

      id = R.id.tv_product_plan_name;
      TextView tvProductPlanName = rootView.findViewById(id);
      if (tvProductPlanName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ProductPlanInfoBinding((LinearLayout) rootView, cppbProductPlanOffers,
          cppbProductPlanPreselected, tvProductPlanName);
    }
    // For a missing tv_product_plan_name, the message ends in ":id/tv_product_plan_name", taken
    // from the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

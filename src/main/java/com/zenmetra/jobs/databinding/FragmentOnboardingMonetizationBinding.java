/*
 * Binds the eight required views of the onboarding monetization layout under a ScrollView root:
 * one button, three CustomProductPlanInfo views, a close image and three text views. Either
 * inflate method inflates the layout and hands the tree to bind. bind finds each child by id and
 * builds the binding through the private constructor only when none is missing. Otherwise it
 * throws a NullPointerException naming the first missing id. The fields are final and public, so
 * callers read the views directly after one bind.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.monetization.CustomProductPlanInfo;

public final class FragmentOnboardingMonetizationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same ScrollView that bind
   * received.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnProductPlanButton;

  /**
   * The three plan views share one type and differ only by their ids, so bind cannot tell them
   * apart by class; each field is simply whichever view carries the matching plan id.
   */
  @NonNull
  public final CustomProductPlanInfo cppiOnboardingMonetizationPlan1;

  @NonNull
  public final CustomProductPlanInfo cppiOnboardingMonetizationPlan2;

  @NonNull
  public final CustomProductPlanInfo cppiOnboardingMonetizationPlan3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvProductPlanDescription;

  @NonNull
  public final TextView tvProductPlanFooterDescription;

  @NonNull
  public final TextView tvProductPlanName;

  private FragmentOnboardingMonetizationBinding(@NonNull ScrollView rootView,
      @NonNull Button btnProductPlanButton,
      @NonNull CustomProductPlanInfo cppiOnboardingMonetizationPlan1,
      @NonNull CustomProductPlanInfo cppiOnboardingMonetizationPlan2,
      @NonNull CustomProductPlanInfo cppiOnboardingMonetizationPlan3, @NonNull ImageView ivClose,
      @NonNull TextView tvProductPlanDescription,
      @NonNull TextView tvProductPlanFooterDescription, @NonNull TextView tvProductPlanName) {
    this.rootView = rootView;
    this.btnProductPlanButton = btnProductPlanButton;
    this.cppiOnboardingMonetizationPlan1 = cppiOnboardingMonetizationPlan1;
    this.cppiOnboardingMonetizationPlan2 = cppiOnboardingMonetizationPlan2;
    this.cppiOnboardingMonetizationPlan3 = cppiOnboardingMonetizationPlan3;
    this.ivClose = ivClose;
    this.tvProductPlanDescription = tvProductPlanDescription;
    this.tvProductPlanFooterDescription = tvProductPlanFooterDescription;
    this.tvProductPlanName = tvProductPlanName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingMonetizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMonetizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so bind gets the inflated root; with attach on, the inflater would
    // return the parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_onboarding_monetization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMonetizationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // Checks start with the button and end with the plan name text; when several views are
    // missing, only the first one in this order is reported.
    missingId: {
      id = R.id.btn_product_plan_button;
      Button btnProductPlanButton = rootView.findViewById(id);
      if (btnProductPlanButton == null) {
        break missingId;
      }

      id = R.id.cppi_onboarding_monetization_plan1;
      CustomProductPlanInfo cppiOnboardingMonetizationPlan1 = rootView.findViewById(id);
      if (cppiOnboardingMonetizationPlan1 == null) {
        break missingId;
      }

      id = R.id.cppi_onboarding_monetization_plan2;
      CustomProductPlanInfo cppiOnboardingMonetizationPlan2 = rootView.findViewById(id);
      if (cppiOnboardingMonetizationPlan2 == null) {
        break missingId;
      }

      id = R.id.cppi_onboarding_monetization_plan3;
      CustomProductPlanInfo cppiOnboardingMonetizationPlan3 = rootView.findViewById(id);
      if (cppiOnboardingMonetizationPlan3 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_product_plan_description;
      TextView tvProductPlanDescription = rootView.findViewById(id);
      if (tvProductPlanDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_plan_footer_description;
      TextView tvProductPlanFooterDescription = rootView.findViewById(id);
      if (tvProductPlanFooterDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_plan_name;
      TextView tvProductPlanName = rootView.findViewById(id);
      if (tvProductPlanName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the ScrollView cast throws
      // ClassCastException if bind was given a root of another class.
      return new FragmentOnboardingMonetizationBinding((ScrollView) rootView, btnProductPlanButton,
          cppiOnboardingMonetizationPlan1, cppiOnboardingMonetizationPlan2,
          cppiOnboardingMonetizationPlan3, ivClose, tvProductPlanDescription,
          tvProductPlanFooterDescription, tvProductPlanName);
    }
    // getResourceName resolves the stored id to its package:type/entry form; for example, a
    // missing close image yields a message ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return contract, so callers never see a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the include_subscriptions_consumption layout: a plan info button, an order-consumption
 * icon and label, a consumption-values TextView and a separator view inside a ConstraintLayout
 * root. bind resolves the children by id and also exposes the root under a second field name, then
 * builds the binding; a missing child raises a NullPointerException naming its id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class IncludeSubscriptionsConsumptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPlanInfo;

  /**
   * Holds the same object as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout inclSubscriptionsConsumption;

  @NonNull
  public final ImageView ivCompanyOrderConsumption;

  @NonNull
  public final TextView tvCompanyOrderConsumption;

  @NonNull
  public final TextView tvCompanySubscriptionConsumptionValues;

  @NonNull
  public final View vSeparator;

  private IncludeSubscriptionsConsumptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPlanInfo, @NonNull ConstraintLayout inclSubscriptionsConsumption,
      @NonNull ImageView ivCompanyOrderConsumption, @NonNull TextView tvCompanyOrderConsumption,
      @NonNull TextView tvCompanySubscriptionConsumptionValues, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btnPlanInfo = btnPlanInfo;
    this.inclSubscriptionsConsumption = inclSubscriptionsConsumption;
    this.ivCompanyOrderConsumption = ivCompanyOrderConsumption;
    this.tvCompanyOrderConsumption = tvCompanyOrderConsumption;
    this.tvCompanySubscriptionConsumptionValues = tvCompanySubscriptionConsumptionValues;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSubscriptionsConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; when attachToParent is true it must be
   * non-null for the addView call.
   */
  @NonNull
  public static IncludeSubscriptionsConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_subscriptions_consumption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast twice, once for
   * inclSubscriptionsConsumption and once for the root.
   */
  @NonNull
  public static IncludeSubscriptionsConsumptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Any failed lookup breaks out with id set to that lookup and skips the rest.
    missingId: {
      id = R.id.btnPlanInfo;
      Button btnPlanInfo = rootView.findViewById(id);
      if (btnPlanInfo == null) {
        break missingId;
      }

      // No findViewById and no id update here; if the cast fails, a ClassCastException is thrown
      // instead of the missing-view error, and id still holds btnPlanInfo's id.
      ConstraintLayout inclSubscriptionsConsumption = (ConstraintLayout) rootView;

      id = R.id.ivCompanyOrderConsumption;
      ImageView ivCompanyOrderConsumption = rootView.findViewById(id);
      if (ivCompanyOrderConsumption == null) {
        break missingId;
      }

      id = R.id.tvCompanyOrderConsumption;
      TextView tvCompanyOrderConsumption = rootView.findViewById(id);
      if (tvCompanyOrderConsumption == null) {
        break missingId;
      }

      id = R.id.tvCompanySubscriptionConsumptionValues;
      TextView tvCompanySubscriptionConsumptionValues = rootView.findViewById(id);
      if (tvCompanySubscriptionConsumptionValues == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      // vSeparator is a plain View, so any view type in the layout with the v_separator id
      // satisfies it.
      return new IncludeSubscriptionsConsumptionBinding((ConstraintLayout) rootView, btnPlanInfo,
          inclSubscriptionsConsumption, ivCompanyOrderConsumption, tvCompanyOrderConsumption,
          tvCompanySubscriptionConsumptionValues, vSeparator);
    }
    // Resolves the failed id to its resource name so the message shows which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of the monetization pricing info card: a LinearLayout root holding two image
 * views, two relative layouts and three text views. inflate creates the card without attaching it,
 * adds it to the parent only when asked, and passes the root to bind. bind finds the seven
 * children by id in the order written and returns a binding only when every one is present;
 * otherwise it throws naming the first missing id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomCardMonetizationPricingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLorvovikLogo;

  @NonNull
  public final ImageView ivMoreInfoPricing;

  @NonNull
  public final RelativeLayout rlTopMonetizationInfo;

  @NonNull
  public final RelativeLayout rlYourConsumptionComponent;

  @NonNull
  public final TextView tvPricingInfoDescription;

  @NonNull
  public final TextView tvPricingInfoTitle;

  @NonNull
  public final TextView tvYourConsumption;

  /**
   * Private and called only from bind after all seven lookups succeeded, so every field it stores
   * is non-null.
   */
  private CustomCardMonetizationPricingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLorvovikLogo, @NonNull ImageView ivMoreInfoPricing,
      @NonNull RelativeLayout rlTopMonetizationInfo,
      @NonNull RelativeLayout rlYourConsumptionComponent, @NonNull TextView tvPricingInfoDescription,
      @NonNull TextView tvPricingInfoTitle, @NonNull TextView tvYourConsumption) {
    this.rootView = rootView;
    this.ivLorvovikLogo = ivLorvovikLogo;
    this.ivMoreInfoPricing = ivMoreInfoPricing;
    this.rlTopMonetizationInfo = rlTopMonetizationInfo;
    this.rlYourConsumptionComponent = rlYourConsumptionComponent;
    this.tvPricingInfoDescription = tvPricingInfoDescription;
    this.tvPricingInfoTitle = tvPricingInfoTitle;
    this.tvYourConsumption = tvYourConsumption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCardMonetizationPricingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCardMonetizationPricingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the root; attaching happens
    // through addView below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.custom_card_monetization_pricing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCardMonetizationPricingInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each break leaves this block with id set to the lookup just tried, so the throw reports that
    // id; if rl_top_monetization_info and tv_your_consumption are both absent, the message names
    // rl_top_monetization_info because it is tried first.
    missingId: {
      id = R.id.iv_lorvovik_logo;
      // The assignment casts the result to ImageView, so a view with this id but another class
      // throws ClassCastException instead of the missing-view error; the same holds for each
      // lookup below.
      ImageView ivLorvovikLogo = rootView.findViewById(id);
      if (ivLorvovikLogo == null) {
        break missingId;
      }

      id = R.id.iv_more_info_pricing;
      ImageView ivMoreInfoPricing = rootView.findViewById(id);
      if (ivMoreInfoPricing == null) {
        break missingId;
      }

      id = R.id.rl_top_monetization_info;
      RelativeLayout rlTopMonetizationInfo = rootView.findViewById(id);
      if (rlTopMonetizationInfo == null) {
        break missingId;
      }

      id = R.id.rl_your_consumption_component;
      RelativeLayout rlYourConsumptionComponent = rootView.findViewById(id);
      if (rlYourConsumptionComponent == null) {
        break missingId;
      }

      id = R.id.tv_pricing_info_description;
      TextView tvPricingInfoDescription = rootView.findViewById(id);
      if (tvPricingInfoDescription == null) {
        break missingId;
      }

      id = R.id.tv_pricing_info_title;
      TextView tvPricingInfoTitle = rootView.findViewById(id);
      if (tvPricingInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_your_consumption;
      TextView tvYourConsumption = rootView.findViewById(id);
      if (tvYourConsumption == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type is detected after
      // all children were found.
      return new CustomCardMonetizationPricingInfoBinding((LinearLayout) rootView, ivLorvovikLogo,
          ivMoreInfoPricing, rlTopMonetizationInfo, rlYourConsumptionComponent,
          tvPricingInfoDescription, tvPricingInfoTitle, tvYourConsumption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

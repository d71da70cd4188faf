/*
 * Binds the offer-details contract-type section to typed fields: a CustomCloudTags view, a label
 * TextView, and the RelativeLayout that is the layout root. rlContractType is the root cast rather
 * than a looked-up child, so it and getRoot() are the same object. The one-argument inflate
 * delegates to the three-argument one, which inflates detached, attaches on request and then
 * binds.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCloudTags;

public final class IncludeOfferDetailsContractTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomCloudTags cctContractType;

  /**
   * Same object as rootView; bind sets it from the root.
   */
  @NonNull
  public final RelativeLayout rlContractType;

  @NonNull
  public final TextView tvContractTypeLabel;

  private IncludeOfferDetailsContractTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomCloudTags cctContractType, @NonNull RelativeLayout rlContractType,
      @NonNull TextView tvContractTypeLabel) {
    this.rootView = rootView;
    this.cctContractType = cctContractType;
    this.rlContractType = rlContractType;
    this.tvContractTypeLabel = tvContractTypeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOfferDetailsContractTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOfferDetailsContractTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the RelativeLayout root comes back; when attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.include_offer_details_contract_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOfferDetailsContractTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cct_contract_type;
      CustomCloudTags cctContractType = rootView.findViewById(id);
      if (cctContractType == null) {
        break missingId;
      }

      // No lookup here, so id keeps the cct_contract_type value. If the root is not a
      // RelativeLayout, the cast throws ClassCastException before the label lookup.
      RelativeLayout rlContractType = (RelativeLayout) rootView;

      id = R.id.tv_contract_type_label;
      TextView tvContractTypeLabel = rootView.findViewById(id);
      if (tvContractTypeLabel == null) {
        break missingId;
      }

      return new IncludeOfferDetailsContractTypeBinding((RelativeLayout) rootView, cctContractType,
          rlContractType, tvContractTypeLabel);
    }
    // id names the first lookup that returned null, either cct_contract_type or
    // tv_contract_type_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

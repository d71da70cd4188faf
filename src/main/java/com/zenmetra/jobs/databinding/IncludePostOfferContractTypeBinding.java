/*
 * Binds the include_post_offer_contract_type layout, exposing its CustomCloudTags view and title
 * TextView under a ConstraintLayout root. Inflation always goes through bind, which resolves the
 * tag view first and the title second. It throws on the first view that is absent, so a returned
 * binding has both fields set.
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
import com.zenmetra.jobs.common.view.CustomCloudTags;

public final class IncludePostOfferContractTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCloudTags cctContractType;

  @NonNull
  public final TextView tvContractTypeTitle;

  private IncludePostOfferContractTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCloudTags cctContractType, @NonNull TextView tvContractTypeTitle) {
    this.rootView = rootView;
    this.cctContractType = cctContractType;
    this.tvContractTypeTitle = tvContractTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePostOfferContractTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePostOfferContractTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating unattached; a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.include_post_offer_contract_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePostOfferContractTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // If both views are absent, only cct_contract_type is reported, because its lookup fails
      // first.
      id = R.id.cct_contract_type;
      CustomCloudTags cctContractType = rootView.findViewById(id);
      if (cctContractType == null) {
        break missingId;
      }

      id = R.id.tv_contract_type_title;
      TextView tvContractTypeTitle = rootView.findViewById(id);
      if (tvContractTypeTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new IncludePostOfferContractTypeBinding((ConstraintLayout) rootView, cctContractType,
          tvContractTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name from getResourceName, in the form
    // package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

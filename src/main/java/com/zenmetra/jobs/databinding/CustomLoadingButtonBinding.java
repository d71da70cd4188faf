/*
 * Looks up an apply button and its loading view and holds them as public fields. The layout is
 * inflated straight into a caller's parent, and bind then runs against that parent, so getRoot
 * returns the parent itself rather than a new view.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomLoadingView;

public final class CustomLoadingButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnOfferDetailApply;

  @NonNull
  public final CustomLoadingView clvOfferDetailApply;

  private CustomLoadingButtonBinding(@NonNull View rootView,
      @NonNull Button btnOfferDetailApply, @NonNull CustomLoadingView clvOfferDetailApply) {
    this.rootView = rootView;
    this.btnOfferDetailApply = btnOfferDetailApply;
    this.clvOfferDetailApply = clvOfferDetailApply;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate adds the layout's views to parent, which is why bind receives
    // parent as the root.
    inflater.inflate(R.layout.custom_loading_button, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomLoadingButtonBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. When a lookup fails and the block is left, id still
    // names the missing view for the exception message below.
    int id;
    missingId: {
      id = R.id.btn_offer_detail_apply;
      Button btnOfferDetailApply = rootView.findViewById(id);
      if (btnOfferDetailApply == null) {
        break missingId;
      }

      id = R.id.clv_offer_detail_apply;
      CustomLoadingView clvOfferDetailApply = rootView.findViewById(id);
      if (clvOfferDetailApply == null) {
        break missingId;
      }

      return new CustomLoadingButtonBinding((View) rootView, btnOfferDetailApply,
          clvOfferDetailApply);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

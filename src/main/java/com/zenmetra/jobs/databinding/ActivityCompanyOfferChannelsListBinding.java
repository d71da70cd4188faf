/*
 * Inflates activity_company_offer_channels_list and gives typed access to its RecyclerView and a
 * CustomLoadingView, with the LinearLayout root returned by getRoot. bind is the single
 * construction path: it checks clvBottomLoading first, then the RecyclerView, and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomLoadingView;

public final class ActivityCompanyOfferChannelsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomLoadingView clvBottomLoading;

  @NonNull
  public final RecyclerView rvCompanyOfferChannelsRecyclerView;

  private ActivityCompanyOfferChannelsListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomLoadingView clvBottomLoading,
      @NonNull RecyclerView rvCompanyOfferChannelsRecyclerView) {
    this.rootView = rootView;
    this.clvBottomLoading = clvBottomLoading;
    this.rvCompanyOfferChannelsRecyclerView = rvCompanyOfferChannelsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyOfferChannelsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyOfferChannelsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed regardless of attachToParent so the return value is the layout root
    // itself; with true the inflater would hand back parent, and bind would search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_company_offer_channels_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyOfferChannelsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clvBottomLoading;
      CustomLoadingView clvBottomLoading = rootView.findViewById(id);
      if (clvBottomLoading == null) {
        break missingId;
      }

      id = R.id.rvCompanyOfferChannelsRecyclerView;
      RecyclerView rvCompanyOfferChannelsRecyclerView = rootView.findViewById(id);
      if (rvCompanyOfferChannelsRecyclerView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type raises
      // ClassCastException after both lookups have already succeeded.
      return new ActivityCompanyOfferChannelsListBinding((LinearLayout) rootView,
          clvBottomLoading, rvCompanyOfferChannelsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

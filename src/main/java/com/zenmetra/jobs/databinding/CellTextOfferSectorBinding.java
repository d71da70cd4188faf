/*
 * Binds the cell_text_offer_sector layout. bind takes the LinearLayout root and finds a premium
 * tag view and a TextView beneath it. The tag view is wrapped in its own
 * IncludeTextviewPremiumTagBinding, so callers reach the included layout's views through a nested
 * binding. Lookups run in a fixed order and stop at the first missing id, which then names the
 * exception.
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

public final class CellTextOfferSectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final IncludeTextviewPremiumTagBinding tvPremiumTag;

  @NonNull
  public final TextView tvText;

  private CellTextOfferSectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull IncludeTextviewPremiumTagBinding tvPremiumTag,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvPremiumTag = tvPremiumTag;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTextOfferSectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTextOfferSectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attaching happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_text_offer_sector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTextOfferSectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // llContainer is the root itself, not a child lookup, so it and getRoot return the same
      // LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_premium_tag;
      View tvPremiumTag = rootView.findViewById(id);
      if (tvPremiumTag == null) {
        break missingId;
      }
      // The nested bind runs only after the tag view is found. Anything it throws propagates from
      // that call, not through the missing-id message below.
      IncludeTextviewPremiumTagBinding binding_tvPremiumTag = IncludeTextviewPremiumTagBinding.bind(tvPremiumTag);

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new CellTextOfferSectorBinding((LinearLayout) rootView, llContainer,
          binding_tvPremiumTag, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

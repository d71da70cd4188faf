/*
 * Gives typed access to the six required views of the premium-sector layout, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind. bind looks the ids up in
 * declaration order and returns an instance only when all six are found. Otherwise it throws
 * NullPointerException carrying the resource name of the first missing one. There are no included
 * layouts here, so no nested bindings are created.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentPostOfferPremiumSectorBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, the type bind casts the given root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPremiumCallMe;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPremiumFeatures;

  @NonNull
  public final TextView tvPremiumInfoDescription;

  @NonNull
  public final TextView tvPremiumInfoTitle;

  @NonNull
  public final TextView tvPremiumMoreInfo;

  /**
   * Private, so instances come only from bind after all six lookups succeed.
   */
  private FragmentPostOfferPremiumSectorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPremiumCallMe, @NonNull ImageView ivClose,
      @NonNull ImageView ivPremiumFeatures, @NonNull TextView tvPremiumInfoDescription,
      @NonNull TextView tvPremiumInfoTitle, @NonNull TextView tvPremiumMoreInfo) {
    this.rootView = rootView;
    this.btnPremiumCallMe = btnPremiumCallMe;
    this.ivClose = ivClose;
    this.ivPremiumFeatures = ivPremiumFeatures;
    this.tvPremiumInfoDescription = tvPremiumInfoDescription;
    this.tvPremiumInfoTitle = tvPremiumInfoTitle;
    this.tvPremiumMoreInfo = tvPremiumMoreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostOfferPremiumSectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot to a parent to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostOfferPremiumSectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes layout params. The addView that follows does
    // the attaching, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_post_offer_premium_sector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree containing these ids. A view of another class under a matching id
   * throws ClassCastException on assignment, and a root that is not a LinearLayout fails at the
   * final cast.
   */
  @NonNull
  public static FragmentPostOfferPremiumSectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in field order, so with both btn_premium_call_me and iv_close missing, the
    // message names btn_premium_call_me.
    missingId: {
      id = R.id.btn_premium_call_me;
      Button btnPremiumCallMe = rootView.findViewById(id);
      if (btnPremiumCallMe == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_premium_features;
      ImageView ivPremiumFeatures = rootView.findViewById(id);
      if (ivPremiumFeatures == null) {
        break missingId;
      }

      id = R.id.tv_premium_info_description;
      TextView tvPremiumInfoDescription = rootView.findViewById(id);
      if (tvPremiumInfoDescription == null) {
        break missingId;
      }

      id = R.id.tv_premium_info_title;
      TextView tvPremiumInfoTitle = rootView.findViewById(id);
      if (tvPremiumInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_premium_more_info;
      TextView tvPremiumMoreInfo = rootView.findViewById(id);
      if (tvPremiumMoreInfo == null) {
        break missingId;
      }

      // Argument order must match the constructor. Three TextViews sit next to each other, so
      // swapping two would still compile.
      return new FragmentPostOfferPremiumSectorBinding((LinearLayout) rootView, btnPremiumCallMe,
          ivClose, ivPremiumFeatures, tvPremiumInfoDescription, tvPremiumInfoTitle,
          tvPremiumMoreInfo);
    }
    // Converts the id of the failed lookup into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

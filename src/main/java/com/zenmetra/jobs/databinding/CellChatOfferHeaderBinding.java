/*
 * Holds typed references to the views of the cell_chat_offer_header layout so callers can reach
 * them without searching the tree again. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each child by ID, casts the root to LinearLayout and passes everything to
 * the private constructor. The root is exposed twice, through getRoot and as
 * layoutCellChatOfferHeader, because bind uses the root itself for that field.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class CellChatOfferHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionOffer;

  @NonNull
  public final ImageView ivBannerTip;

  @NonNull
  public final LinearLayout layoutCellChatOfferHeader;

  @NonNull
  public final LinearLayout llOfferHeaderInfo;

  @NonNull
  public final CircleImageView picOffer;

  @NonNull
  public final RelativeLayout rlFraudHuntBanner;

  @NonNull
  public final TextView titleOffer;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private CellChatOfferHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionOffer, @NonNull ImageView ivBannerTip,
      @NonNull LinearLayout layoutCellChatOfferHeader, @NonNull LinearLayout llOfferHeaderInfo,
      @NonNull CircleImageView picOffer, @NonNull RelativeLayout rlFraudHuntBanner,
      @NonNull TextView titleOffer) {
    this.rootView = rootView;
    this.descriptionOffer = descriptionOffer;
    this.ivBannerTip = ivBannerTip;
    this.layoutCellChatOfferHeader = layoutCellChatOfferHeader;
    this.llOfferHeaderInfo = llOfferHeaderInfo;
    this.picOffer = picOffer;
    this.rlFraudHuntBanner = rlFraudHuntBanner;
    this.titleOffer = titleOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellChatOfferHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellChatOfferHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's own root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is done by hand below. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.cell_chat_offer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellChatOfferHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.description_offer;
      TextView descriptionOffer = rootView.findViewById(id);
      if (descriptionOffer == null) {
        break missingId;
      }

      id = R.id.iv_banner_tip;
      ImageView ivBannerTip = rootView.findViewById(id);
      if (ivBannerTip == null) {
        break missingId;
      }

      // The root view itself fills this role, so there is no lookup or null check; the cast throws
      // ClassCastException if the layout's root is another type.
      LinearLayout layoutCellChatOfferHeader = (LinearLayout) rootView;

      id = R.id.ll_offer_header_info;
      LinearLayout llOfferHeaderInfo = rootView.findViewById(id);
      if (llOfferHeaderInfo == null) {
        break missingId;
      }

      id = R.id.pic_offer;
      CircleImageView picOffer = rootView.findViewById(id);
      if (picOffer == null) {
        break missingId;
      }

      id = R.id.rl_fraud_hunt_banner;
      RelativeLayout rlFraudHuntBanner = rootView.findViewById(id);
      if (rlFraudHuntBanner == null) {
        break missingId;
      }

      id = R.id.title_offer;
      TextView titleOffer = rootView.findViewById(id);
      if (titleOffer == null) {
        break missingId;
      }

      return new CellChatOfferHeaderBinding((LinearLayout) rootView, descriptionOffer, ivBannerTip,
          layoutCellChatOfferHeader, llOfferHeaderInfo, picOffer, rlFraudHuntBanner, titleOffer);
    }
    // Reached only after a break, with id still holding the ID whose lookup returned null; for
    // example, a layout lacking pic_offer fails here naming pic_offer, after description_offer,
    // iv_banner_tip and ll_offer_header_info were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

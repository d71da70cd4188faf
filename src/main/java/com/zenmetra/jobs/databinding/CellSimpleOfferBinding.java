/*
 * Wraps the cell_simple_offer layout, whose root is a CardView, exposing the offer image, the
 * title and location texts, and three inner containers. Callers either inflate a fresh card or
 * bind an existing one; both paths go through bind. bind checks each of the six children in order
 * and throws on the first one that is absent. Nothing is cached across instances, so each bind
 * call repeats the six lookups.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CellSimpleOfferBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivOfferImage;

  @NonNull
  public final LinearLayout llOfferTitle;

  @NonNull
  public final RelativeLayout rlBottomOfferInfo;

  @NonNull
  public final RelativeLayout rlTopCard;

  @NonNull
  public final TextView tvOfferLocation;

  @NonNull
  public final TextView tvOfferTitle;

  private CellSimpleOfferBinding(@NonNull CardView rootView, @NonNull ImageView ivOfferImage,
      @NonNull LinearLayout llOfferTitle, @NonNull RelativeLayout rlBottomOfferInfo,
      @NonNull RelativeLayout rlTopCard, @NonNull TextView tvOfferLocation,
      @NonNull TextView tvOfferTitle) {
    this.rootView = rootView;
    this.ivOfferImage = ivOfferImage;
    this.llOfferTitle = llOfferTitle;
    this.rlBottomOfferInfo = rlBottomOfferInfo;
    this.rlTopCard = rlTopCard;
    this.tvOfferLocation = tvOfferLocation;
    this.tvOfferTitle = tvOfferTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSimpleOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSimpleOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Attaching is done explicitly next, so bind always
    // receives the card itself and not the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.cell_simple_offer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but no parent was given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSimpleOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The six lookups follow this order, so with both iv_offer_image and tv_offer_title absent
      // the message names iv_offer_image only.
      id = R.id.iv_offer_image;
      ImageView ivOfferImage = rootView.findViewById(id);
      if (ivOfferImage == null) {
        break missingId;
      }

      id = R.id.ll_offer_title;
      LinearLayout llOfferTitle = rootView.findViewById(id);
      if (llOfferTitle == null) {
        break missingId;
      }

      id = R.id.rl_bottom_offer_info;
      RelativeLayout rlBottomOfferInfo = rootView.findViewById(id);
      if (rlBottomOfferInfo == null) {
        break missingId;
      }

      id = R.id.rl_top_card;
      RelativeLayout rlTopCard = rootView.findViewById(id);
      if (rlTopCard == null) {
        break missingId;
      }

      id = R.id.tv_offer_location;
      TextView tvOfferLocation = rootView.findViewById(id);
      if (tvOfferLocation == null) {
        break missingId;
      }

      id = R.id.tv_offer_title;
      TextView tvOfferTitle = rootView.findViewById(id);
      if (tvOfferTitle == null) {
        break missingId;
      }

      // Requires the inflated root to be a CardView; otherwise ClassCastException is thrown.
      return new CellSimpleOfferBinding((CardView) rootView, ivOfferImage, llOfferTitle,
          rlBottomOfferInfo, rlTopCard, tvOfferLocation, tvOfferTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

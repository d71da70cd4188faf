/*
 * Binds the cell_home_offer layout, a CardView root, to nineteen named children; two of them are
 * included sub-layouts held as their own binding objects. inflate builds the tree and calls bind.
 * bind walks the IDs in a fixed order, binds each include as soon as its view is found, and
 * constructs the instance only when every lookup has succeeded. The first absent view stops the
 * walk and is reported by resource name in a NullPointerException.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomRecommendedCandidatesView;

public final class CellHomeOfferBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomRecommendedCandidatesView crcvRecommendedCandidatesContainer;

  @NonNull
  public final ImageButton ibMoreMenu;

  /**
   * Holds the result of IncludeHomeBoxesBinding.bind for the view with ID inc_offer_home_boxes,
   * not that view itself.
   */
  @NonNull
  public final IncludeHomeBoxesBinding incOfferHomeBoxes;

  @NonNull
  public final CompanyOfferBlockedBannerBinding inclCompanyOfferBlockedBanner;

  @NonNull
  public final ImageView ivDaysLeft;

  @NonNull
  public final ImageView ivNumberVisualizations;

  @NonNull
  public final ImageView ivOfferImage;

  @NonNull
  public final LinearLayout llLiveContainer;

  @NonNull
  public final LinearLayout llOfferBasicInfo;

  @NonNull
  public final RelativeLayout rlBasicInfoContainer;

  @NonNull
  public final RelativeLayout rlTopContentOffer;

  @NonNull
  public final TextView tvDaysLeft;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLiveLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNumberVisits;

  @NonNull
  public final TextView tvOfferStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View because bind only requires it to exist; a view of any class with this
   * ID satisfies the lookup.
   */
  @NonNull
  public final View vOverlappedBlackOpacity;

  private CellHomeOfferBinding(@NonNull CardView rootView,
      @NonNull CustomRecommendedCandidatesView crcvRecommendedCandidatesContainer,
      @NonNull ImageButton ibMoreMenu, @NonNull IncludeHomeBoxesBinding incOfferHomeBoxes,
      @NonNull CompanyOfferBlockedBannerBinding inclCompanyOfferBlockedBanner,
      @NonNull ImageView ivDaysLeft, @NonNull ImageView ivNumberVisualizations,
      @NonNull ImageView ivOfferImage, @NonNull LinearLayout llLiveContainer,
      @NonNull LinearLayout llOfferBasicInfo, @NonNull RelativeLayout rlBasicInfoContainer,
      @NonNull RelativeLayout rlTopContentOffer, @NonNull TextView tvDaysLeft,
      @NonNull TextView tvDescription, @NonNull TextView tvLiveLabel, @NonNull TextView tvLocation,
      @NonNull TextView tvNumberVisits, @NonNull TextView tvOfferStatus,
      @NonNull TextView tvTitle, @NonNull View vOverlappedBlackOpacity) {
    this.rootView = rootView;
    this.crcvRecommendedCandidatesContainer = crcvRecommendedCandidatesContainer;
    this.ibMoreMenu = ibMoreMenu;
    this.incOfferHomeBoxes = incOfferHomeBoxes;
    this.inclCompanyOfferBlockedBanner = inclCompanyOfferBlockedBanner;
    this.ivDaysLeft = ivDaysLeft;
    this.ivNumberVisualizations = ivNumberVisualizations;
    this.ivOfferImage = ivOfferImage;
    this.llLiveContainer = llLiveContainer;
    this.llOfferBasicInfo = llOfferBasicInfo;
    this.rlBasicInfoContainer = rlBasicInfoContainer;
    this.rlTopContentOffer = rlTopContentOffer;
    this.tvDaysLeft = tvDaysLeft;
    this.tvDescription = tvDescription;
    this.tvLiveLabel = tvLiveLabel;
    this.tvLocation = tvLocation;
    this.tvNumberVisits = tvNumberVisits;
    this.tvOfferStatus = tvOfferStatus;
    this.tvTitle = tvTitle;
    this.vOverlappedBlackOpacity = vOverlappedBlackOpacity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHomeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHomeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflating so that inflate returns this layout's CardView
    // even when a parent is supplied; passing true here would make inflate return the parent
    // instead.
    View root = inflater.inflate(R.layout.cell_home_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHomeOfferBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.crcv_recommended_candidates_container;
      CustomRecommendedCandidatesView crcvRecommendedCandidatesContainer = rootView.findViewById(id);
      if (crcvRecommendedCandidatesContainer == null) {
        break missingId;
      }

      id = R.id.ib_more_menu;
      ImageButton ibMoreMenu = rootView.findViewById(id);
      if (ibMoreMenu == null) {
        break missingId;
      }

      id = R.id.inc_offer_home_boxes;
      // Looked up as a plain View and checked for null here, so a missing inc_offer_home_boxes is
      // reported by this method rather than inside the nested bind.
      View incOfferHomeBoxes = rootView.findViewById(id);
      if (incOfferHomeBoxes == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the remaining lookups. Any exception it throws
      // propagates out of this bind ahead of the checks on the views that follow, such as
      // iv_days_left.
      IncludeHomeBoxesBinding binding_incOfferHomeBoxes = IncludeHomeBoxesBinding.bind(incOfferHomeBoxes);

      id = R.id.incl_company_offer_blocked_banner;
      View inclCompanyOfferBlockedBanner = rootView.findViewById(id);
      if (inclCompanyOfferBlockedBanner == null) {
        break missingId;
      }
      // Same pattern as the other include: the nested binding is built from the view found under
      // incl_company_offer_blocked_banner, and the constructor receives the binding, not the view.
      CompanyOfferBlockedBannerBinding binding_inclCompanyOfferBlockedBanner = CompanyOfferBlockedBannerBinding.bind(inclCompanyOfferBlockedBanner);

      id = R.id.iv_days_left;
      ImageView ivDaysLeft = rootView.findViewById(id);
      if (ivDaysLeft == null) {
        break missingId;
      }

      id = R.id.iv_number_visualizations;
      ImageView ivNumberVisualizations = rootView.findViewById(id);
      if (ivNumberVisualizations == null) {
        break missingId;
      }

      id = R.id.iv_offer_image;
      ImageView ivOfferImage = rootView.findViewById(id);
      if (ivOfferImage == null) {
        break missingId;
      }

      id = R.id.ll_live_container;
      LinearLayout llLiveContainer = rootView.findViewById(id);
      if (llLiveContainer == null) {
        break missingId;
      }

      id = R.id.ll_offer_basic_info;
      LinearLayout llOfferBasicInfo = rootView.findViewById(id);
      if (llOfferBasicInfo == null) {
        break missingId;
      }

      id = R.id.rl_basic_info_container;
      RelativeLayout rlBasicInfoContainer = rootView.findViewById(id);
      if (rlBasicInfoContainer == null) {
        break missingId;
      }

      id = R.id.rl_top_content_offer;
      RelativeLayout rlTopContentOffer = rootView.findViewById(id);
      if (rlTopContentOffer == null) {
        break missingId;
      }

      id = R.id.tv_days_left;
      TextView tvDaysLeft = rootView.findViewById(id);
      if (tvDaysLeft == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the others; the name here must match the layout's
      // declared ID exactly, or the lookup returns null.
      id = R.id.tvLiveLabel;
      TextView tvLiveLabel = rootView.findViewById(id);
      if (tvLiveLabel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_number_visits;
      TextView tvNumberVisits = rootView.findViewById(id);
      if (tvNumberVisits == null) {
        break missingId;
      }

      id = R.id.tv_offer_status;
      TextView tvOfferStatus = rootView.findViewById(id);
      if (tvOfferStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when all eighteen earlier views exist.
      id = R.id.v_overlapped_black_opacity;
      View vOverlappedBlackOpacity = rootView.findViewById(id);
      if (vOverlappedBlackOpacity == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list. Many neighbouring arguments
      // share a type, such as the TextViews, so a swap here would compile and bind the wrong view
      // to a field.
      return new CellHomeOfferBinding((CardView) rootView, crcvRecommendedCandidatesContainer,
          ibMoreMenu, binding_incOfferHomeBoxes, binding_inclCompanyOfferBlockedBanner, ivDaysLeft,
          ivNumberVisualizations, ivOfferImage, llLiveContainer, llOfferBasicInfo,
          rlBasicInfoContainer, rlTopContentOffer, tvDaysLeft, tvDescription, tvLiveLabel,
          tvLocation, tvNumberVisits, tvOfferStatus, tvTitle, vOverlappedBlackOpacity);
    }
    // id holds the first ID whose lookup returned null, so the message reads Missing required view
    // with ID: followed by the package:id/name form of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

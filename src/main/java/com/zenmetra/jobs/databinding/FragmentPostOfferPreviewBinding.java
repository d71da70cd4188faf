/*
 * Binds the sixteen required views of the offer-preview layout, whose root is a ConstraintLayout,
 * to typed public fields. These include a labels list, a publish button, an image container with
 * its image, placeholder and overlay, the scroll and footer containers, and the text views for the
 * offer card. inflate creates the tree and passes it to bind. bind looks the ids up one by one in
 * alphabetical field order and returns an instance only if all are present. Otherwise it throws,
 * naming the first missing id. All fields point into the single tree returned by getRoot.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomInfoLabelListLayout;
import com.zenmetra.jobs.common.view.CustomLoadingButton;

public final class FragmentPostOfferPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomInfoLabelListLayout cilllLabels;

  @NonNull
  public final CustomLoadingButton clbPublish;

  @NonNull
  public final FrameLayout flOfferImageContainer;

  @NonNull
  public final ImageView ivOfferImage;

  @NonNull
  public final ImageView ivPhotoPlaceholder;

  /**
   * Declared as RelativeLayout, and bind assigns the lookup to that type. The view under
   * ll_add_image_overlapped must therefore be a RelativeLayout or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llAddImageOverlapped;

  @NonNull
  public final LinearLayout llPreviewContent;

  @NonNull
  public final RelativeLayout rlFooterPublish;

  @NonNull
  public final ScrollView svPreviewContainer;

  @NonNull
  public final TextView tvAddPhoto;

  /**
   * The five tvCellWall fields and tvOfferSeen are plain TextViews found by id; none of them is
   * set up here beyond the lookup.
   */
  @NonNull
  public final TextView tvCellWallCompany;

  @NonNull
  public final TextView tvCellWallDescription;

  @NonNull
  public final TextView tvCellWallLocation;

  @NonNull
  public final TextView tvCellWallPostDate;

  @NonNull
  public final TextView tvCellWallTitle;

  @NonNull
  public final TextView tvOfferSeen;

  /**
   * Sixteen positional arguments, seven of them TextViews. A change to the view list has to keep
   * the field, this parameter list and the call in bind in the same order.
   */
  private FragmentPostOfferPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomInfoLabelListLayout cilllLabels, @NonNull CustomLoadingButton clbPublish,
      @NonNull FrameLayout flOfferImageContainer, @NonNull ImageView ivOfferImage,
      @NonNull ImageView ivPhotoPlaceholder, @NonNull RelativeLayout llAddImageOverlapped,
      @NonNull LinearLayout llPreviewContent, @NonNull RelativeLayout rlFooterPublish,
      @NonNull ScrollView svPreviewContainer, @NonNull TextView tvAddPhoto,
      @NonNull TextView tvCellWallCompany, @NonNull TextView tvCellWallDescription,
      @NonNull TextView tvCellWallLocation, @NonNull TextView tvCellWallPostDate,
      @NonNull TextView tvCellWallTitle, @NonNull TextView tvOfferSeen) {
    this.rootView = rootView;
    this.cilllLabels = cilllLabels;
    this.clbPublish = clbPublish;
    this.flOfferImageContainer = flOfferImageContainer;
    this.ivOfferImage = ivOfferImage;
    this.ivPhotoPlaceholder = ivPhotoPlaceholder;
    this.llAddImageOverlapped = llAddImageOverlapped;
    this.llPreviewContent = llPreviewContent;
    this.rlFooterPublish = rlFooterPublish;
    this.svPreviewContainer = svPreviewContainer;
    this.tvAddPhoto = tvAddPhoto;
    this.tvCellWallCompany = tvCellWallCompany;
    this.tvCellWallDescription = tvCellWallDescription;
    this.tvCellWallLocation = tvCellWallLocation;
    this.tvCellWallPostDate = tvCellWallPostDate;
    this.tvCellWallTitle = tvCellWallTitle;
    this.tvOfferSeen = tvOfferSeen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostOfferPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostOfferPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_post_offer_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree that has these ids, including one inflated elsewhere. It checks
   * sixteen lookups before building anything, so a partial instance is never returned.
   */
  @NonNull
  public static FragmentPostOfferPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With several views missing, only the first in this order is reported. For example, if
    // cilll_labels and tv_offer_seen are both gone, the message names cilll_labels.
    missingId: {
      id = R.id.cilll_labels;
      // findViewById assigns to the declared type, so a view of a different class under this id
      // causes ClassCastException rather than the missing-id error.
      CustomInfoLabelListLayout cilllLabels = rootView.findViewById(id);
      if (cilllLabels == null) {
        break missingId;
      }

      id = R.id.clb_publish;
      CustomLoadingButton clbPublish = rootView.findViewById(id);
      if (clbPublish == null) {
        break missingId;
      }

      id = R.id.fl_offer_image_container;
      FrameLayout flOfferImageContainer = rootView.findViewById(id);
      if (flOfferImageContainer == null) {
        break missingId;
      }

      id = R.id.iv_offer_image;
      ImageView ivOfferImage = rootView.findViewById(id);
      if (ivOfferImage == null) {
        break missingId;
      }

      id = R.id.iv_photo_placeholder;
      ImageView ivPhotoPlaceholder = rootView.findViewById(id);
      if (ivPhotoPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_add_image_overlapped;
      RelativeLayout llAddImageOverlapped = rootView.findViewById(id);
      if (llAddImageOverlapped == null) {
        break missingId;
      }

      id = R.id.ll_preview_content;
      LinearLayout llPreviewContent = rootView.findViewById(id);
      if (llPreviewContent == null) {
        break missingId;
      }

      id = R.id.rl_footer_publish;
      RelativeLayout rlFooterPublish = rootView.findViewById(id);
      if (rlFooterPublish == null) {
        break missingId;
      }

      id = R.id.sv_preview_container;
      ScrollView svPreviewContainer = rootView.findViewById(id);
      if (svPreviewContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_photo;
      TextView tvAddPhoto = rootView.findViewById(id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tv_cell_wall_company;
      TextView tvCellWallCompany = rootView.findViewById(id);
      if (tvCellWallCompany == null) {
        break missingId;
      }

      id = R.id.tv_cell_wall_description;
      TextView tvCellWallDescription = rootView.findViewById(id);
      if (tvCellWallDescription == null) {
        break missingId;
      }

      id = R.id.tv_cell_wall_location;
      TextView tvCellWallLocation = rootView.findViewById(id);
      if (tvCellWallLocation == null) {
        break missingId;
      }

      id = R.id.tv_cell_wall_post_date;
      TextView tvCellWallPostDate = rootView.findViewById(id);
      if (tvCellWallPostDate == null) {
        break missingId;
      }

      id = R.id.tv_cell_wall_title;
      TextView tvCellWallTitle = rootView.findViewById(id);
      if (tvCellWallTitle == null) {
        break missingId;
      }

      id = R.id.tv_offer_seen;
      TextView tvOfferSeen = rootView.findViewById(id);
      if (tvOfferSeen == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all sixteen lookups succeed.
      return new FragmentPostOfferPreviewBinding((ConstraintLayout) rootView, cilllLabels,
          clbPublish, flOfferImageContainer, ivOfferImage, ivPhotoPlaceholder,
          llAddImageOverlapped, llPreviewContent, rlFooterPublish, svPreviewContainer, tvAddPhoto,
          tvCellWallCompany, tvCellWallDescription, tvCellWallLocation, tvCellWallPostDate,
          tvCellWallTitle, tvOfferSeen);
    }
    // Reached only through a break, with id set to the lookup that returned null; getResourceName
    // makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

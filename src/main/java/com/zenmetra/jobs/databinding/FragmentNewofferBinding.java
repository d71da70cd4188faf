/*
 * Binds the views of the new-offer layout to typed, non-null fields so callers can reach them
 * without doing their own lookups. Either inflate method inflates the layout resource and passes
 * the resulting tree to bind. bind looks up each required child by id and calls the private
 * constructor only after every lookup has succeeded, so a binding never holds a missing view. The
 * ScrollView root is kept in a private field and returned by getRoot. All fields are set once and
 * never reassigned, so one binding belongs to exactly one inflated tree.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCardTextIcon;
import com.zenmetra.jobs.common.view.ParseImageViewRounded;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentNewofferBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it under the ScrollView type that this class
   * declares in its override.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button bOfferNext;

  @NonNull
  public final TextInputEditText ccetOfferTitle;

  @NonNull
  public final TextInputLayout ccetOfferTitleInputLayout;

  @NonNull
  public final CustomCardTextIcon cctiOfferLocation;

  @NonNull
  public final CustomCardTextIcon cctiOfferPosition;

  @NonNull
  public final CustomCardTextIcon cctiOfferSector;

  @NonNull
  public final CustomCardTextIcon cctiOfferUploadPicture;

  @NonNull
  public final CustomCardTextIcon cctiRequiredExperience;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ScrollView cvRootLayout;

  @NonNull
  public final TextInputEditText etOfferDescription;

  @NonNull
  public final FrameLayout flOfferImageDismissLayout;

  @NonNull
  public final FrameLayout flOfferImageReloadLayout;

  @NonNull
  public final FrameLayout flOfferPicture;

  @NonNull
  public final ImageView ivOfferImageDismiss;

  @NonNull
  public final LinearLayout llTitleDescriptionLayout;

  @NonNull
  public final ProgressBar pbOfferProgressbarPhoto;

  @NonNull
  public final ParseImageViewRounded pivrOfferImage;

  @NonNull
  public final RelativeLayout rlOfferImageLayout;

  @NonNull
  public final TextInputLayout tilOfferDescription;

  @NonNull
  public final TextView tvMandatoryHint;

  @NonNull
  public final TextView tvOfferDescriptionExample;

  /**
   * Private, so bind is the only way to create a binding, and bind passes only views it has
   * already checked for null.
   */
  private FragmentNewofferBinding(@NonNull ScrollView rootView, @NonNull Button bOfferNext,
      @NonNull TextInputEditText ccetOfferTitle,
      @NonNull TextInputLayout ccetOfferTitleInputLayout,
      @NonNull CustomCardTextIcon cctiOfferLocation, @NonNull CustomCardTextIcon cctiOfferPosition,
      @NonNull CustomCardTextIcon cctiOfferSector,
      @NonNull CustomCardTextIcon cctiOfferUploadPicture,
      @NonNull CustomCardTextIcon cctiRequiredExperience, @NonNull ScrollView cvRootLayout,
      @NonNull TextInputEditText etOfferDescription,
      @NonNull FrameLayout flOfferImageDismissLayout,
      @NonNull FrameLayout flOfferImageReloadLayout, @NonNull FrameLayout flOfferPicture,
      @NonNull ImageView ivOfferImageDismiss, @NonNull LinearLayout llTitleDescriptionLayout,
      @NonNull ProgressBar pbOfferProgressbarPhoto,
      @NonNull ParseImageViewRounded pivrOfferImage, @NonNull RelativeLayout rlOfferImageLayout,
      @NonNull TextInputLayout tilOfferDescription, @NonNull TextView tvMandatoryHint,
      @NonNull TextView tvOfferDescriptionExample) {
    this.rootView = rootView;
    this.bOfferNext = bOfferNext;
    this.ccetOfferTitle = ccetOfferTitle;
    this.ccetOfferTitleInputLayout = ccetOfferTitleInputLayout;
    this.cctiOfferLocation = cctiOfferLocation;
    this.cctiOfferPosition = cctiOfferPosition;
    this.cctiOfferSector = cctiOfferSector;
    this.cctiOfferUploadPicture = cctiOfferUploadPicture;
    this.cctiRequiredExperience = cctiRequiredExperience;
    this.cvRootLayout = cvRootLayout;
    this.etOfferDescription = etOfferDescription;
    this.flOfferImageDismissLayout = flOfferImageDismissLayout;
    this.flOfferImageReloadLayout = flOfferImageReloadLayout;
    this.flOfferPicture = flOfferPicture;
    this.ivOfferImageDismiss = ivOfferImageDismiss;
    this.llTitleDescriptionLayout = llTitleDescriptionLayout;
    this.pbOfferProgressbarPhoto = pbOfferProgressbarPhoto;
    this.pivrOfferImage = pivrOfferImage;
    this.rlOfferImageLayout = rlOfferImageLayout;
    this.tilOfferDescription = tilOfferDescription;
    this.tvMandatoryHint = tvMandatoryHint;
    this.tvOfferDescriptionExample = tvOfferDescriptionExample;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static FragmentNewofferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewofferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off even when a parent is given, so the inflater can build layout params
    // for that parent without adding the view. This keeps the returned value the inflated root;
    // with attach on, the inflater would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_newoffer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as it is a ScrollView and contains every id
   * below; findViewById searches the root and all of its descendants.
   */
  @NonNull
  public static FragmentNewofferBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in the order written, so when several views are missing only the first one in
    // this order is reported, and the later ids are never searched.
    missingId: {
      id = R.id.b_offer_next;
      Button bOfferNext = rootView.findViewById(id);
      if (bOfferNext == null) {
        break missingId;
      }

      id = R.id.ccet_offer_title;
      TextInputEditText ccetOfferTitle = rootView.findViewById(id);
      if (ccetOfferTitle == null) {
        break missingId;
      }

      id = R.id.ccet_offer_title_input_layout;
      TextInputLayout ccetOfferTitleInputLayout = rootView.findViewById(id);
      if (ccetOfferTitleInputLayout == null) {
        break missingId;
      }

      id = R.id.ccti_offer_location;
      CustomCardTextIcon cctiOfferLocation = rootView.findViewById(id);
      if (cctiOfferLocation == null) {
        break missingId;
      }

      id = R.id.ccti_offer_position;
      CustomCardTextIcon cctiOfferPosition = rootView.findViewById(id);
      if (cctiOfferPosition == null) {
        break missingId;
      }

      id = R.id.ccti_offer_sector;
      CustomCardTextIcon cctiOfferSector = rootView.findViewById(id);
      if (cctiOfferSector == null) {
        break missingId;
      }

      id = R.id.ccti_offer_upload_picture;
      CustomCardTextIcon cctiOfferUploadPicture = rootView.findViewById(id);
      if (cctiOfferUploadPicture == null) {
        break missingId;
      }

      id = R.id.ccti_required_experience;
      CustomCardTextIcon cctiRequiredExperience = rootView.findViewById(id);
      if (cctiRequiredExperience == null) {
        break missingId;
      }

      // No null check is needed because this is the argument itself; a root of any other class
      // throws ClassCastException here, before the remaining lookups run.
      ScrollView cvRootLayout = (ScrollView) rootView;

      id = R.id.et_offer_description;
      TextInputEditText etOfferDescription = rootView.findViewById(id);
      if (etOfferDescription == null) {
        break missingId;
      }

      id = R.id.fl_offer_image_dismiss_layout;
      FrameLayout flOfferImageDismissLayout = rootView.findViewById(id);
      if (flOfferImageDismissLayout == null) {
        break missingId;
      }

      id = R.id.fl_offer_image_reload_layout;
      FrameLayout flOfferImageReloadLayout = rootView.findViewById(id);
      if (flOfferImageReloadLayout == null) {
        break missingId;
      }

      id = R.id.flOfferPicture;
      FrameLayout flOfferPicture = rootView.findViewById(id);
      if (flOfferPicture == null) {
        break missingId;
      }

      id = R.id.ivOfferImageDismiss;
      ImageView ivOfferImageDismiss = rootView.findViewById(id);
      if (ivOfferImageDismiss == null) {
        break missingId;
      }

      id = R.id.llTitleDescriptionLayout;
      LinearLayout llTitleDescriptionLayout = rootView.findViewById(id);
      if (llTitleDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.pb_offer_progressbar_photo;
      ProgressBar pbOfferProgressbarPhoto = rootView.findViewById(id);
      if (pbOfferProgressbarPhoto == null) {
        break missingId;
      }

      id = R.id.pivr_offer_image;
      ParseImageViewRounded pivrOfferImage = rootView.findViewById(id);
      if (pivrOfferImage == null) {
        break missingId;
      }

      id = R.id.rl_offer_image_layout;
      RelativeLayout rlOfferImageLayout = rootView.findViewById(id);
      if (rlOfferImageLayout == null) {
        break missingId;
      }

      id = R.id.til_offer_description;
      TextInputLayout tilOfferDescription = rootView.findViewById(id);
      if (tilOfferDescription == null) {
        break missingId;
      }

      id = R.id.tvMandatoryHint;
      TextView tvMandatoryHint = rootView.findViewById(id);
      if (tvMandatoryHint == null) {
        break missingId;
      }

      id = R.id.tv_offer_description_example;
      TextView tvOfferDescriptionExample = rootView.findViewById(id);
      if (tvOfferDescriptionExample == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; rootView is cast again for the private root
      // field, which gives the same instance that cvRootLayout already holds.
      return new FragmentNewofferBinding((ScrollView) rootView, bOfferNext, ccetOfferTitle,
          ccetOfferTitleInputLayout, cctiOfferLocation, cctiOfferPosition, cctiOfferSector,
          cctiOfferUploadPicture, cctiRequiredExperience, cvRootLayout, etOfferDescription,
          flOfferImageDismissLayout, flOfferImageReloadLayout, flOfferPicture, ivOfferImageDismiss,
          llTitleDescriptionLayout, pbOfferProgressbarPhoto, pivrOfferImage, rlOfferImageLayout,
          tilOfferDescription, tvMandatoryHint, tvOfferDescriptionExample);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; for example, a
    // missing title field leaves R.id.ccet_offer_title in id, and the message ends in
    // id/ccet_offer_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the view_language_info_card layout in one object so callers get typed
 * references instead of repeated id lookups. Both inflate overloads inflate the layout detached,
 * add it to the parent only when asked, and hand the root to bind. bind finds each child by id in
 * a fixed order and builds the instance from them. The root must be a LinearLayout because bind
 * casts it. If any child is missing, bind throws with that id's resource name, so a layout edit
 * that drops or renames one of these ids fails at bind time rather than later.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCloudTags;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewLanguageInfoCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCloudTags cctLanguageTagsView;

  @NonNull
  public final EditText etCertificate;

  @NonNull
  public final LinearLayout llLinks;

  @NonNull
  public final TextInputLayout tilCertificate;

  @NonNull
  public final TextView tvNegLink;

  @NonNull
  public final TextView tvPosLink;

  @NonNull
  public final TextView tvTitleLanguageCard;

  private ViewLanguageInfoCardBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCloudTags cctLanguageTagsView, @NonNull EditText etCertificate,
      @NonNull LinearLayout llLinks, @NonNull TextInputLayout tilCertificate,
      @NonNull TextView tvNegLink, @NonNull TextView tvPosLink,
      @NonNull TextView tvTitleLanguageCard) {
    this.rootView = rootView;
    this.cctLanguageTagsView = cctLanguageTagsView;
    this.etCertificate = etCertificate;
    this.llLinks = llLinks;
    this.tilCertificate = tilCertificate;
    this.tvNegLink = tvNegLink;
    this.tvPosLink = tvPosLink;
    this.tvTitleLanguageCard = tvTitleLanguageCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back unattached, and the caller must place it in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguageInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, not the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_language_info_card, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; with null this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageInfoCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was not
    // found, skipping the constructor and reaching the throw. For example, if
    // cct_language_tags_view is found but et_certificate is not, the block exits with id equal to
    // R.id.et_certificate.
    missingId: {
      id = R.id.cct_language_tags_view;
      CustomCloudTags cctLanguageTagsView = rootView.findViewById(id);
      if (cctLanguageTagsView == null) {
        break missingId;
      }

      id = R.id.et_certificate;
      EditText etCertificate = rootView.findViewById(id);
      if (etCertificate == null) {
        break missingId;
      }

      id = R.id.ll_links;
      LinearLayout llLinks = rootView.findViewById(id);
      if (llLinks == null) {
        break missingId;
      }

      id = R.id.til_certificate;
      TextInputLayout tilCertificate = rootView.findViewById(id);
      if (tilCertificate == null) {
        break missingId;
      }

      id = R.id.tv_neg_link;
      TextView tvNegLink = rootView.findViewById(id);
      if (tvNegLink == null) {
        break missingId;
      }

      id = R.id.tv_pos_link;
      TextView tvPosLink = rootView.findViewById(id);
      if (tvPosLink == null) {
        break missingId;
      }

      id = R.id.tv_title_language_card;
      TextView tvTitleLanguageCard = rootView.findViewById(id);
      if (tvTitleLanguageCard == null) {
        break missingId;
      }

      // Unlike the children, the root is not checked; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewLanguageInfoCardBinding((LinearLayout) rootView, cctLanguageTagsView,
          etCertificate, llLinks, tilCertificate, tvNegLink, tvPosLink, tvTitleLanguageCard);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

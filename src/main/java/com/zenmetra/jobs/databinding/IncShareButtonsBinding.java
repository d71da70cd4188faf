/*
 * Binds the share-buttons layout, a ConstraintLayout root holding five icon ImageViews, four
 * LinearLayout containers and a title TextView, to non-null final fields. Either inflate overload
 * produces a root and passes it to bind. bind looks up ten descendants by id in a fixed order and
 * builds the binding only when all ten are found; otherwise it throws naming the first missing id.
 * Callers receive either a complete binding or an exception, never a partial one.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class IncShareButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by lookup.
   */
  @NonNull
  public final ConstraintLayout clShareButtons;

  @NonNull
  public final ImageView ivShareEmail;

  @NonNull
  public final ImageView ivShareFacebook;

  @NonNull
  public final ImageView ivShareMessenger;

  @NonNull
  public final ImageView ivShareMore;

  @NonNull
  public final ImageView ivShareWhatsapp;

  /**
   * Looked up like the other children, so a layout that wraps the per-network rows in this
   * container must keep its id.
   */
  @NonNull
  public final LinearLayout llShareButtonsContainer;

  @NonNull
  public final LinearLayout llShareFacebook;

  @NonNull
  public final LinearLayout llShareMessenger;

  @NonNull
  public final LinearLayout llShareWhatsapp;

  @NonNull
  public final TextView tvShareOfferTitle;

  private IncShareButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShareButtons, @NonNull ImageView ivShareEmail,
      @NonNull ImageView ivShareFacebook, @NonNull ImageView ivShareMessenger,
      @NonNull ImageView ivShareMore, @NonNull ImageView ivShareWhatsapp,
      @NonNull LinearLayout llShareButtonsContainer, @NonNull LinearLayout llShareFacebook,
      @NonNull LinearLayout llShareMessenger, @NonNull LinearLayout llShareWhatsapp,
      @NonNull TextView tvShareOfferTitle) {
    this.rootView = rootView;
    this.clShareButtons = clShareButtons;
    this.ivShareEmail = ivShareEmail;
    this.ivShareFacebook = ivShareFacebook;
    this.ivShareMessenger = ivShareMessenger;
    this.ivShareMore = ivShareMore;
    this.ivShareWhatsapp = ivShareWhatsapp;
    this.llShareButtonsContainer = llShareButtonsContainer;
    this.llShareFacebook = llShareFacebook;
    this.llShareMessenger = llShareMessenger;
    this.llShareWhatsapp = llShareWhatsapp;
    this.tvShareOfferTitle = tvShareOfferTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncShareButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncShareButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced off gives the root proper layout params while keeping this
    // call's return the root, not the parent.
    View root = inflater.inflate(R.layout.inc_share_buttons, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncShareButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before testing the result, so on a break id holds exactly the id
    // that came back null.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even if a child is also missing.
      ConstraintLayout clShareButtons = (ConstraintLayout) rootView;

      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth under the root, including inside the LinearLayout rows.
      id = R.id.iv_share_email;
      ImageView ivShareEmail = rootView.findViewById(id);
      if (ivShareEmail == null) {
        break missingId;
      }

      id = R.id.iv_share_facebook;
      ImageView ivShareFacebook = rootView.findViewById(id);
      if (ivShareFacebook == null) {
        break missingId;
      }

      id = R.id.iv_share_messenger;
      ImageView ivShareMessenger = rootView.findViewById(id);
      if (ivShareMessenger == null) {
        break missingId;
      }

      id = R.id.iv_share_more;
      ImageView ivShareMore = rootView.findViewById(id);
      if (ivShareMore == null) {
        break missingId;
      }

      id = R.id.iv_share_whatsapp;
      ImageView ivShareWhatsapp = rootView.findViewById(id);
      if (ivShareWhatsapp == null) {
        break missingId;
      }

      // Containers are checked only after all five icons. An icon missing as well as a container
      // is reported first, because it is earlier in the sequence.
      id = R.id.ll_share_buttons_container;
      LinearLayout llShareButtonsContainer = rootView.findViewById(id);
      if (llShareButtonsContainer == null) {
        break missingId;
      }

      id = R.id.ll_share_facebook;
      LinearLayout llShareFacebook = rootView.findViewById(id);
      if (llShareFacebook == null) {
        break missingId;
      }

      id = R.id.ll_share_messenger;
      LinearLayout llShareMessenger = rootView.findViewById(id);
      if (llShareMessenger == null) {
        break missingId;
      }

      id = R.id.ll_share_whatsapp;
      LinearLayout llShareWhatsapp = rootView.findViewById(id);
      if (llShareWhatsapp == null) {
        break missingId;
      }

      // Last check: if everything else resolves but the title is absent, the exception names
      // tv_share_offer_title.
      id = R.id.tv_share_offer_title;
      TextView tvShareOfferTitle = rootView.findViewById(id);
      if (tvShareOfferTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; both casts act on the same
      // object, so rootView and clShareButtons refer to one view.
      return new IncShareButtonsBinding((ConstraintLayout) rootView, clShareButtons, ivShareEmail,
          ivShareFacebook, ivShareMessenger, ivShareMore, ivShareWhatsapp, llShareButtonsContainer,
          llShareFacebook, llShareMessenger, llShareWhatsapp, tvShareOfferTitle);
    }
    // The resource name turns the int id into readable text for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of one offer row: a timer view, an image, an inner RelativeLayout and three text
 * views, all required, inside a RelativeLayout root. inflate creates the row and passes it to
 * bind, which resolves the six ids in a fixed order and returns an instance only when all of them
 * are found. Otherwise it throws NullPointerException with the resource name of the first id that
 * is missing.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomExpirationTimerView;

public final class AdapterOffersUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomExpirationTimerView cetvOffersCellTimer;

  @NonNull
  public final ImageView ivUserOffersCellPicture;

  @NonNull
  public final RelativeLayout rlUserOfferMain;

  @NonNull
  public final TextView tvOffersCellLastSeenByCompany;

  @NonNull
  public final TextView tvUserOffersCellDescription;

  @NonNull
  public final TextView tvUserOffersCellTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so all six public fields are non-null.
   */
  private AdapterOffersUserBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomExpirationTimerView cetvOffersCellTimer,
      @NonNull ImageView ivUserOffersCellPicture, @NonNull RelativeLayout rlUserOfferMain,
      @NonNull TextView tvOffersCellLastSeenByCompany,
      @NonNull TextView tvUserOffersCellDescription, @NonNull TextView tvUserOffersCellTitle) {
    this.rootView = rootView;
    this.cetvOffersCellTimer = cetvOffersCellTimer;
    this.ivUserOffersCellPicture = ivUserOffersCellPicture;
    this.rlUserOfferMain = rlUserOfferMain;
    this.tvOffersCellLastSeenByCompany = tvOffersCellLastSeenByCompany;
    this.tvUserOffersCellDescription = tvUserOffersCellDescription;
    this.tvUserOffersCellTitle = tvUserOffersCellTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOffersUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOffersUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the row root; parent, if given, still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.adapter_offers_user, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * cetv_offers_cell_timer is checked first and tv_user_offers_cell_title last; only the first
   * failure is reported.
   */
  @NonNull
  public static AdapterOffersUserBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.cetv_offers_cell_timer;
      CustomExpirationTimerView cetvOffersCellTimer = rootView.findViewById(id);
      if (cetvOffersCellTimer == null) {
        break missingId;
      }

      id = R.id.iv_user_offers_cell_picture;
      ImageView ivUserOffersCellPicture = rootView.findViewById(id);
      if (ivUserOffersCellPicture == null) {
        break missingId;
      }

      // Unlike the rows that reuse their root, this container is found by id. findViewById also
      // tests the root, so it would return the root if the root carried this id.
      id = R.id.rl_user_offer_main;
      RelativeLayout rlUserOfferMain = rootView.findViewById(id);
      if (rlUserOfferMain == null) {
        break missingId;
      }

      id = R.id.tv_offers_cell_last_seen_by_company;
      TextView tvOffersCellLastSeenByCompany = rootView.findViewById(id);
      if (tvOffersCellLastSeenByCompany == null) {
        break missingId;
      }

      id = R.id.tv_user_offers_cell_description;
      TextView tvUserOffersCellDescription = rootView.findViewById(id);
      if (tvUserOffersCellDescription == null) {
        break missingId;
      }

      id = R.id.tv_user_offers_cell_title;
      TextView tvUserOffersCellTitle = rootView.findViewById(id);
      if (tvUserOffersCellTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new AdapterOffersUserBinding((RelativeLayout) rootView, cetvOffersCellTimer,
          ivUserOffersCellPicture, rlUserOfferMain, tvOffersCellLastSeenByCompany,
          tvUserOffersCellDescription, tvUserOffersCellTitle);
    }
    // Turns the id of the failed lookup into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

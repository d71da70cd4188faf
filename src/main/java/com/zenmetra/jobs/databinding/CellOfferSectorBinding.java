/*
 * Binds the cell_offer_sector layout, a RelativeLayout holding a checkbox and a text view, to
 * typed fields. inflate creates the tree and delegates to bind, which resolves both children or
 * throws naming the one that is missing.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CellOfferSectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbOfferSector;

  @NonNull
  public final TextView tvSector;

  private CellOfferSectorBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbOfferSector, @NonNull TextView tvSector) {
    this.rootView = rootView;
    this.cbOfferSector = cbOfferSector;
    this.tvSector = tvSector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOfferSectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOfferSectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_offer_sector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOfferSectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checkbox is checked first, so if both views are absent the message names
      // cb_offer_sector, not tv_sector.
      id = R.id.cb_offer_sector;
      AppCompatCheckBox cbOfferSector = rootView.findViewById(id);
      if (cbOfferSector == null) {
        break missingId;
      }

      id = R.id.tv_sector;
      TextView tvSector = rootView.findViewById(id);
      if (tvSector == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new CellOfferSectorBinding((RelativeLayout) rootView, cbOfferSector, tvSector);
    }
    // Only reached through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

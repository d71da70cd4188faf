/*
 * Wraps the map_detail layout: a RelativeLayout root with an icon ImageView and two TextViews, one
 * for distance and one for address. The inflate overloads build the hierarchy and send its root to
 * bind. bind resolves the three children in order and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class MapDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMapDetailIcon;

  @NonNull
  public final TextView mapDetailKm;

  @NonNull
  public final TextView tvMapDetailAddress;

  private MapDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMapDetailIcon,
      @NonNull TextView mapDetailKm, @NonNull TextView tvMapDetailAddress) {
    this.rootView = rootView;
    this.ivMapDetailIcon = ivMapDetailIcon;
    this.mapDetailKm = mapDetailKm;
    this.tvMapDetailAddress = tvMapDetailAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; placing getRoot() is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params while leaving attachment to the addView below. That
    // call requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.map_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is icon, distance text, address text. For example, with the icon present and both
      // texts missing, the error names map_detail_km.
      id = R.id.iv_map_detail_icon;
      ImageView ivMapDetailIcon = rootView.findViewById(id);
      if (ivMapDetailIcon == null) {
        break missingId;
      }

      id = R.id.map_detail_km;
      TextView mapDetailKm = rootView.findViewById(id);
      if (mapDetailKm == null) {
        break missingId;
      }

      id = R.id.tv_map_detail_address;
      TextView tvMapDetailAddress = rootView.findViewById(id);
      if (tvMapDetailAddress == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all three lookups pass, so a wrong root type surfaces
      // only as ClassCastException.
      return new MapDetailBinding((RelativeLayout) rootView, ivMapDetailIcon, mapDetailKm,
          tvMapDetailAddress);
    }
    // Uses the id left by the failed lookup to build the message in the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

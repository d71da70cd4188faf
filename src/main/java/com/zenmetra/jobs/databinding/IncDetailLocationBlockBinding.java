/*
 * Binds a location block whose root is a LinearLayout, exposing a map image, a title and a value
 * text, and the root under a second field name. The inflate overloads inflate
 * R.layout.inc_detail_location_block and pass the root to bind. bind looks up the children in
 * order and throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class IncDetailLocationBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetailMap;

  /**
   * Holds the same object as rootView, since bind takes it from the root rather than looking it
   * up.
   */
  @NonNull
  public final LinearLayout llOfferDetailLocationContainer;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvLocationValue;

  private IncDetailLocationBlockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDetailMap, @NonNull LinearLayout llOfferDetailLocationContainer,
      @NonNull TextView tvLocationTitle, @NonNull TextView tvLocationValue) {
    this.rootView = rootView;
    this.ivDetailMap = ivDetailMap;
    this.llOfferDetailLocationContainer = llOfferDetailLocationContainer;
    this.tvLocationTitle = tvLocationTitle;
    this.tvLocationValue = tvLocationValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncDetailLocationBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller is responsible for adding getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncDetailLocationBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only addView attaches the root; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.inc_detail_location_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncDetailLocationBlockBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup that can break, so the error path always names the view whose
    // lookup failed.
    missingId: {
      id = R.id.ivDetailMap;
      ImageView ivDetailMap = rootView.findViewById(id);
      if (ivDetailMap == null) {
        break missingId;
      }

      // The cast comes after the map lookup, so a missing map is reported before a wrong root type
      // would raise ClassCastException.
      LinearLayout llOfferDetailLocationContainer = (LinearLayout) rootView;

      id = R.id.tvLocationTitle;
      TextView tvLocationTitle = rootView.findViewById(id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvLocationValue;
      TextView tvLocationValue = rootView.findViewById(id);
      if (tvLocationValue == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as the container field.
      return new IncDetailLocationBlockBinding((LinearLayout) rootView, ivDetailMap,
          llOfferDetailLocationContainer, tvLocationTitle, tvLocationValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

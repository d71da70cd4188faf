/*
 * Binds the view_custom_select_position_banner layout, a ConstraintLayout root, to its single
 * TextView tv_banner_select_position. inflate builds the tree, and bind returns the holder or
 * throws naming the missing id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class ViewCustomSelectPositionBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBannerSelectPosition;

  private ViewCustomSelectPositionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBannerSelectPosition) {
    this.rootView = rootView;
    this.tvBannerSelectPosition = tvBannerSelectPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomSelectPositionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomSelectPositionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params. It is added below on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_select_position_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomSelectPositionBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_banner_select_position;
      TextView tvBannerSelectPosition = rootView.findViewById(id);
      if (tvBannerSelectPosition == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the bound tree is not rooted in a
      // ConstraintLayout, even when the text view was found.
      return new ViewCustomSelectPositionBannerBinding((ConstraintLayout) rootView,
          tvBannerSelectPosition);
    }
    // The only id that can be reported here is tv_banner_select_position.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the banner_custom layout: inflate builds the view tree, and bind checks that the image
 * view and text view exist under the ConstraintLayout root before wrapping them. The root also
 * serves as bannerCustomLayoutBackground, so that field and getRoot return the same view.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class BannerCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerCustomImageView;

  @NonNull
  public final ConstraintLayout bannerCustomLayoutBackground;

  @NonNull
  public final TextView bannerCustomText;

  private BannerCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerCustomImageView,
      @NonNull ConstraintLayout bannerCustomLayoutBackground, @NonNull TextView bannerCustomText) {
    this.rootView = rootView;
    this.bannerCustomImageView = bannerCustomImageView;
    this.bannerCustomLayoutBackground = bannerCustomLayoutBackground;
    this.bannerCustomText = bannerCustomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind requires. With
    // attachToParent true, parent must not be null because it is added to directly.
    View root = inflater.inflate(R.layout.banner_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in order and stop at the first null. The id then still holds the failing id,
    // which getResourceName turns into the name shown in the exception.
    missingId: {
      id = R.id.banner_custom_image_view;
      ImageView bannerCustomImageView = rootView.findViewById(id);
      if (bannerCustomImageView == null) {
        break missingId;
      }

      // Needs no lookup, since the background is the root view itself; no id is set here because
      // this step cannot miss.
      ConstraintLayout bannerCustomLayoutBackground = (ConstraintLayout) rootView;

      id = R.id.banner_custom_text;
      TextView bannerCustomText = rootView.findViewById(id);
      if (bannerCustomText == null) {
        break missingId;
      }

      return new BannerCustomBinding((ConstraintLayout) rootView, bannerCustomImageView,
          bannerCustomLayoutBackground, bannerCustomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

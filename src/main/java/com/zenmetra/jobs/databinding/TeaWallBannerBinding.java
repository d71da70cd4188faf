/*
 * Binds the banner layout, a CardView root holding an image and a content text. inflate builds the
 * tree and passes it to bind. bind requires both children by id and throws a NullPointerException
 * naming the first that is missing.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class TeaWallBannerBinding implements ViewBinding {
  /**
   * The root is a CardView, so bind's cast fails with ClassCastException for any other root type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView teaBannerContent;

  private TeaWallBannerBinding(@NonNull CardView rootView, @NonNull ImageView imageView2,
      @NonNull TextView teaBannerContent) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.teaBannerContent = teaBannerContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaWallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeaWallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives LayoutParams only; the view is added below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tea_wall_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaWallBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the child that was not found.
    missingId: {
      // The image is checked before the text, so if both are missing only imageView2 is named.
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tea_banner_content;
      TextView teaBannerContent = rootView.findViewById(id);
      if (teaBannerContent == null) {
        break missingId;
      }

      return new TeaWallBannerBinding((CardView) rootView, imageView2, teaBannerContent);
    }
    // getResourceName turns the failed id into package:type/entry form, for example ending in
    // ":id/tea_banner_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

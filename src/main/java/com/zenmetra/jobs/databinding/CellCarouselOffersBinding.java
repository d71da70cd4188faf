/*
 * Binds the cell_carousel_offers layout: a LinearLayout root with an image, an inner LinearLayout
 * and two TextViews. The inflate overloads produce the view tree and delegate to bind. bind
 * resolves the four children in a fixed order and returns a holder only when all are present.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CellCarouselOffersBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivImage;

  public final LinearLayout llTitle;

  public final TextView tvLocation;

  public final TextView tvTitle;

  private CellCarouselOffersBinding(LinearLayout rootView, ImageView ivImage,
      LinearLayout llTitle, TextView tvLocation, TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llTitle = llTitle;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CellCarouselOffersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellCarouselOffersBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated view itself rather than the
    // parent; bind relies on receiving that root.
    View root = inflater.inflate(R.layout.cell_carousel_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellCarouselOffersBinding bind(View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves the failing id. For
    // example, if only tv_location is missing, the image and ll_title lookups succeed and the
    // error names tv_location.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root and ll_title are both LinearLayouts but are distinct views: the root comes from
      // the cast, and llTitle from the id lookup.
      return new CellCarouselOffersBinding((LinearLayout) rootView, ivImage, llTitle, tvLocation,
          tvTitle);
    }
    // Reached only via break; the message is built from the resource name of the id left by the
    // failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

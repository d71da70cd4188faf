/*
 * Holds typed references to the image and text views of a grid item layout whose root is a
 * ConstraintLayout. Both inflate overloads build the tree from
 * R.layout.grid_view_pager_image_text_item and pass the root to bind. bind looks up each child by
 * id and hands them to the private constructor. If a child cannot be found, it throws a
 * NullPointerException naming that id.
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

public final class GridViewPagerImageTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gridViewPagerImageTextItemImage;

  @NonNull
  public final TextView gridViewPagerImageTextItemText;

  private GridViewPagerImageTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gridViewPagerImageTextItemImage,
      @NonNull TextView gridViewPagerImageTextItemText) {
    this.rootView = rootView;
    this.gridViewPagerImageTextItemImage = gridViewPagerImageTextItemImage;
    this.gridViewPagerImageTextItemText = gridViewPagerImageTextItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridViewPagerImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is never
    // attached, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridViewPagerImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here and the explicit addView
    // does the attaching; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.grid_view_pager_image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridViewPagerImageTextItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the single error path below. id is set before every lookup, so
    // it names the first missing view in lookup order: if both children are absent, the image id
    // is reported.
    missingId: {
      id = R.id.grid_view_pager_image_text_item_image;
      ImageView gridViewPagerImageTextItemImage = rootView.findViewById(id);
      if (gridViewPagerImageTextItemImage == null) {
        break missingId;
      }

      id = R.id.grid_view_pager_image_text_item_text;
      TextView gridViewPagerImageTextItemText = rootView.findViewById(id);
      if (gridViewPagerImageTextItemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-id error, when the layout root is not
      // a ConstraintLayout.
      return new GridViewPagerImageTextItemBinding((ConstraintLayout) rootView,
          gridViewPagerImageTextItemImage, gridViewPagerImageTextItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

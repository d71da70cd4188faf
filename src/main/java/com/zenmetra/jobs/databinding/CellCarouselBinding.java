/*
 * Binds the cell_carousel layout: a LinearLayout root holding an ImageView and a RecyclerView. The
 * inflate overloads create the view and pass it to bind. bind finds the two children by id and
 * builds the holder, or throws a NullPointerException that names the first one missing.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CellCarouselBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivCellCornerbotChatIcon;

  public final RecyclerView rvCarousel;

  private CellCarouselBinding(LinearLayout rootView, ImageView ivCellCornerbotChatIcon,
      RecyclerView rvCarousel) {
    this.rootView = rootView;
    this.ivCellCornerbotChatIcon = ivCellCornerbotChatIcon;
    this.rvCarousel = rvCarousel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CellCarouselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that parent only provides layout params; the explicit addView below
    // performs any attach.
    View root = inflater.inflate(R.layout.cell_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellCarouselBinding bind(View rootView) {
    int id;
    // The icon is looked up first, then the RecyclerView. Whichever lookup first returns null
    // leaves its id in id for the message.
    missingId: {
      id = R.id.iv_cell_cornerbot_chat_icon;
      ImageView ivCellCornerbotChatIcon = rootView.findViewById(id);
      if (ivCellCornerbotChatIcon == null) {
        break missingId;
      }

      id = R.id.rv_carousel;
      // Assigning to RecyclerView casts the found view; a view of another type under rv_carousel
      // throws ClassCastException.
      RecyclerView rvCarousel = rootView.findViewById(id);
      if (rvCarousel == null) {
        break missingId;
      }

      // Requires a LinearLayout root.
      return new CellCarouselBinding((LinearLayout) rootView, ivCellCornerbotChatIcon, rvCarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

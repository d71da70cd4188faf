/*
 * Turns the custom_cell_card_profile_item layout into a holder of typed view references. inflate
 * builds the views and may add them to a parent, then passes the root to bind. bind finds two
 * ImageViews and three TextViews by id and keeps them with the root ConstraintLayout. It either
 * returns a complete holder or throws, and never returns one with a view left out.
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

public final class CustomCellCardProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCellCardItemEditIcon;

  @NonNull
  public final ImageView ivCellCardItemIcon;

  @NonNull
  public final TextView tvCellCardItemComment;

  @NonNull
  public final TextView tvCellCardItemSubtitle;

  @NonNull
  public final TextView tvCellCardItemTitle;

  private CustomCellCardProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCellCardItemEditIcon, @NonNull ImageView ivCellCardItemIcon,
      @NonNull TextView tvCellCardItemComment, @NonNull TextView tvCellCardItemSubtitle,
      @NonNull TextView tvCellCardItemTitle) {
    this.rootView = rootView;
    this.ivCellCardItemEditIcon = ivCellCardItemEditIcon;
    this.ivCellCardItemIcon = ivCellCardItemIcon;
    this.tvCellCardItemComment = tvCellCardItemComment;
    this.tvCellCardItemSubtitle = tvCellCardItemSubtitle;
    this.tvCellCardItemTitle = tvCellCardItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCellCardProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCellCardProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the layout's own root rather than the parent; the
    // parent is still passed so the inflater can give the root layout parameters that fit that
    // container.
    View root = inflater.inflate(R.layout.custom_cell_card_profile_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCellCardProfileItemBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the exception.
    int id;
    // Views are looked up in a fixed order and the first missing one ends the block, so the error
    // names only that view; with the icon absent, for example, the search stops before the
    // comment, subtitle and title.
    missingId: {
      id = R.id.iv_cell_card_item_edit_icon;
      ImageView ivCellCardItemEditIcon = rootView.findViewById(id);
      if (ivCellCardItemEditIcon == null) {
        break missingId;
      }

      id = R.id.iv_cell_card_item_icon;
      ImageView ivCellCardItemIcon = rootView.findViewById(id);
      if (ivCellCardItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_cell_card_item_comment;
      TextView tvCellCardItemComment = rootView.findViewById(id);
      if (tvCellCardItemComment == null) {
        break missingId;
      }

      id = R.id.tv_cell_card_item_subtitle;
      TextView tvCellCardItemSubtitle = rootView.findViewById(id);
      if (tvCellCardItemSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_cell_card_item_title;
      TextView tvCellCardItemTitle = rootView.findViewById(id);
      if (tvCellCardItemTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with a ClassCastException if the layout's root
      // is of another type.
      return new CustomCellCardProfileItemBinding((ConstraintLayout) rootView,
          ivCellCardItemEditIcon, ivCellCardItemIcon, tvCellCardItemComment, tvCellCardItemSubtitle,
          tvCellCardItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

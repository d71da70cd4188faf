/*
 * Binds one bottom_bar_item layout: an icon, a badge text view, a title text view and the
 * LinearLayout root, which is exposed both through getRoot and as llBottomBarItem. inflate feeds
 * the new root to bind. bind either returns a complete binding or throws, naming the first view it
 * could not find.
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

public final class BottomBarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottomBarItemIcon;

  @NonNull
  public final LinearLayout llBottomBarItem;

  @NonNull
  public final TextView tvBottomBarBadge;

  @NonNull
  public final TextView tvBottomBarItemTitle;

  private BottomBarItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBottomBarItemIcon, @NonNull LinearLayout llBottomBarItem,
      @NonNull TextView tvBottomBarBadge, @NonNull TextView tvBottomBarItemTitle) {
    this.rootView = rootView;
    this.ivBottomBarItemIcon = ivBottomBarItemIcon;
    this.llBottomBarItem = llBottomBarItem;
    this.tvBottomBarBadge = tvBottomBarBadge;
    this.tvBottomBarItemTitle = tvBottomBarItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the inflated item. Attaching is done
    // afterwards by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null, leaving id on the failing view. If the icon is found but
    // tv_bottom_bar_badge is not, the title is never looked up and the message names the badge.
    missingId: {
      id = R.id.iv_bottom_bar_item_icon;
      ImageView ivBottomBarItemIcon = rootView.findViewById(id);
      if (ivBottomBarItemIcon == null) {
        break missingId;
      }

      // The item container is the root itself, so it is cast instead of looked up and sets no id.
      LinearLayout llBottomBarItem = (LinearLayout) rootView;

      id = R.id.tv_bottom_bar_badge;
      TextView tvBottomBarBadge = rootView.findViewById(id);
      if (tvBottomBarBadge == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bar_item_title;
      TextView tvBottomBarItemTitle = rootView.findViewById(id);
      if (tvBottomBarItemTitle == null) {
        break missingId;
      }

      return new BottomBarItemBinding((LinearLayout) rootView, ivBottomBarItemIcon, llBottomBarItem,
          tvBottomBarBadge, tvBottomBarItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cell_cornerbot_chat layout: a RelativeLayout root with a CustomChatBubble, an icon and
 * a date text view. Either inflate overload builds the tree and calls bind. bind resolves the
 * three children by ID in order and builds the instance only when all of them are found. The first
 * absent child ends the lookup and is reported by its resource name in a NullPointerException.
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
import com.zenmetra.jobs.common.view.CustomChatBubble;

public final class CellCornerbotChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomChatBubble ccbChatBubble;

  @NonNull
  public final ImageView ivCellCornerbotChatIcon;

  @NonNull
  public final TextView tvCornerbotDateMessage;

  private CellCornerbotChatBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomChatBubble ccbChatBubble, @NonNull ImageView ivCellCornerbotChatIcon,
      @NonNull TextView tvCornerbotDateMessage) {
    this.rootView = rootView;
    this.ccbChatBubble = ccbChatBubble;
    this.ivCellCornerbotChatIcon = ivCellCornerbotChatIcon;
    this.tvCornerbotDateMessage = tvCornerbotDateMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCornerbotChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCornerbotChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_cornerbot_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCornerbotChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ccb_chat_bubble;
      // Checks run in field order, so when both the bubble and the icon are absent, only
      // ccb_chat_bubble is named in the exception.
      CustomChatBubble ccbChatBubble = rootView.findViewById(id);
      if (ccbChatBubble == null) {
        break missingId;
      }

      id = R.id.iv_cell_cornerbot_chat_icon;
      ImageView ivCellCornerbotChatIcon = rootView.findViewById(id);
      if (ivCellCornerbotChatIcon == null) {
        break missingId;
      }

      id = R.id.tv_cornerbot_date_message;
      TextView tvCornerbotDateMessage = rootView.findViewById(id);
      if (tvCornerbotDateMessage == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new CellCornerbotChatBinding((RelativeLayout) rootView, ccbChatBubble,
          ivCellCornerbotChatIcon, tvCornerbotDateMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

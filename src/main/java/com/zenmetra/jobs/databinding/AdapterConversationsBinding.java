/*
 * Binds the views of one conversation list row: a circular picture and five text views. The root
 * is a LinearLayout. Callers use inflate, or bind on an existing view, and get either an instance
 * with all six children found or a NullPointerException naming the first id that is missing. The
 * fields are final and public, and all of them are set in the private constructor.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterConversationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivUserPicture;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvOfferTitle;

  @NonNull
  public final TextView tvUpdateDate;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so every instance comes from bind and has all six children resolved.
   */
  private AdapterConversationsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivUserPicture, @NonNull TextView tvBadge,
      @NonNull TextView tvLastMessage, @NonNull TextView tvOfferTitle,
      @NonNull TextView tvUpdateDate, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserPicture = ivUserPicture;
    this.tvBadge = tvBadge;
    this.tvLastMessage = tvLastMessage;
    this.tvOfferTitle = tvOfferTitle;
    this.tvUpdateDate = tvUpdateDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConversationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only shapes the root's layout params until the optional
    // addView below.
    View root = inflater.inflate(R.layout.adapter_conversations, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order of the fields: tv_badge is checked before tv_last_message, so if both
   * are missing the error names tv_badge.
   */
  @NonNull
  public static AdapterConversationsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.iv_user_picture;
      CircleImageView ivUserPicture = rootView.findViewById(id);
      if (ivUserPicture == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = rootView.findViewById(id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_last_message;
      TextView tvLastMessage = rootView.findViewById(id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_offer_title;
      TextView tvOfferTitle = rootView.findViewById(id);
      if (tvOfferTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_date;
      TextView tvUpdateDate = rootView.findViewById(id);
      if (tvUpdateDate == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AdapterConversationsBinding((LinearLayout) rootView, ivUserPicture, tvBadge,
          tvLastMessage, tvOfferTitle, tvUpdateDate, tvUserName);
    }
    // Converts the id of the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cell_channel layout: a LinearLayout root with a CircleImageView from the hdodenhof
 * library and five TextViews. The inflate overloads build the layout and pass its root to bind.
 * bind looks up the six children by id in field order and throws NullPointerException on the first
 * one absent. A returned holder therefore has every field non-null.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CellChannelBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CircleImageView ivUserPicture;

  public final TextView tvBadge;

  public final TextView tvLastMessage;

  public final TextView tvOfferTitle;

  public final TextView tvUpdateDate;

  public final TextView tvUserName;

  private CellChannelBinding(LinearLayout rootView, CircleImageView ivUserPicture, TextView tvBadge,
      TextView tvLastMessage, TextView tvOfferTitle, TextView tvUpdateDate, TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserPicture = ivUserPicture;
    this.tvBadge = tvBadge;
    this.tvLastMessage = tvLastMessage;
    this.tvOfferTitle = tvOfferTitle;
    this.tvUpdateDate = tvUpdateDate;
    this.tvUserName = tvUserName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CellChannelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellChannelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and adding explicitly keeps getRoot tied to the inflated view in both
    // inflate modes. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cell_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellChannelBinding bind(View rootView) {
    int id;
    // Six lookups share one id variable. Any break jumps past the constructor with id holding the
    // missing view's id, so the later checks never run.
    missingId: {
      id = R.id.iv_user_picture;
      // The found view is cast to CircleImageView on assignment; a plain ImageView under
      // iv_user_picture throws ClassCastException.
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

      // The constructor receives the children in the same order as the fields; the root must be a
      // LinearLayout for the cast to succeed.
      return new CellChannelBinding((LinearLayout) rootView, ivUserPicture, tvBadge, tvLastMessage,
          tvOfferTitle, tvUpdateDate, tvUserName);
    }
    // getResourceName turns the failing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

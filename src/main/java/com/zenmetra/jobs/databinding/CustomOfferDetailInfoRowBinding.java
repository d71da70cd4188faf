/*
 * Binds the tag, title and value text views of one offer detail row whose root is a
 * ConstraintLayout. inflate creates the row and passes its root to bind, and bind can also be
 * called on a row inflated elsewhere. Either way, all three text views must be present, or a
 * NullPointerException naming the first missing ID is thrown.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomOfferDetailInfoRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOfferDetailTag;

  @NonNull
  public final TextView tvOfferDetailTitle;

  @NonNull
  public final TextView tvOfferDetailValue;

  private CustomOfferDetailInfoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOfferDetailTag, @NonNull TextView tvOfferDetailTitle,
      @NonNull TextView tvOfferDetailValue) {
    this.rootView = rootView;
    this.tvOfferDetailTag = tvOfferDetailTag;
    this.tvOfferDetailTitle = tvOfferDetailTitle;
    this.tvOfferDetailValue = tvOfferDetailValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOfferDetailInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOfferDetailInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_offer_detail_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOfferDetailInfoRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path. Reaching the return
    // means all three views were found.
    missingId: {
      id = R.id.tv_offer_detail_tag;
      TextView tvOfferDetailTag = rootView.findViewById(id);
      if (tvOfferDetailTag == null) {
        break missingId;
      }

      id = R.id.tv_offer_detail_title;
      TextView tvOfferDetailTitle = rootView.findViewById(id);
      if (tvOfferDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_offer_detail_value;
      TextView tvOfferDetailValue = rootView.findViewById(id);
      if (tvOfferDetailValue == null) {
        break missingId;
      }

      return new CustomOfferDetailInfoRowBinding((ConstraintLayout) rootView, tvOfferDetailTag,
          tvOfferDetailTitle, tvOfferDetailValue);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, for
    // example one ending in id/tv_offer_detail_value when that view is missing.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Binds the one Button of the offer-details next-button layout to a typed field; the layout's root
 * must be a RelativeLayout. inflate builds the root detached, attaches it if asked, and passes it
 * to bind.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class IncludeOfferDetailsButtonNextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPostOfferOk;

  private IncludeOfferDetailsButtonNextBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPostOfferOk) {
    this.rootView = rootView;
    this.btnPostOfferOk = btnPostOfferOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOfferDetailsButtonNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOfferDetailsButtonNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the RelativeLayout root is returned; a true flag requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.include_offer_details_button_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOfferDetailsButtonNextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one required ID, so the failure path can only name btn_post_offer_ok.
      id = R.id.btn_post_offer_ok;
      Button btnPostOfferOk = rootView.findViewById(id);
      if (btnPostOfferOk == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing button is reported before a wrong root type
      // would be.
      return new IncludeOfferDetailsButtonNextBinding((RelativeLayout) rootView, btnPostOfferOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

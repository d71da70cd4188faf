/*
 * Binds the fragment_publish_offer_detail layout, a ScrollView root holding one required
 * LinearLayout, and exposes both through a single object. Inflation goes through inflate, which
 * defers to bind; bind can also be called on a tree inflated elsewhere.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentPublishOfferDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llOfferDetails;

  private FragmentPublishOfferDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llOfferDetails) {
    this.rootView = rootView;
    this.llOfferDetails = llOfferDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, when requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_publish_offer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishOfferDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ll_offer_details;
      LinearLayout llOfferDetails = rootView.findViewById(id);
      if (llOfferDetails == null) {
        break missingId;
      }

      // Succeeds only when ll_offer_details exists under rootView and rootView itself is a
      // ScrollView; a different root type throws ClassCastException.
      return new FragmentPublishOfferDetailBinding((ScrollView) rootView, llOfferDetails);
    }
    // Only reached when ll_offer_details was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

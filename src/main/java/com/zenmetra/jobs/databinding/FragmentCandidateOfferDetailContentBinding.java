/*
 * Gives typed access to the offer detail content layout: a ScrollView root holding a LinearLayout
 * container and four text views. The inflate overloads inflate
 * fragment_candidate_offer_detail_content and pass the root to bind. bind finds the five children
 * by ID in order and only then casts the root to ScrollView. A child that is not found stops
 * binding with a NullPointerException that names it.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentCandidateOfferDetailContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llOfferDetailsContainer;

  @NonNull
  public final TextView tvOfferLocation;

  @NonNull
  public final TextView tvOfferPostedDate;

  @NonNull
  public final TextView tvOfferProfileSeen;

  @NonNull
  public final TextView tvOfferTitle;

  private FragmentCandidateOfferDetailContentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llOfferDetailsContainer, @NonNull TextView tvOfferLocation,
      @NonNull TextView tvOfferPostedDate, @NonNull TextView tvOfferProfileSeen,
      @NonNull TextView tvOfferTitle) {
    this.rootView = rootView;
    this.llOfferDetailsContainer = llOfferDetailsContainer;
    this.tvOfferLocation = tvOfferLocation;
    this.tvOfferPostedDate = tvOfferPostedDate;
    this.tvOfferProfileSeen = tvOfferProfileSeen;
    this.tvOfferTitle = tvOfferTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidateOfferDetailContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCandidateOfferDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; passing false keeps inflate from attaching and
    // makes it return the inflated root.
    View root = inflater.inflate(R.layout.fragment_candidate_offer_detail_content, parent, false);
    // addView needs a non-null parent, so attachToParent true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidateOfferDetailContentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if the container and any text view are both absent, the message names
      // ll_offer_details_container.
      id = R.id.ll_offer_details_container;
      LinearLayout llOfferDetailsContainer = rootView.findViewById(id);
      if (llOfferDetailsContainer == null) {
        break missingId;
      }

      id = R.id.tv_offer_location;
      TextView tvOfferLocation = rootView.findViewById(id);
      if (tvOfferLocation == null) {
        break missingId;
      }

      id = R.id.tv_offer_posted_date;
      TextView tvOfferPostedDate = rootView.findViewById(id);
      if (tvOfferPostedDate == null) {
        break missingId;
      }

      id = R.id.tv_offer_profile_seen;
      TextView tvOfferProfileSeen = rootView.findViewById(id);
      if (tvOfferProfileSeen == null) {
        break missingId;
      }

      id = R.id.tv_offer_title;
      TextView tvOfferTitle = rootView.findViewById(id);
      if (tvOfferTitle == null) {
        break missingId;
      }

      return new FragmentCandidateOfferDetailContentBinding((ScrollView) rootView,
          llOfferDetailsContainer, tvOfferLocation, tvOfferPostedDate, tvOfferProfileSeen,
          tvOfferTitle);
    }
    // id still holds the value from the failed lookup, such as R.id.tv_offer_posted_date when only
    // that view is absent. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the similar-offers block, a LinearLayout root holding a carousel, a loading view and a
 * title, and exposes them as non-null final fields. inflate builds the view tree and passes it to
 * bind. bind resolves the three children in order and constructs the binding only when all are
 * found, so a caller holding an instance can use every field without null checks. The private
 * constructor leaves bind as the only entry point.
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
import com.zenmetra.jobs.common.view.CustomCarouselView;
import com.zenmetra.jobs.common.view.CustomLoadingView;

public final class IncOfferDetailSimilarOffersBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCarouselView ccvSimilarOffers;

  @NonNull
  public final CustomLoadingView clvCarouselLoading;

  /**
   * Refers to the root view itself, not to a separate child; bind assigns it by cast.
   */
  @NonNull
  public final LinearLayout llOfferDetailSimilarOffersContainer;

  @NonNull
  public final TextView tvOfferSimilarOffersTitle;

  private IncOfferDetailSimilarOffersBlockBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCarouselView ccvSimilarOffers,
      @NonNull CustomLoadingView clvCarouselLoading,
      @NonNull LinearLayout llOfferDetailSimilarOffersContainer,
      @NonNull TextView tvOfferSimilarOffersTitle) {
    this.rootView = rootView;
    this.ccvSimilarOffers = ccvSimilarOffers;
    this.clvCarouselLoading = clvCarouselLoading;
    this.llOfferDetailSimilarOffersContainer = llOfferDetailSimilarOffersContainer;
    this.tvOfferSimilarOffersTitle = tvOfferSimilarOffersTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncOfferDetailSimilarOffersBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncOfferDetailSimilarOffersBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below so that bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.inc_offer_detail_similar_offers_block, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncOfferDetailSimilarOffersBlockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run carousel, loading view, then title. The first one not found decides the id in
    // the exception, and later views are not searched.
    missingId: {
      id = R.id.ccvSimilarOffers;
      CustomCarouselView ccvSimilarOffers = rootView.findViewById(id);
      if (ccvSimilarOffers == null) {
        break missingId;
      }

      id = R.id.clvCarouselLoading;
      CustomLoadingView clvCarouselLoading = rootView.findViewById(id);
      if (clvCarouselLoading == null) {
        break missingId;
      }

      // This cast runs only after the carousel and loading lookups succeed. A root of another type
      // that lacks the carousel therefore gets the missing-id exception, while one that has them
      // fails here with ClassCastException.
      LinearLayout llOfferDetailSimilarOffersContainer = (LinearLayout) rootView;

      id = R.id.tvOfferSimilarOffersTitle;
      TextView tvOfferSimilarOffersTitle = rootView.findViewById(id);
      if (tvOfferSimilarOffersTitle == null) {
        break missingId;
      }

      return new IncOfferDetailSimilarOffersBlockBinding((LinearLayout) rootView, ccvSimilarOffers,
          clvCarouselLoading, llOfferDetailSimilarOffersContainer, tvOfferSimilarOffersTitle);
    }
    // Reports the resource name of the id that broke out of the block, for example the carousel's
    // id when ccvSimilarOffers was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the company offer blocked banner, a LinearLayout root holding a pending-candidates text
 * view. inflate creates the tree without attaching it, adds it to the parent only on request, and
 * hands the root to bind, which checks the one required child and returns the binding.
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

public final class CompanyOfferBlockedBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by looking it up by id.
   */
  @NonNull
  public final LinearLayout llCompanyOfferBlockedBanner;

  @NonNull
  public final TextView tvPendingCandidates;

  private CompanyOfferBlockedBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCompanyOfferBlockedBanner, @NonNull TextView tvPendingCandidates) {
    this.rootView = rootView;
    this.llCompanyOfferBlockedBanner = llCompanyOfferBlockedBanner;
    this.tvPendingCandidates = tvPendingCandidates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyOfferBlockedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyOfferBlockedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater give the root suitable layout params; attaching is left to
    // addView below, so attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.company_offer_blocked_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyOfferBlockedBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before the child lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if tv_pending_candidates is present.
      LinearLayout llCompanyOfferBlockedBanner = (LinearLayout) rootView;

      id = R.id.tv_pending_candidates;
      TextView tvPendingCandidates = rootView.findViewById(id);
      if (tvPendingCandidates == null) {
        break missingId;
      }

      return new CompanyOfferBlockedBannerBinding((LinearLayout) rootView,
          llCompanyOfferBlockedBanner, tvPendingCandidates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

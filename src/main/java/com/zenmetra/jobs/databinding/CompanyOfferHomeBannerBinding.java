/*
 * Wraps the company offer home banner: a LinearLayout root and its single required
 * pending-candidates text view. inflate builds the tree detached, attaches it only when asked, and
 * delegates to bind for the lookup.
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

public final class CompanyOfferHomeBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPendingCandidates;

  private CompanyOfferHomeBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPendingCandidates) {
    this.rootView = rootView;
    this.tvPendingCandidates = tvPendingCandidates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyOfferHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyOfferHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater give the root layout params
    // for that parent; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.company_offer_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyOfferHomeBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_pending_candidates;
      TextView tvPendingCandidates = rootView.findViewById(id);
      if (tvPendingCandidates == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup succeeded, so a missing tv_pending_candidates
      // is reported before a non-LinearLayout root could fail with ClassCastException.
      return new CompanyOfferHomeBannerBinding((LinearLayout) rootView, tvPendingCandidates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

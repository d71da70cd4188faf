/*
 * Binds the offer-detail content layout, whose LinearLayout root is also exposed as
 * llNestedScrollViewContent and whose only looked-up child is the ivVerifiedCompany ImageView.
 * inflate loads the layout and passes the root to bind, which checks that single child before
 * constructing the holder.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentCompanyOfferDetailContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVerifiedCompany;

  @NonNull
  public final LinearLayout llNestedScrollViewContent;

  private FragmentCompanyOfferDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVerifiedCompany, @NonNull LinearLayout llNestedScrollViewContent) {
    this.rootView = rootView;
    this.ivVerifiedCompany = ivVerifiedCompany;
    this.llNestedScrollViewContent = llNestedScrollViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyOfferDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyOfferDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent while the
    // attach itself is left to addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_company_offer_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyOfferDetailContentBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its ID.
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports iv_verified_company, as a resource
      // name ending in id/iv_verified_company.
      id = R.id.iv_verified_company;
      ImageView ivVerifiedCompany = rootView.findViewById(id);
      if (ivVerifiedCompany == null) {
        break missingId;
      }

      // The cast comes after the child check, so a root of the wrong type that also lacks the
      // child reports the missing ID rather than a ClassCastException.
      LinearLayout llNestedScrollViewContent = (LinearLayout) rootView;

      return new FragmentCompanyOfferDetailContentBinding((LinearLayout) rootView, ivVerifiedCompany,
          llNestedScrollViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

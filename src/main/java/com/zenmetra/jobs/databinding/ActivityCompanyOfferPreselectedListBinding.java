/*
 * Inflates activity_company_offer_preselected_list and gathers its candidate ListView,
 * swipe-to-refresh container, loading and empty-state views, and a nested binding for an included
 * layout. bind resolves five IDs in order, throwing a NullPointerException that names the first
 * missing one; the included view is found like the others and then wrapped by
 * HeaderCompanyOfferBinding.bind. getRoot returns the RelativeLayout root.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomEmptyViewWithAction;
import com.zenmetra.jobs.common.view.CustomLoadingView;

public final class ActivityCompanyOfferPreselectedListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomLoadingView clvBottomLoading;

  @NonNull
  public final CustomEmptyViewWithAction customEmptyViewFilters;

  /**
   * Holds the HeaderCompanyOfferBinding built in bind from the view found under
   * inc_candidates_list, rather than that View itself.
   */
  @NonNull
  public final HeaderCompanyOfferBinding incCandidatesList;

  @NonNull
  public final ListView lvCompanyCandidates;

  @NonNull
  public final SwipeRefreshLayout srlCompanyOfferCandidates;

  private ActivityCompanyOfferPreselectedListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomLoadingView clvBottomLoading,
      @NonNull CustomEmptyViewWithAction customEmptyViewFilters,
      @NonNull HeaderCompanyOfferBinding incCandidatesList, @NonNull ListView lvCompanyCandidates,
      @NonNull SwipeRefreshLayout srlCompanyOfferCandidates) {
    this.rootView = rootView;
    this.clvBottomLoading = clvBottomLoading;
    this.customEmptyViewFilters = customEmptyViewFilters;
    this.incCandidatesList = incCandidatesList;
    this.lvCompanyCandidates = lvCompanyCandidates;
    this.srlCompanyOfferCandidates = srlCompanyOfferCandidates;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyOfferPreselectedListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyOfferPreselectedListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_company_offer_preselected_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyOfferPreselectedListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clvBottomLoading;
      CustomLoadingView clvBottomLoading = rootView.findViewById(id);
      if (clvBottomLoading == null) {
        break missingId;
      }

      id = R.id.customEmptyViewFilters;
      CustomEmptyViewWithAction customEmptyViewFilters = rootView.findViewById(id);
      if (customEmptyViewFilters == null) {
        break missingId;
      }

      id = R.id.inc_candidates_list;
      // Looked up as a plain View because only its presence is checked here; the typed wrapping
      // happens on the next line.
      View incCandidatesList = rootView.findViewById(id);
      if (incCandidatesList == null) {
        break missingId;
      }
      // Built before the remaining lookups, so this nested bind runs even when lvCompanyCandidates
      // or srlCompanyOfferCandidates is later found missing and the result is discarded.
      HeaderCompanyOfferBinding binding_incCandidatesList = HeaderCompanyOfferBinding.bind(incCandidatesList);

      id = R.id.lvCompanyCandidates;
      ListView lvCompanyCandidates = rootView.findViewById(id);
      if (lvCompanyCandidates == null) {
        break missingId;
      }

      id = R.id.srlCompanyOfferCandidates;
      SwipeRefreshLayout srlCompanyOfferCandidates = rootView.findViewById(id);
      if (srlCompanyOfferCandidates == null) {
        break missingId;
      }

      return new ActivityCompanyOfferPreselectedListBinding((RelativeLayout) rootView,
          clvBottomLoading, customEmptyViewFilters, binding_incCandidatesList, lvCompanyCandidates,
          srlCompanyOfferCandidates);
    }
    // Only IDs checked in this method can appear here; with lookups ordered clvBottomLoading,
    // customEmptyViewFilters, inc_candidates_list, lvCompanyCandidates, srlCompanyOfferCandidates,
    // a layout missing both of the last two reports lvCompanyCandidates.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

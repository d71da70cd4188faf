/*
 * Binds the company offers home layout: a RelativeLayout root holding an empty-state view, a
 * SuperRecyclerView of offers and a SwipeRefreshLayout. inflate loads fragment_company_offers_home
 * without attaching it, optionally adds it to a parent, and delegates to bind. bind resolves the
 * three children by ID in a fixed order and fails on the first one absent; the root itself is not
 * looked up but cast.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomEmptyViewWithAction;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public final class FragmentCompanyOffersHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEmptyViewWithAction customEmptyViewAction;

  @NonNull
  public final SuperRecyclerView srvOffers;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentCompanyOffersHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEmptyViewWithAction customEmptyViewAction,
      @NonNull SuperRecyclerView srvOffers, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.customEmptyViewAction = customEmptyViewAction;
    this.srvOffers = srvOffers;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyOffersHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyOffersHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout params; attaching is done by addView
    // below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_company_offers_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyOffersHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both custom_empty_view_action and srv_offers are
      // absent, only custom_empty_view_action is named in the exception.
      id = R.id.custom_empty_view_action;
      CustomEmptyViewWithAction customEmptyViewAction = rootView.findViewById(id);
      if (customEmptyViewAction == null) {
        break missingId;
      }

      id = R.id.srv_offers;
      SuperRecyclerView srvOffers = rootView.findViewById(id);
      if (srvOffers == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these views need not be direct
      // children of the root.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, after all three children were found, so a root of
      // another type throws ClassCastException only when the children are all present.
      return new FragmentCompanyOffersHomeBinding((RelativeLayout) rootView, customEmptyViewAction,
          srvOffers, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

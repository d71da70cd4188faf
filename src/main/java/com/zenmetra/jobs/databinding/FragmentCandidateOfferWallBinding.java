/*
 * Gives typed access to the offer wall layout: a LinearLayout root with a
 * NestedScrollCoordinatorLayout, a CustomSearchEmptyView, a CustomWallFilters and a
 * SuperRecyclerView among its descendants. The inflate overloads inflate
 * fragment_candidate_offer_wall and pass the root to bind. bind looks up the four children by ID
 * in that order and builds the object only if all are found. Otherwise it throws a
 * NullPointerException naming the first one absent.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.NestedScrollCoordinatorLayout;
import com.zenmetra.jobs.common.view.emptyview.CustomSearchEmptyView;
import com.zenmetra.jobs.common.view.filters.CustomWallFilters;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public final class FragmentCandidateOfferWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollCoordinatorLayout clCoordinatorWall;

  @NonNull
  public final CustomSearchEmptyView csevWall;

  @NonNull
  public final CustomWallFilters cwfWallFilters;

  @NonNull
  public final SuperRecyclerView srvOffers;

  private FragmentCandidateOfferWallBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollCoordinatorLayout clCoordinatorWall,
      @NonNull CustomSearchEmptyView csevWall, @NonNull CustomWallFilters cwfWallFilters,
      @NonNull SuperRecyclerView srvOffers) {
    this.rootView = rootView;
    this.clCoordinatorWall = clCoordinatorWall;
    this.csevWall = csevWall;
    this.cwfWallFilters = cwfWallFilters;
    this.srvOffers = srvOffers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidateOfferWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCandidateOfferWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; a given parent only lends layout params. addView
    // below does the attaching on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_candidate_offer_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidateOfferWallBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_coordinator_wall;
      // findViewById is assigned to the custom view type through an implicit cast. If the view
      // with this ID is of another class, a ClassCastException is raised here rather than being
      // reported as absent.
      NestedScrollCoordinatorLayout clCoordinatorWall = rootView.findViewById(id);
      if (clCoordinatorWall == null) {
        break missingId;
      }

      id = R.id.csev_wall;
      CustomSearchEmptyView csevWall = rootView.findViewById(id);
      if (csevWall == null) {
        break missingId;
      }

      id = R.id.cwf_wall_filters;
      CustomWallFilters cwfWallFilters = rootView.findViewById(id);
      if (cwfWallFilters == null) {
        break missingId;
      }

      id = R.id.srv_offers;
      SuperRecyclerView srvOffers = rootView.findViewById(id);
      if (srvOffers == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new FragmentCandidateOfferWallBinding((LinearLayout) rootView, clCoordinatorWall,
          csevWall, cwfWallFilters, srvOffers);
    }
    // The message uses the resource name of the ID that failed, for example srv_offers when the
    // first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

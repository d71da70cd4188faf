/*
 * Wraps a RelativeLayout block holding a RecyclerView list and a TextView. bind treats the root
 * itself as crcContainer, then requires rv_recommended_list and tv_show_recommended to exist
 * beneath it. If either is absent, it throws a NullPointerException naming the first absent ID.
 * The lookups run in a fixed order, so when both views are missing only the list's ID is reported.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomRecommendedCandidatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout crcContainer;

  @NonNull
  public final RecyclerView rvRecommendedList;

  @NonNull
  public final TextView tvShowRecommended;

  private CustomRecommendedCandidatesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout crcContainer, @NonNull RecyclerView rvRecommendedList,
      @NonNull TextView tvShowRecommended) {
    this.rootView = rootView;
    this.crcContainer = crcContainer;
    this.rvRecommendedList = rvRecommendedList;
    this.tvShowRecommended = tvShowRecommended;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRecommendedCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRecommendedCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_recommended_candidates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRecommendedCandidatesBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a RelativeLayout fails here with a
    // ClassCastException before any ID is checked.
    RelativeLayout crcContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_recommended_list;
      RecyclerView rvRecommendedList = rootView.findViewById(id);
      if (rvRecommendedList == null) {
        break missingId;
      }

      id = R.id.tv_show_recommended;
      TextView tvShowRecommended = rootView.findViewById(id);
      if (tvShowRecommended == null) {
        break missingId;
      }

      return new CustomRecommendedCandidatesBinding((RelativeLayout) rootView, crcContainer,
          rvRecommendedList, tvShowRecommended);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception text
    // shows the layout's ID name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

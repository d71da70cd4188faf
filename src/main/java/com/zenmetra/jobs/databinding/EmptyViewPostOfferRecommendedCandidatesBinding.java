/*
 * Wraps the inflated empty-view layout for recommended candidates: a ConstraintLayout root holding
 * a RelativeLayout container and two TextViews, a description and a call to action. Construction
 * always goes through bind, reached directly or from either inflate overload. bind checks all
 * three IDs in order and fails with a NullPointerException naming the first one not found. Callers
 * reach the container and texts through the public fields and the root through getRoot.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class EmptyViewPostOfferRecommendedCandidatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlEmptyViewContainer;

  @NonNull
  public final TextView tvEmptyViewCtaTryAnother;

  @NonNull
  public final TextView tvEmptyViewDescription;

  private EmptyViewPostOfferRecommendedCandidatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlEmptyViewContainer, @NonNull TextView tvEmptyViewCtaTryAnother,
      @NonNull TextView tvEmptyViewDescription) {
    this.rootView = rootView;
    this.rlEmptyViewContainer = rlEmptyViewContainer;
    this.tvEmptyViewCtaTryAnother = tvEmptyViewCtaTryAnother;
    this.tvEmptyViewDescription = tvEmptyViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewPostOfferRecommendedCandidatesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewPostOfferRecommendedCandidatesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is this layout's root rather than
    // the parent, which bind needs; the attaching then happens by hand below.
    View root = inflater.inflate(R.layout.empty_view_post_offer_recommended_candidates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewPostOfferRecommendedCandidatesBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rl_emptyViewContainer;
      RelativeLayout rlEmptyViewContainer = rootView.findViewById(id);
      if (rlEmptyViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_empty_view_cta_try_another;
      TextView tvEmptyViewCtaTryAnother = rootView.findViewById(id);
      if (tvEmptyViewCtaTryAnother == null) {
        break missingId;
      }

      id = R.id.tv_empty_view_description;
      TextView tvEmptyViewDescription = rootView.findViewById(id);
      if (tvEmptyViewDescription == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout requires the layout's top element to be that class.
      return new EmptyViewPostOfferRecommendedCandidatesBinding((ConstraintLayout) rootView,
          rlEmptyViewContainer, tvEmptyViewCtaTryAnother, tvEmptyViewDescription);
    }
    // Resolves the ID of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

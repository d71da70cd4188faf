/*
 * Gives typed access to the onboarding sectors layout: a RelativeLayout root with a Button, a
 * GridLayout, a LinearLayout container and three text views. inflate turns
 * fragment_candidate_onboarding_sectors into views and passes the root to bind. bind finds the six
 * children by ID in order and constructs the object only if none is absent. A view that is not
 * found stops binding with a NullPointerException whose message names its resource ID.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentCandidateOnboardingSectorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bOnboardingSectorCta;

  @NonNull
  public final GridLayout glSectorGrid;

  @NonNull
  public final LinearLayout llOnboardingSectorCtaContainer;

  @NonNull
  public final TextView tvOffersCount;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after every lookup returned a view, so each public field is non-null
   * for the lifetime of the binding.
   */
  private FragmentCandidateOnboardingSectorsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bOnboardingSectorCta, @NonNull GridLayout glSectorGrid,
      @NonNull LinearLayout llOnboardingSectorCtaContainer, @NonNull TextView tvOffersCount,
      @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bOnboardingSectorCta = bOnboardingSectorCta;
    this.glSectorGrid = glSectorGrid;
    this.llOnboardingSectorCtaContainer = llOnboardingSectorCtaContainer;
    this.tvOffersCount = tvOffersCount;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidateOnboardingSectorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCandidateOnboardingSectorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; a non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_candidate_onboarding_sectors, parent, false);
    // Requesting attachment with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidateOnboardingSectorsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and the first null ends the block. For example, if only
      // tv_skip is absent, the button, grid, container and offers count have been found, and
      // tv_title is never searched.
      id = R.id.b_onboarding_sector_cta;
      Button bOnboardingSectorCta = rootView.findViewById(id);
      if (bOnboardingSectorCta == null) {
        break missingId;
      }

      id = R.id.gl_sector_grid;
      GridLayout glSectorGrid = rootView.findViewById(id);
      if (glSectorGrid == null) {
        break missingId;
      }

      id = R.id.ll_onboarding_sector_cta_container;
      LinearLayout llOnboardingSectorCtaContainer = rootView.findViewById(id);
      if (llOnboardingSectorCtaContainer == null) {
        break missingId;
      }

      id = R.id.tv_offers_count;
      TextView tvOffersCount = rootView.findViewById(id);
      if (tvOffersCount == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, which is
      // reached only when all six children exist.
      return new FragmentCandidateOnboardingSectorsBinding((RelativeLayout) rootView,
          bOnboardingSectorCta, glSectorGrid, llOnboardingSectorCtaContainer, tvOffersCount, tvSkip,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final access to the views of the fragment_candidate_alerts layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind casts the root, then looks up
 * eight child views by ID in a fixed order, and constructs the object only when every one is
 * found. The root is a ConstraintLayout that doubles as clCandidateFragmentContainer, so that
 * field is never looked up. The first child not found ends binding with a NullPointerException
 * naming its resource ID.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentCandidateAlertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it from the cast root, not from findViewById, so it can
   * never be the view reported as absent.
   */
  @NonNull
  public final ConstraintLayout clCandidateFragmentContainer;

  @NonNull
  public final ImageView ivAlertsBannerIcon;

  @NonNull
  public final ImageView ivAlertsEmptyView;

  @NonNull
  public final RelativeLayout rlAlertsBanner;

  @NonNull
  public final RecyclerView rvAlertsList;

  @NonNull
  public final TextView tvAlertsBannerAction;

  @NonNull
  public final TextView tvAlertsBannerText;

  @NonNull
  public final TextView tvAlertsEmptySubtitle;

  @NonNull
  public final TextView tvAlertsEmptyTitle;

  private FragmentCandidateAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCandidateFragmentContainer, @NonNull ImageView ivAlertsBannerIcon,
      @NonNull ImageView ivAlertsEmptyView, @NonNull RelativeLayout rlAlertsBanner,
      @NonNull RecyclerView rvAlertsList, @NonNull TextView tvAlertsBannerAction,
      @NonNull TextView tvAlertsBannerText, @NonNull TextView tvAlertsEmptySubtitle,
      @NonNull TextView tvAlertsEmptyTitle) {
    this.rootView = rootView;
    this.clCandidateFragmentContainer = clCandidateFragmentContainer;
    this.ivAlertsBannerIcon = ivAlertsBannerIcon;
    this.ivAlertsEmptyView = ivAlertsEmptyView;
    this.rlAlertsBanner = rlAlertsBanner;
    this.rvAlertsList = rvAlertsList;
    this.tvAlertsBannerAction = tvAlertsBannerAction;
    this.tvAlertsBannerText = tvAlertsBannerText;
    this.tvAlertsEmptySubtitle = tvAlertsEmptySubtitle;
    this.tvAlertsEmptyTitle = tvAlertsEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidateAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCandidateAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent. A non-null
    // parent only supplies layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_candidate_alerts, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidateAlertsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException rather than the NullPointerException below.
      ConstraintLayout clCandidateFragmentContainer = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves it holding the failed ID. For example,
      // if only iv_alerts_empty_view is absent, the icon check has passed, id is
      // R.id.iv_alerts_empty_view, and the remaining six views are never searched.
      id = R.id.iv_alerts_banner_icon;
      ImageView ivAlertsBannerIcon = rootView.findViewById(id);
      if (ivAlertsBannerIcon == null) {
        break missingId;
      }

      id = R.id.iv_alerts_empty_view;
      ImageView ivAlertsEmptyView = rootView.findViewById(id);
      if (ivAlertsEmptyView == null) {
        break missingId;
      }

      id = R.id.rl_alerts_banner;
      RelativeLayout rlAlertsBanner = rootView.findViewById(id);
      if (rlAlertsBanner == null) {
        break missingId;
      }

      id = R.id.rv_alerts_list;
      RecyclerView rvAlertsList = rootView.findViewById(id);
      if (rvAlertsList == null) {
        break missingId;
      }

      id = R.id.tv_alerts_banner_action;
      TextView tvAlertsBannerAction = rootView.findViewById(id);
      if (tvAlertsBannerAction == null) {
        break missingId;
      }

      id = R.id.tv_alerts_banner_text;
      TextView tvAlertsBannerText = rootView.findViewById(id);
      if (tvAlertsBannerText == null) {
        break missingId;
      }

      id = R.id.tv_alerts_empty_subtitle;
      TextView tvAlertsEmptySubtitle = rootView.findViewById(id);
      if (tvAlertsEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_alerts_empty_title;
      TextView tvAlertsEmptyTitle = rootView.findViewById(id);
      if (tvAlertsEmptyTitle == null) {
        break missingId;
      }

      return new FragmentCandidateAlertsBinding((ConstraintLayout) rootView,
          clCandidateFragmentContainer, ivAlertsBannerIcon, ivAlertsEmptyView, rlAlertsBanner,
          rvAlertsList, tvAlertsBannerAction, tvAlertsBannerText, tvAlertsEmptySubtitle,
          tvAlertsEmptyTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows the
    // view's name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

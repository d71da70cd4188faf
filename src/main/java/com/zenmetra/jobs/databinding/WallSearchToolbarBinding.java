/*
 * Gives typed access to the wall_search_toolbar layout, whose root is a Toolbar. Either inflate
 * overload inflates the layout detached, adds it to the parent only when asked, and passes the
 * root to bind. bind finds six children by id in a fixed order and reuses the root as
 * newWallToolbar, so that field and getRoot() are the same object. The first id not found stops
 * the lookups and is named in the thrown NullPointerException.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class WallSearchToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivAlertButton;

  @NonNull
  public final ImageView ivClearSearchJobTitle;

  @NonNull
  public final ImageView ivSearchJob;

  @NonNull
  public final Toolbar newWallToolbar;

  @NonNull
  public final RelativeLayout rlToolbarContainer;

  @NonNull
  public final RelativeLayout rlToolbarSearch;

  @NonNull
  public final TextView tvSearchJobTitle;

  private WallSearchToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView ivAlertButton,
      @NonNull ImageView ivClearSearchJobTitle, @NonNull ImageView ivSearchJob,
      @NonNull Toolbar newWallToolbar, @NonNull RelativeLayout rlToolbarContainer,
      @NonNull RelativeLayout rlToolbarSearch, @NonNull TextView tvSearchJobTitle) {
    this.rootView = rootView;
    this.ivAlertButton = ivAlertButton;
    this.ivClearSearchJobTitle = ivClearSearchJobTitle;
    this.ivSearchJob = ivSearchJob;
    this.newWallToolbar = newWallToolbar;
    this.rlToolbarContainer = rlToolbarContainer;
    this.rlToolbarSearch = rlToolbarSearch;
    this.tvSearchJobTitle = tvSearchJobTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static WallSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the Toolbar root, not the parent; attachToParent true
    // with a null parent throws below.
    View root = inflater.inflate(R.layout.wall_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallSearchToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out with id holding that view. For example, if the three image
    // views are found but rl_toolbar_container is not, id ends as R.id.rl_toolbar_container and
    // the two later lookups never run.
    missingId: {
      id = R.id.iv_alert_button;
      ImageView ivAlertButton = rootView.findViewById(id);
      if (ivAlertButton == null) {
        break missingId;
      }

      id = R.id.iv_clear_search_job_title;
      ImageView ivClearSearchJobTitle = rootView.findViewById(id);
      if (ivClearSearchJobTitle == null) {
        break missingId;
      }

      id = R.id.iv_search_job;
      ImageView ivSearchJob = rootView.findViewById(id);
      if (ivSearchJob == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so id is not changed here; a root that
      // is not a Toolbar throws ClassCastException.
      Toolbar newWallToolbar = (Toolbar) rootView;

      id = R.id.rl_toolbar_container;
      RelativeLayout rlToolbarContainer = rootView.findViewById(id);
      if (rlToolbarContainer == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_search;
      RelativeLayout rlToolbarSearch = rootView.findViewById(id);
      if (rlToolbarSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_job_title;
      TextView tvSearchJobTitle = rootView.findViewById(id);
      if (tvSearchJobTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts act on the same object.
      return new WallSearchToolbarBinding((Toolbar) rootView, ivAlertButton, ivClearSearchJobTitle,
          ivSearchJob, newWallToolbar, rlToolbarContainer, rlToolbarSearch, tvSearchJobTitle);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

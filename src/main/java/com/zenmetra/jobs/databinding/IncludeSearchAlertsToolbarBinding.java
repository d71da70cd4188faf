/*
 * Binds the include_search_alerts_toolbar layout, whose root is itself a CollapsingToolbarLayout
 * holding a settings button, a RelativeLayout, an alerts switch and a title TextView. bind casts
 * the root first, then looks up the four children by id, building the binding only when all are
 * found. A missing child raises a NullPointerException naming its id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class IncludeSearchAlertsToolbarBinding implements ViewBinding {
  /**
   * rootView and ctblAlertsCollapsingContainer are filled from the same argument and point to one
   * object.
   */
  @NonNull
  private final CollapsingToolbarLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout ctblAlertsCollapsingContainer;

  @NonNull
  public final ImageButton ivAlertsSettings;

  @NonNull
  public final RelativeLayout rlWallAlerts;

  @NonNull
  public final Switch swEnableAlerts;

  @NonNull
  public final TextView tvSearchAlerts;

  private IncludeSearchAlertsToolbarBinding(@NonNull CollapsingToolbarLayout rootView,
      @NonNull CollapsingToolbarLayout ctblAlertsCollapsingContainer,
      @NonNull ImageButton ivAlertsSettings, @NonNull RelativeLayout rlWallAlerts,
      @NonNull Switch swEnableAlerts, @NonNull TextView tvSearchAlerts) {
    this.rootView = rootView;
    this.ctblAlertsCollapsingContainer = ctblAlertsCollapsingContainer;
    this.ivAlertsSettings = ivAlertsSettings;
    this.rlWallAlerts = rlWallAlerts;
    this.swEnableAlerts = swEnableAlerts;
    this.tvSearchAlerts = tvSearchAlerts;
  }

  @Override
  @NonNull
  public CollapsingToolbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchAlertsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the view is added to it with
   * addView.
   */
  @NonNull
  public static IncludeSearchAlertsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_search_alerts_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchAlertsToolbarBinding bind(@NonNull View rootView) {
    // The root doubles as the container field, so no lookup is needed; the cast runs before any id
    // check, so a root of another type fails here with ClassCastException.
    CollapsingToolbarLayout ctblAlertsCollapsingContainer = (CollapsingToolbarLayout) rootView;

    int id;
    // The first missing child breaks out with id still set to it, skipping the later lookups.
    missingId: {
      id = R.id.iv_alerts_settings;
      ImageButton ivAlertsSettings = rootView.findViewById(id);
      if (ivAlertsSettings == null) {
        break missingId;
      }

      id = R.id.rl_wall_alerts;
      RelativeLayout rlWallAlerts = rootView.findViewById(id);
      if (rlWallAlerts == null) {
        break missingId;
      }

      id = R.id.sw_enable_alerts;
      Switch swEnableAlerts = rootView.findViewById(id);
      if (swEnableAlerts == null) {
        break missingId;
      }

      id = R.id.tv_search_alerts;
      TextView tvSearchAlerts = rootView.findViewById(id);
      if (tvSearchAlerts == null) {
        break missingId;
      }

      // The same root is passed twice, once as the root and once as the container field.
      return new IncludeSearchAlertsToolbarBinding((CollapsingToolbarLayout) rootView,
          ctblAlertsCollapsingContainer, ivAlertsSettings, rlWallAlerts, swEnableAlerts,
          tvSearchAlerts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the wall filters layout, a LinearLayout root holding a filter row and a job alert block
 * with a switch. inflate builds the view tree and passes it to bind. bind looks up each child by
 * id and throws a NullPointerException naming the first required one that is missing. The
 * horizontal scroll view is the one child that is looked up but never required.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class NewWallFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only reference here that may be null: bind does not check it, so callers must test it
   * before use.
   */
  @Nullable
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final RelativeLayout rlCreateJobAlert;

  @NonNull
  public final Switch swEnableAlert;

  @NonNull
  public final TextView tvCreateAlertTitle;

  /**
   * Called only from bind, after each required lookup has returned a view.
   */
  private NewWallFiltersBinding(@NonNull LinearLayout rootView,
      @Nullable HorizontalScrollView horizontalScrollView, @NonNull LinearLayout llFilters,
      @NonNull RelativeLayout rlCreateJobAlert, @NonNull Switch swEnableAlert,
      @NonNull TextView tvCreateAlertTitle) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.llFilters = llFilters;
    this.rlCreateJobAlert = rlCreateJobAlert;
    this.swEnableAlert = swEnableAlert;
    this.tvCreateAlertTitle = tvCreateAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewWallFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewWallFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's LayoutParams come from it; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.new_wall_filters, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewWallFiltersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // After a break, id holds the id of the lookup that returned null, and that id is turned into
    // the message below.
    missingId: {
      // Looked up without setting id and without a null check, so its absence never stops the
      // bind.
      HorizontalScrollView horizontalScrollView = rootView.findViewById(R.id.horizontal_scroll_view);

      id = R.id.ll_filters;
      LinearLayout llFilters = rootView.findViewById(id);
      if (llFilters == null) {
        break missingId;
      }

      id = R.id.rl_create_job_alert;
      RelativeLayout rlCreateJobAlert = rootView.findViewById(id);
      if (rlCreateJobAlert == null) {
        break missingId;
      }

      id = R.id.sw_enable_alert;
      Switch swEnableAlert = rootView.findViewById(id);
      if (swEnableAlert == null) {
        break missingId;
      }

      id = R.id.tv_create_alert_title;
      TextView tvCreateAlertTitle = rootView.findViewById(id);
      if (tvCreateAlertTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new NewWallFiltersBinding((LinearLayout) rootView, horizontalScrollView, llFilters,
          rlCreateJobAlert, swEnableAlert, tvCreateAlertTitle);
    }
    // For a missing sw_enable_alert, the message ends in ":id/sw_enable_alert", taken from the
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the include_offer_details_schedule layout so callers get its root RelativeLayout and its
 * CustomScheduleView without looking them up again. Both inflate overloads funnel into bind, which
 * does the single lookup and either builds the holder or throws with the missing id's name.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomScheduleView;

public final class IncludeOfferDetailsScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomScheduleView csvSchedule;

  private IncludeOfferDetailsScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomScheduleView csvSchedule) {
    this.rootView = rootView;
    this.csvSchedule = csvSchedule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOfferDetailsScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOfferDetailsScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build the root's layout
    // params from the parent. Attaching is done separately below, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.include_offer_details_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOfferDetailsScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.csv_schedule;
      CustomScheduleView csvSchedule = rootView.findViewById(id);
      if (csvSchedule == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new IncludeOfferDetailsScheduleBinding((RelativeLayout) rootView, csvSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds include_post_offer_schedule, exposing its root ConstraintLayout and the one
 * CustomScheduleView it must contain. inflate delegates to bind, which looks the view up by the
 * csv_schedule id and either returns the holder or throws naming that id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomScheduleView;

public final class IncludePostOfferScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomScheduleView csvSchedule;

  private IncludePostOfferScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomScheduleView csvSchedule) {
    this.rootView = rootView;
    this.csvSchedule = csvSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePostOfferScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePostOfferScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, and with
    // attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.include_post_offer_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePostOfferScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.csv_schedule;
      CustomScheduleView csvSchedule = rootView.findViewById(id);
      if (csvSchedule == null) {
        break missingId;
      }

      // Uses the same csv_schedule id as the offer details schedule binding, but here the root
      // must be a ConstraintLayout or the cast throws.
      return new IncludePostOfferScheduleBinding((ConstraintLayout) rootView, csvSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

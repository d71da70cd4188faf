/*
 * Gives typed access to the four text views of the view_response_rate layout, whose root is a
 * RelativeLayout. Either inflate overload inflates the layout detached, adds it to the parent only
 * when asked, and passes the root to bind. bind looks up the four views in a fixed order and
 * builds the instance; the first id not found stops the lookups and is named in the thrown
 * NullPointerException.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class ViewResponseRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvResponseRateLabel;

  @NonNull
  public final TextView tvResponseRateValue;

  @NonNull
  public final TextView tvResponseTimeLabel;

  @NonNull
  public final TextView tvResponseTimeValue;

  private ViewResponseRateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvResponseRateLabel, @NonNull TextView tvResponseRateValue,
      @NonNull TextView tvResponseTimeLabel, @NonNull TextView tvResponseTimeValue) {
    this.rootView = rootView;
    this.tvResponseRateLabel = tvResponseRateLabel;
    this.tvResponseRateValue = tvResponseRateValue;
    this.tvResponseTimeLabel = tvResponseTimeLabel;
    this.tvResponseTimeValue = tvResponseTimeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResponseRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResponseRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_response_rate, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise this throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResponseRateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out with id left on the failed view, so the throw below names exactly
    // that one. For example, if the rate label and value are found but tv_response_time_label is
    // not, id is R.id.tv_response_time_label and the later value lookup never runs.
    missingId: {
      id = R.id.tv_response_rate_label;
      TextView tvResponseRateLabel = rootView.findViewById(id);
      if (tvResponseRateLabel == null) {
        break missingId;
      }

      id = R.id.tv_response_rate_value;
      TextView tvResponseRateValue = rootView.findViewById(id);
      if (tvResponseRateValue == null) {
        break missingId;
      }

      id = R.id.tv_response_time_label;
      TextView tvResponseTimeLabel = rootView.findViewById(id);
      if (tvResponseTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_response_time_value;
      TextView tvResponseTimeValue = rootView.findViewById(id);
      if (tvResponseTimeValue == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ViewResponseRateBinding((RelativeLayout) rootView, tvResponseRateLabel,
          tvResponseRateValue, tvResponseTimeLabel, tvResponseTimeValue);
    }
    // Reached only by a break, so id always names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

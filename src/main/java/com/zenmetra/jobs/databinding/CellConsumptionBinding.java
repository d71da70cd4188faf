/*
 * Binds the cell_consumption layout, whose root is a RelativeLayout, to four typed child fields:
 * one image view and three text views. inflate builds the tree and delegates to bind. bind finds
 * each child by ID in a fixed order and stops at the first one that is absent, throwing with that
 * ID's resource name. Callers then read the public fields or getRoot instead of calling
 * findViewById themselves.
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
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CellConsumptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConsumptionType;

  @NonNull
  public final TextView tvAdquiredAt;

  @NonNull
  public final TextView tvConsumptionType;

  @NonNull
  public final TextView tvConsumptionValues;

  private CellConsumptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivConsumptionType, @NonNull TextView tvAdquiredAt,
      @NonNull TextView tvConsumptionType, @NonNull TextView tvConsumptionValues) {
    this.rootView = rootView;
    this.ivConsumptionType = ivConsumptionType;
    this.tvAdquiredAt = tvAdquiredAt;
    this.tvConsumptionType = tvConsumptionType;
    this.tvConsumptionValues = tvConsumptionValues;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here; attaching happens below so the
    // returned root is this layout and not the parent.
    View root = inflater.inflate(R.layout.cell_consumption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellConsumptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.iv_consumptionType;
      // findViewById searches the root and all its descendants, and the result is cast to the
      // declared type. A view with this ID but another class therefore raises ClassCastException
      // rather than breaking out.
      ImageView ivConsumptionType = rootView.findViewById(id);
      if (ivConsumptionType == null) {
        break missingId;
      }

      id = R.id.tv_adquired_at;
      TextView tvAdquiredAt = rootView.findViewById(id);
      if (tvAdquiredAt == null) {
        break missingId;
      }

      id = R.id.tv_consumptionType;
      TextView tvConsumptionType = rootView.findViewById(id);
      if (tvConsumptionType == null) {
        break missingId;
      }

      id = R.id.tv_consumption_values;
      TextView tvConsumptionValues = rootView.findViewById(id);
      if (tvConsumptionValues == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; getRoot later returns this same
      // object.
      return new CellConsumptionBinding((RelativeLayout) rootView, ivConsumptionType, tvAdquiredAt,
          tvConsumptionType, tvConsumptionValues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

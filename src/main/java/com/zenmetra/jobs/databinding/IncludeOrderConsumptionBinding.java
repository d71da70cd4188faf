/*
 * Holds typed references to the four views of include_order_consumption (two images, a text and a
 * separator) under a ConstraintLayout root. inflate builds the view tree and hands it to bind,
 * which looks the views up in a fixed order and constructs the holder only once every one is
 * found. The fields are final, so a binding never switches to a different view afterwards.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class IncludeOrderConsumptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCompanyOrderConsumption;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvCompanyOrderConsumption;

  @NonNull
  public final View vSeparator;

  private IncludeOrderConsumptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCompanyOrderConsumption, @NonNull ImageView ivRightArrow,
      @NonNull TextView tvCompanyOrderConsumption, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.ivCompanyOrderConsumption = ivCompanyOrderConsumption;
    this.ivRightArrow = ivRightArrow;
    this.tvCompanyOrderConsumption = tvCompanyOrderConsumption;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though it is not attached here. When
    // attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.include_order_consumption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderConsumptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent view decides which name is reported. For
      // example, if only tvCompanyOrderConsumption is missing, both image lookups pass and id
      // holds R.id.tvCompanyOrderConsumption when the break happens.
      id = R.id.ivCompanyOrderConsumption;
      ImageView ivCompanyOrderConsumption = rootView.findViewById(id);
      if (ivCompanyOrderConsumption == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvCompanyOrderConsumption;
      TextView tvCompanyOrderConsumption = rootView.findViewById(id);
      if (tvCompanyOrderConsumption == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      return new IncludeOrderConsumptionBinding((ConstraintLayout) rootView,
          ivCompanyOrderConsumption, ivRightArrow, tvCompanyOrderConsumption, vSeparator);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the cell_consumption_header layout: a LinearLayout root holding one required TextView.
 * inflate creates the tree, and bind checks for that single child, throwing a NullPointerException
 * that names tv_consumption_header if it is absent.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CellConsumptionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConsumptionHeader;

  private CellConsumptionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConsumptionHeader) {
    this.rootView = rootView;
    this.tvConsumptionHeader = tvConsumptionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellConsumptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellConsumptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_consumption_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellConsumptionHeaderBinding bind(@NonNull View rootView) {
    // Set before the lookup so the failure path below can turn it into a readable resource name.
    int id;
    // The labeled block lets a failed lookup skip the return with break and fall through to the
    // throw.
    missingId: {
      id = R.id.tv_consumption_header;
      TextView tvConsumptionHeader = rootView.findViewById(id);
      if (tvConsumptionHeader == null) {
        break missingId;
      }

      return new CellConsumptionHeaderBinding((LinearLayout) rootView, tvConsumptionHeader);
    }
    // getResourceName gives the full package:type/entry form, so the message shows the ID as it is
    // declared in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cell_alerts_header layout, a LinearLayout root holding one required header TextView.
 * The inflate overloads create the view and pass it to bind, which finds the text view by id and
 * throws NullPointerException naming the id if it is absent.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CellAlertsHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvCellAlertsHeader;

  private CellAlertsHeaderBinding(LinearLayout rootView, TextView tvCellAlertsHeader) {
    this.rootView = rootView;
    this.tvCellAlertsHeader = tvCellAlertsHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CellAlertsHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellAlertsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from adding the view, while parent still shapes its layout
    // params. Attaching with a null parent throws.
    View root = inflater.inflate(R.layout.cell_alerts_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellAlertsHeaderBinding bind(View rootView) {
    int id;
    // With a single lookup, a break can only leave id on tv_cell_alerts_header, so that is the
    // only name the error can report. A null rootView fails earlier, at findViewById.
    missingId: {
      id = R.id.tv_cell_alerts_header;
      TextView tvCellAlertsHeader = rootView.findViewById(id);
      if (tvCellAlertsHeader == null) {
        break missingId;
      }

      return new CellAlertsHeaderBinding((LinearLayout) rootView, tvCellAlertsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

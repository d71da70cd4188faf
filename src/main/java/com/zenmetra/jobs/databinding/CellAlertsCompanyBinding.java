/*
 * Holds typed references to the root and three views of the cell_alerts_company layout: an image,
 * a title text and a plain view. The inflate overloads build the layout and pass it to bind. bind
 * looks up each view by id under the root and throws as soon as one is absent, so a holder only
 * exists when all three views were found.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CellAlertsCompanyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivCellAlertSearch;

  public final TextView tvCellAlertTitle;

  public final View view3;

  private CellAlertsCompanyBinding(ConstraintLayout rootView, ImageView ivCellAlertSearch,
      TextView tvCellAlertTitle, View view3) {
    this.rootView = rootView;
    this.ivCellAlertSearch = ivCellAlertSearch;
    this.tvCellAlertTitle = tvCellAlertTitle;
    this.view3 = view3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CellAlertsCompanyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellAlertsCompanyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately so that bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.cell_alerts_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellAlertsCompanyBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view not found.
    // Checks run in field order: if both the image and the title are missing, the error names
    // iv_cell_alert_search.
    missingId: {
      id = R.id.iv_cell_alert_search;
      ImageView ivCellAlertSearch = rootView.findViewById(id);
      if (ivCellAlertSearch == null) {
        break missingId;
      }

      id = R.id.tv_cell_alert_title;
      TextView tvCellAlertTitle = rootView.findViewById(id);
      if (tvCellAlertTitle == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // though every child was found.
      return new CellAlertsCompanyBinding((ConstraintLayout) rootView, ivCellAlertSearch,
          tvCellAlertTitle, view3);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

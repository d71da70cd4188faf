/*
 * Binds the cell_alerts_search layout: a LinearLayout root with a CustomInfoLabelListLayout, two
 * TextViews and a plain view. The inflate overloads create the view tree and delegate to bind.
 * bind resolves each child by id in a fixed order and builds the holder only when every lookup
 * succeeds.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomInfoLabelListLayout;

public final class CellAlertsSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CustomInfoLabelListLayout cmllAlertMacroTags;

  public final TextView tvCellAlertTitle;

  public final TextView tvSearchAlertSubtitle;

  public final View view;

  private CellAlertsSearchBinding(LinearLayout rootView,
      CustomInfoLabelListLayout cmllAlertMacroTags, TextView tvCellAlertTitle,
      TextView tvSearchAlertSubtitle, View view) {
    this.rootView = rootView;
    this.cmllAlertMacroTags = cmllAlertMacroTags;
    this.tvCellAlertTitle = tvCellAlertTitle;
    this.tvSearchAlertSubtitle = tvSearchAlertSubtitle;
    this.view = view;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CellAlertsSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellAlertsSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_alerts_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellAlertsSearchBinding bind(View rootView) {
    int id;
    // id is overwritten before every lookup, so when a lookup returns null and breaks out, id
    // still holds that view's id for the message below. Lookups stop at the first miss, so only
    // one missing view is ever reported.
    missingId: {
      id = R.id.cmll_alert_macro_tags;
      // The generic findViewById result is cast on assignment; a view with this id but another
      // type throws ClassCastException rather than the missing-view error.
      CustomInfoLabelListLayout cmllAlertMacroTags = rootView.findViewById(id);
      if (cmllAlertMacroTags == null) {
        break missingId;
      }

      id = R.id.tv_cell_alert_title;
      TextView tvCellAlertTitle = rootView.findViewById(id);
      if (tvCellAlertTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_alert_subtitle;
      TextView tvSearchAlertSubtitle = rootView.findViewById(id);
      if (tvSearchAlertSubtitle == null) {
        break missingId;
      }

      // The id resource here is literally named view, and the field keeps that name.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CellAlertsSearchBinding((LinearLayout) rootView, cmllAlertMacroTags, tvCellAlertTitle,
          tvSearchAlertSubtitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

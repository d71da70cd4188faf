/*
 * Binds the cell_developer_abtest_item layout, a RelativeLayout row with a CheckBox and a name
 * TextView. inflate delegates to bind, which finds both children by ID, and getRoot returns the
 * row for the caller to display. A child that cannot be found raises a NullPointerException naming
 * its ID.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CellDeveloperAbtestItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public and final, so callers work with the CheckBox directly; the reference itself does not
   * change after bind.
   */
  @NonNull
  public final CheckBox cbDeveloperOptionFlag;

  @NonNull
  public final TextView tvDeveloperAbTestCellName;

  private CellDeveloperAbtestItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbDeveloperOptionFlag, @NonNull TextView tvDeveloperAbTestCellName) {
    this.rootView = rootView;
    this.cbDeveloperOptionFlag = cbDeveloperOptionFlag;
    this.tvDeveloperAbTestCellName = tvDeveloperAbTestCellName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDeveloperAbtestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDeveloperAbtestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_developer_abtest_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; addView places the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDeveloperAbtestItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.cb_developer_option_flag;
      CheckBox cbDeveloperOptionFlag = rootView.findViewById(id);
      if (cbDeveloperOptionFlag == null) {
        break missingId;
      }

      id = R.id.tv_developer_ab_test_cell_name;
      TextView tvDeveloperAbTestCellName = rootView.findViewById(id);
      if (tvDeveloperAbTestCellName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException, after both children were already found.
      return new CellDeveloperAbtestItemBinding((RelativeLayout) rootView, cbDeveloperOptionFlag,
          tvDeveloperAbTestCellName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

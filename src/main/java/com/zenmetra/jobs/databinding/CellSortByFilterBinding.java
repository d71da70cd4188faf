/*
 * Binds the cell_sort_by_filter layout, a LinearLayout row pairing a radio button with a name
 * text. Both inflate overloads end in bind, which looks up the two children and throws naming the
 * first one that is absent.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CellSortByFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbRadioSelection;

  @NonNull
  public final TextView tvName;

  private CellSortByFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbRadioSelection, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rbRadioSelection = rbRadioSelection;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSortByFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSortByFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here lets inflate return the row itself rather than the parent, so bind receives the
    // LinearLayout it casts to.
    View root = inflater.inflate(R.layout.cell_sort_by_filter, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSortByFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked before tv_name, so a row missing both views reports rb_radio_selection.
      id = R.id.rb_radio_selection;
      RadioButton rbRadioSelection = rootView.findViewById(id);
      if (rbRadioSelection == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new CellSortByFilterBinding((LinearLayout) rootView, rbRadioSelection, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

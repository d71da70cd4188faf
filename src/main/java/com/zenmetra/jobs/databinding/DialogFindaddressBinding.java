/*
 * Binds the dialog_findaddress layout, exposing a search field, a results list and a progress bar
 * as typed fields of a RelativeLayout root. The static inflate overloads create the tree and pass
 * it to bind, which locates each view by id, stops at the first absent one and reports its
 * resource name in a NullPointerException.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class DialogFindaddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchLocation;

  @NonNull
  public final ListView lvLocationList;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so the only way to get an instance is through inflate or bind, which supply views
   * already checked for null.
   */
  private DialogFindaddressBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchLocation, @NonNull ListView lvLocationList,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.etSearchLocation = etSearchLocation;
    this.lvLocationList = lvLocationList;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindaddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attaching is done by hand
    // just after.
    View root = inflater.inflate(R.layout.dialog_findaddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindaddressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.et_search_location;
      EditText etSearchLocation = rootView.findViewById(id);
      if (etSearchLocation == null) {
        break missingId;
      }

      id = R.id.lv_location_list;
      ListView lvLocationList = rootView.findViewById(id);
      if (lvLocationList == null) {
        break missingId;
      }

      // Last required view: if et_search_location and lv_location_list resolved but progress did
      // not, id is R.id.progress when control leaves the block.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new DialogFindaddressBinding((RelativeLayout) rootView, etSearchLocation,
          lvLocationList, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

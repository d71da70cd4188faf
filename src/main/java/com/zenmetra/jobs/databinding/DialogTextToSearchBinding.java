/*
 * Binds the dialog_text_to_search layout, giving typed access to a search field, a results list
 * and a progress bar under a RelativeLayout root. inflate creates and optionally attaches the tree
 * before calling bind; bind finds the three views, throws naming the first absent id, and
 * otherwise returns a binding through the private constructor.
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

public final class DialogTextToSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchLocation;

  @NonNull
  public final ListView lvLocationList;

  @NonNull
  public final ProgressBar progress;

  private DialogTextToSearchBinding(@NonNull RelativeLayout rootView,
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
  public static DialogTextToSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextToSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater and done by addView below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_text_to_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextToSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // bind checks only these three ids and the root type, not which layout produced the view, so
    // any RelativeLayout tree containing et_search_location, lv_location_list and progress binds
    // successfully.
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

      // If the first two resolve but progress is absent, id stays R.id.progress and the message
      // names it.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new DialogTextToSearchBinding((RelativeLayout) rootView, etSearchLocation,
          lvLocationList, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

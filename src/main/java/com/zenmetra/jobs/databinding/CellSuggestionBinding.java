/*
 * Binds the cell_suggestion layout to typed fields. The inflate overloads create the view tree and
 * hand it to bind. bind looks up the one required TextView and wraps it together with the
 * LinearLayout root. Instances come only from these static factories, so each binding holds
 * non-null views from a single tree.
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

public final class CellSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSuggestionText;

  private CellSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSuggestionText) {
    this.rootView = rootView;
    this.tvSuggestionText = tvSuggestionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use it for layout parameters; the view is
    // added once, below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSuggestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_suggestion_text;
      TextView tvSuggestionText = rootView.findViewById(id);
      if (tvSuggestionText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new CellSuggestionBinding((LinearLayout) rootView, tvSuggestionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cell_simple_recommended_candidates_explanation layout, a ConstraintLayout with one
 * text view. inflate builds the tree and delegates to bind, which resolves that single view or
 * throws with its resource name.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CellSimpleRecommendedCandidatesExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExplanationCell;

  private CellSimpleRecommendedCandidatesExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExplanationCell) {
    this.rootView = rootView;
    this.tvExplanationCell = tvExplanationCell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSimpleRecommendedCandidatesExplanationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSimpleRecommendedCandidatesExplanationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so the returned view is the cell root that bind casts to
    // ConstraintLayout. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cell_simple_recommended_candidates_explanation, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSimpleRecommendedCandidatesExplanationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // There is only one required child, so the failure message can only name
      // tv_explanation_cell.
      id = R.id.tv_explanation_cell;
      TextView tvExplanationCell = rootView.findViewById(id);
      if (tvExplanationCell == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new CellSimpleRecommendedCandidatesExplanationBinding((ConstraintLayout) rootView,
          tvExplanationCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

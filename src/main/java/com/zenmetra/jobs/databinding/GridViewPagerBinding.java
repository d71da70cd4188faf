/*
 * Binds the grid view pager layout. The root ConstraintLayout is itself one of the exposed fields,
 * and a TableLayout is the only child looked up by id. bind casts the root, checks that one id,
 * and either builds the instance or throws a NullPointerException with the id's resource name.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class GridViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the cast root rather than
   * from an id lookup.
   */
  @NonNull
  public final ConstraintLayout gridViewPagerConstraint;

  @NonNull
  public final TableLayout gridViewPagerGridLayout;

  private GridViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gridViewPagerConstraint,
      @NonNull TableLayout gridViewPagerGridLayout) {
    this.rootView = rootView;
    this.gridViewPagerConstraint = gridViewPagerConstraint;
    this.gridViewPagerGridLayout = gridViewPagerGridLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridViewPagerBinding bind(@NonNull View rootView) {
    // No lookup or null check here: a root that is not a ConstraintLayout throws
    // ClassCastException at this cast, before the table lookup runs.
    ConstraintLayout gridViewPagerConstraint = (ConstraintLayout) rootView;

    // With a single required view, no labelled block is used; a failed check throws right away.
    int id = R.id.grid_view_pager_grid_layout;
    TableLayout gridViewPagerGridLayout = rootView.findViewById(id);
    if (gridViewPagerGridLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GridViewPagerBinding((ConstraintLayout) rootView, gridViewPagerConstraint,
        gridViewPagerGridLayout);
  }
}

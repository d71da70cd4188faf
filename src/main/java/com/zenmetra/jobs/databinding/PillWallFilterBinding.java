/*
 * Binds a single filter pill: a LinearLayout root holding an arrow image and a label. inflate
 * creates the tree and hands it to bind. bind checks the two children by id, reuses the root as
 * the pill container, and throws a NullPointerException naming the first missing child.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class PillWallFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowDown;

  /**
   * The same object as the root, exposed under the container's own name; it is not found by id.
   */
  @NonNull
  public final LinearLayout llFilterPillContainer;

  @NonNull
  public final TextView tvFilterType;

  private PillWallFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowDown,
      @NonNull LinearLayout llFilterPillContainer, @NonNull TextView tvFilterType) {
    this.rootView = rootView;
    this.ivArrowDown = ivArrowDown;
    this.llFilterPillContainer = llFilterPillContainer;
    this.tvFilterType = tvFilterType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PillWallFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PillWallFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get LayoutParams; the attach step is handled below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.pill_wall_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PillWallFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run arrow first, then label, so when both are missing only iv_arrow_down is named.
    missingId: {
      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = rootView.findViewById(id);
      if (ivArrowDown == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed in is not a LinearLayout.
      LinearLayout llFilterPillContainer = (LinearLayout) rootView;

      id = R.id.tv_filter_type;
      TextView tvFilterType = rootView.findViewById(id);
      if (tvFilterType == null) {
        break missingId;
      }

      return new PillWallFilterBinding((LinearLayout) rootView, ivArrowDown, llFilterPillContainer,
          tvFilterType);
    }
    // id still holds the failed lookup's id here; getResourceName turns it into a readable
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

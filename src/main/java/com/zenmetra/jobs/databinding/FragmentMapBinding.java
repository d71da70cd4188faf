/*
 * Binds the map layout, a RelativeLayout root with two ImageViews, the location point and the
 * marker. inflate builds the tree and passes it to bind. bind requires both ids in that order and
 * constructs the binding only when both are found; otherwise it throws a NullPointerException with
 * the missing id's resource name.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLocationPoint;

  @NonNull
  public final ImageView ivMarker;

  private FragmentMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLocationPoint, @NonNull ImageView ivMarker) {
    this.rootView = rootView;
    this.ivLocationPoint = ivLocationPoint;
    this.ivMarker = ivMarker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, the view returned is the layout's own root, which bind needs to cast.
    // addView attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Because id is reassigned before each lookup, a missing iv_marker reports iv_marker even
    // though iv_location_point was found first.
    missingId: {
      id = R.id.iv_location_point;
      ImageView ivLocationPoint = rootView.findViewById(id);
      if (ivLocationPoint == null) {
        break missingId;
      }

      id = R.id.iv_marker;
      ImageView ivMarker = rootView.findViewById(id);
      if (ivMarker == null) {
        break missingId;
      }

      return new FragmentMapBinding((RelativeLayout) rootView, ivLocationPoint, ivMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

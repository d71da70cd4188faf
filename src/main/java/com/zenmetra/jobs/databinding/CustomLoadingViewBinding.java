/*
 * Binds the three point views of a loading indicator that is inflated directly into a caller's
 * parent. The parent becomes the binding's root, and bind throws unless it finds every point.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomLoadingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vPoint1;

  @NonNull
  public final View vPoint2;

  @NonNull
  public final View vPoint3;

  private CustomLoadingViewBinding(@NonNull View rootView, @NonNull View vPoint1,
      @NonNull View vPoint2, @NonNull View vPoint3) {
    this.rootView = rootView;
    this.vPoint1 = vPoint1;
    this.vPoint2 = vPoint2;
    this.vPoint3 = vPoint3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added to parent rather than returned as a separate root, so bind searches
    // parent for the three point IDs.
    inflater.inflate(R.layout.custom_loading_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomLoadingViewBinding bind(@NonNull View rootView) {
    // Points are checked in the order one, two, three. If v_point_2 is missing, id still holds
    // R.id.v_point_2 when the block is left, so the message names that resource.
    int id;
    missingId: {
      id = R.id.v_point_1;
      View vPoint1 = rootView.findViewById(id);
      if (vPoint1 == null) {
        break missingId;
      }

      id = R.id.v_point_2;
      View vPoint2 = rootView.findViewById(id);
      if (vPoint2 == null) {
        break missingId;
      }

      id = R.id.v_point_3;
      View vPoint3 = rootView.findViewById(id);
      if (vPoint3 == null) {
        break missingId;
      }

      return new CustomLoadingViewBinding((View) rootView, vPoint1, vPoint2, vPoint3);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

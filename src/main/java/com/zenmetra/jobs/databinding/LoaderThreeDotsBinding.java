/*
 * Wraps the loader_three_dots layout, which is inflated straight into a caller-supplied parent
 * rather than into a root of its own. inflate attaches the layout's views to parent and then binds
 * parent itself. As a result, getRoot() returns the caller's container, and the three dot views
 * are found by searching it. bind throws a NullPointerException naming the first dot id it cannot
 * find.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class LoaderThreeDotsBinding implements ViewBinding {
  /**
   * Holds the container passed in, not a view created by this layout, so callers should not add it
   * anywhere else.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  private LoaderThreeDotsBinding(@NonNull View rootView, @NonNull View dot1, @NonNull View dot2,
      @NonNull View dot3) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy into the specified parent.
   *
   * @param inflater for inflating
   * @param parent to inflate into
   * @return a binding of the parent
   */
  @NonNull
  public static LoaderThreeDotsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This overload is the only inflate here, so a parent is always required; a null one is
    // rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. That is why parent, not a
    // returned root, is handed to bind.
    inflater.inflate(R.layout.loader_three_dots, parent);
    return bind(parent);
  }

  @NonNull
  public static LoaderThreeDotsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Dots are checked in order 1, 2, 3, so the lowest-numbered missing dot is the one named in
      // the error.
      id = R.id.dot_1;
      View dot1 = rootView.findViewById(id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      View dot2 = rootView.findViewById(id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot_3;
      View dot3 = rootView.findViewById(id);
      if (dot3 == null) {
        break missingId;
      }

      // No cast is needed because the root stays a plain View.
      return new LoaderThreeDotsBinding(rootView, dot1, dot2, dot3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the list_loading_more layout, whose root is itself a CustomLoadingView. loadingView and
 * getRoot() both refer to that same object. The inflate overloads create the view and pass it to
 * bind, which checks for null and casts, with no id lookups.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomLoadingView;

public final class ListLoadingMoreBinding implements ViewBinding {
  @NonNull
  private final CustomLoadingView rootView;

  /**
   * Not a child of the root: bind stores the root here as well.
   */
  @NonNull
  public final CustomLoadingView loadingView;

  private ListLoadingMoreBinding(@NonNull CustomLoadingView rootView,
      @NonNull CustomLoadingView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public CustomLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params without attaching. Attaching happens below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_loading_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLoadingMoreBinding bind(@NonNull View rootView) {
    // Explicit null check, since no findViewById call exists to fail; the exception message is
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is of any other type.
    CustomLoadingView loadingView = (CustomLoadingView) rootView;

    return new ListLoadingMoreBinding((CustomLoadingView) rootView, loadingView);
  }
}

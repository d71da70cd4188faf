/*
 * Wraps the list_loading layout, whose root is itself the CustomLoadingView. The binding's single
 * field and getRoot() both return that one object. inflate builds the view and passes it to bind,
 * which only casts the root and performs no id lookups.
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

public final class ListLoadingBinding implements ViewBinding {
  @NonNull
  private final CustomLoadingView rootView;

  /**
   * Same instance as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final CustomLoadingView loadingView;

  private ListLoadingBinding(@NonNull CustomLoadingView rootView,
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
  public static ListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLoadingBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit check is what turns a null root into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CustomLoadingView fails here with ClassCastException.
    CustomLoadingView loadingView = (CustomLoadingView) rootView;

    return new ListLoadingBinding((CustomLoadingView) rootView, loadingView);
  }
}

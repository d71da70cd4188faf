/*
 * Wraps the divider-line layout, which exposes no child views, so the binding carries only its
 * root. inflate builds the root detached and optionally attaches it, and bind accepts any non-null
 * view.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

import java.util.Objects;

public final class IncludeDividerLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeDividerLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDividerLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDividerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout's own root rather than
    // the parent; when the flag is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.include_divider_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDividerLineBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new IncludeDividerLineBinding(rootView);
  }
}

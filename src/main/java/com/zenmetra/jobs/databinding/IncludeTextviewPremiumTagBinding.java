/*
 * Binds the include_textview_premium_tag layout, whose whole content is a single TextView root
 * with no child lookups. inflate creates that view and bind wraps it, so getRoot is the only
 * accessor.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class IncludeTextviewPremiumTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private IncludeTextviewPremiumTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTextviewPremiumTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTextviewPremiumTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_textview_premium_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, binding only checks for null and casts the root.
   */
  @NonNull
  public static IncludeTextviewPremiumTagBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is the parameter name, instead of
    // storing a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView or a subclass, otherwise the cast throws ClassCastException.
    return new IncludeTextviewPremiumTagBinding((TextView) rootView);
  }
}

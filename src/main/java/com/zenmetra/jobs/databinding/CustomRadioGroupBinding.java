/*
 * Wraps a layout whose root is a RadioGroup. bind exposes that same view both as getRoot() and as
 * rgContainer. The inflate overloads inflate the layout, add it to the parent only when asked, and
 * hand it to bind.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomRadioGroupBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioGroup rgContainer;

  private CustomRadioGroupBinding(@NonNull RadioGroup rootView, @NonNull RadioGroup rgContainer) {
    this.rootView = rootView;
    this.rgContainer = rgContainer;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_radio_group, parent, false);
    // Adding the view here, instead of passing attachToParent to the inflater, keeps the returned
    // view as the layout's root rather than the parent. parent must be non-null when this branch
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRadioGroupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioGroup rgContainer = (RadioGroup) rootView;

    return new CustomRadioGroupBinding((RadioGroup) rootView, rgContainer);
  }
}

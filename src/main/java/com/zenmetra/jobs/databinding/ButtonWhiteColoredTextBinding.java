/*
 * Wraps the button_white_colored_text layout, whose root is itself a TextView, so getRoot and
 * tvButtonText return the same object. Both inflate overloads build the view and hand it to bind,
 * which makes the holder.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class ButtonWhiteColoredTextBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView tvButtonText;

  private ButtonWhiteColoredTextBinding(TextView rootView, TextView tvButtonText) {
    this.rootView = rootView;
    this.tvButtonText = tvButtonText;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ButtonWhiteColoredTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ButtonWhiteColoredTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // The add happens below only when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.button_white_colored_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonWhiteColoredTextBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here: the root itself is cast, so a root that is not a TextView
    // fails with ClassCastException.
    TextView tvButtonText = (TextView) rootView;

    return new ButtonWhiteColoredTextBinding((TextView) rootView, tvButtonText);
  }
}

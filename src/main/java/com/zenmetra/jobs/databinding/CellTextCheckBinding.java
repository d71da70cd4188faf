/*
 * Binds the cell_text_check layout, whose root view is itself the CheckBox, so that one view is
 * exposed both as the root and as cbCheck. The inflate overloads inflate the layout and pass it to
 * bind.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CellTextCheckBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox cbCheck;

  private CellTextCheckBinding(@NonNull CheckBox rootView, @NonNull CheckBox cbCheck) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTextCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTextCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_text_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTextCheckBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so there is no missing-id report; a null root is rejected with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // The root is cast directly instead of being searched. A View that is not a CheckBox throws
    // ClassCastException, and cbCheck and the root are the same object.
    CheckBox cbCheck = (CheckBox) rootView;

    return new CellTextCheckBinding((CheckBox) rootView, cbCheck);
  }
}

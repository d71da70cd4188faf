/*
 * Binds the custom_edittext_basic layout, giving a RelativeLayout root, a count TextView and an
 * EditText as fields. inflate builds the layout and may add it to a parent, and bind resolves both
 * children by id, throwing on the first one absent.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomEdittextBasicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customedittextCounttextview;

  @NonNull
  public final EditText customedittextEdittext;

  private CustomEdittextBasicBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customedittextCounttextview, @NonNull EditText customedittextEdittext) {
    this.rootView = rootView;
    this.customedittextCounttextview = customedittextCounttextview;
    this.customedittextEdittext = customedittextEdittext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEdittextBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEdittextBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does it when asked, so bind sees the layout's
    // root.
    View root = inflater.inflate(R.layout.custom_edittext_basic, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEdittextBasicBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the exception.
    int id;
    // The count view is checked before the EditText; the first null leaves its id set for the
    // error below.
    missingId: {
      id = R.id.customedittext_counttextview;
      TextView customedittextCounttextview = rootView.findViewById(id);
      if (customedittextCounttextview == null) {
        break missingId;
      }

      id = R.id.customedittext_edittext;
      EditText customedittextEdittext = rootView.findViewById(id);
      if (customedittextEdittext == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw.
      return new CustomEdittextBasicBinding((RelativeLayout) rootView,
          customedittextCounttextview, customedittextEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

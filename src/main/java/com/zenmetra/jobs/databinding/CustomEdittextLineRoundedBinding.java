/*
 * Binds the custom_edittext_line_rounded layout to fields for its count TextView and EditText. Its
 * ids match those in CustomEdittextBasicBinding, but the root here must be a LinearLayout, so a
 * tree whose root is a RelativeLayout fails in this bind.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomEdittextLineRoundedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customedittextCounttextview;

  @NonNull
  public final EditText customedittextEdittext;

  private CustomEdittextLineRoundedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customedittextCounttextview, @NonNull EditText customedittextEdittext) {
    this.rootView = rootView;
    this.customedittextCounttextview = customedittextCounttextview;
    this.customedittextEdittext = customedittextEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEdittextLineRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEdittextLineRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; attaching happens
    // through addView so bind always gets the layout root.
    View root = inflater.inflate(R.layout.custom_edittext_line_rounded, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEdittextLineRoundedBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first missing view, with id left holding that view's id for
    // getResourceName below.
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

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CustomEdittextLineRoundedBinding((LinearLayout) rootView,
          customedittextCounttextview, customedittextEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

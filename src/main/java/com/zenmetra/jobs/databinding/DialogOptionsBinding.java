/*
 * Binds the dialog_options layout, exposing a free-text field and a RadioGroup under a
 * LinearLayout root. inflate builds the tree, attaches it only when asked and passes it to bind,
 * which finds both views by id, throws naming the first missing one, and otherwise returns a
 * binding whose fields are all non-null.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class DialogOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOptionsMoreinfo;

  @NonNull
  public final RadioGroup rgOptionsContainer;

  private DialogOptionsBinding(@NonNull LinearLayout rootView, @NonNull EditText etOptionsMoreinfo,
      @NonNull RadioGroup rgOptionsContainer) {
    this.rootView = rootView;
    this.etOptionsMoreinfo = etOptionsMoreinfo;
    this.rgOptionsContainer = rgOptionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout parameters; attachment is left to addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups stop at the first miss: if et_options_moreinfo is absent, rg_options_container is
    // never checked and the message names the edit text.
    missingId: {
      id = R.id.et_options_moreinfo;
      EditText etOptionsMoreinfo = rootView.findViewById(id);
      if (etOptionsMoreinfo == null) {
        break missingId;
      }

      id = R.id.rg_options_container;
      RadioGroup rgOptionsContainer = rootView.findViewById(id);
      if (rgOptionsContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogOptionsBinding((LinearLayout) rootView, etOptionsMoreinfo,
          rgOptionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

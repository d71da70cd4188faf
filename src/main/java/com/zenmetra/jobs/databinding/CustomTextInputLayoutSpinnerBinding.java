/*
 * Gives typed access to the custom_text_input_layout_spinner layout: an EditText, a Spinner and a
 * TextInputLayout under a RelativeLayout root. inflate builds the views and delegates to bind.
 * bind resolves each child by id, stops at the first one missing and throws a NullPointerException
 * carrying that id's resource name.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomTextInputLayoutSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSpinner;

  @NonNull
  public final Spinner sSpinner;

  @NonNull
  public final TextInputLayout tilSpinner;

  private CustomTextInputLayoutSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSpinner, @NonNull Spinner sSpinner, @NonNull TextInputLayout tilSpinner) {
    this.rootView = rootView;
    this.etSpinner = etSpinner;
    this.sSpinner = sSpinner;
    this.tilSpinner = tilSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextInputLayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextInputLayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only provides layout params, and addView
    // below attaches only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_text_input_layout_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextInputLayoutSpinnerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported below.
    int id;
    // Lookups run in the order et_spinner, s_spinner, til_spinner, and the first null ends the
    // block, so that id is the one reported.
    missingId: {
      id = R.id.et_spinner;
      EditText etSpinner = rootView.findViewById(id);
      if (etSpinner == null) {
        break missingId;
      }

      id = R.id.s_spinner;
      Spinner sSpinner = rootView.findViewById(id);
      if (sSpinner == null) {
        break missingId;
      }

      id = R.id.til_spinner;
      // Each id is searched under the whole root on its own, so this binding does not require
      // etSpinner to be nested inside tilSpinner.
      TextInputLayout tilSpinner = rootView.findViewById(id);
      if (tilSpinner == null) {
        break missingId;
      }

      // The root cast succeeds only for a RelativeLayout; any other root type throws
      // ClassCastException even when all three children were found.
      return new CustomTextInputLayoutSpinnerBinding((RelativeLayout) rootView, etSpinner, sSpinner,
          tilSpinner);
    }
    // The message uses the id's resource name rather than its integer, so a missing s_spinner
    // shows up by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

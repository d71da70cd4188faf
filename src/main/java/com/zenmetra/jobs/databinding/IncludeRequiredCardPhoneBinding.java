/*
 * Binds the include_required_card_phone layout: a prefix spinner input, a phone number field with
 * its TextInputLayout, and a vertical guideline inside a ConstraintLayout root. inflate builds the
 * view tree and passes it to bind, which resolves the four children by id and builds the binding
 * only when all are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomTextInputLayoutSpinner;
import com.google.android.material.textfield.TextInputLayout;

public final class IncludeRequiredCardPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextInputLayoutSpinner ctilsPhonePrefix;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  private IncludeRequiredCardPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextInputLayoutSpinner ctilsPhonePrefix, @NonNull EditText etPhoneNumber,
      @NonNull Guideline guidelineVertical, @NonNull TextInputLayout tilPhoneNumber) {
    this.rootView = rootView;
    this.ctilsPhonePrefix = ctilsPhonePrefix;
    this.etPhoneNumber = etPhoneNumber;
    this.guidelineVertical = guidelineVertical;
    this.tilPhoneNumber = tilPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRequiredCardPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the view is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static IncludeRequiredCardPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_required_card_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the prefix spinner, number field, guideline and number layout in that order; a missing
   * view ends the search and is the one reported.
   */
  @NonNull
  public static IncludeRequiredCardPhoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Breaking out of this block skips the return below and lands on the error path.
    missingId: {
      id = R.id.ctils_phone_prefix;
      CustomTextInputLayoutSpinner ctilsPhonePrefix = rootView.findViewById(id);
      if (ctilsPhonePrefix == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = rootView.findViewById(id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.til_phone_number;
      TextInputLayout tilPhoneNumber = rootView.findViewById(id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, matching the type getRoot returns.
      return new IncludeRequiredCardPhoneBinding((ConstraintLayout) rootView, ctilsPhonePrefix,
          etPhoneNumber, guidelineVertical, tilPhoneNumber);
    }
    // Names the failing id in the message, for example a missing et_phone_number shows its full
    // resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

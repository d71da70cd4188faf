/*
 * Binds the views of a phone number input inside a LinearLayout root: a
 * CustomTextInputLayoutDropDown, two EditTexts and a TextInputLayout. inflate builds the layout
 * and bind resolves each child by ID, failing on the first one missing. The root is also exposed
 * as lyPhoneContainer.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomTextInputLayoutDropDown;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomPhoneNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextInputLayoutDropDown ctildPhonePrefix;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etPhonePrefix;

  /**
   * Same object as the root: bind assigns it from rootView rather than finding it by ID.
   */
  @NonNull
  public final LinearLayout lyPhoneContainer;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  private CustomPhoneNumberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextInputLayoutDropDown ctildPhonePrefix, @NonNull EditText etPhoneNumber,
      @NonNull EditText etPhonePrefix, @NonNull LinearLayout lyPhoneContainer,
      @NonNull TextInputLayout tilPhoneNumber) {
    this.rootView = rootView;
    this.ctildPhonePrefix = ctildPhonePrefix;
    this.etPhoneNumber = etPhoneNumber;
    this.etPhonePrefix = etPhonePrefix;
    this.lyPhoneContainer = lyPhoneContainer;
    this.tilPhoneNumber = tilPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take layout parameters suited to the
    // parent without being added to it. The explicit addView below does the attaching, and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.custom_phone_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPhoneNumberLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctild_phone_prefix;
      CustomTextInputLayoutDropDown ctildPhonePrefix = rootView.findViewById(id);
      if (ctildPhonePrefix == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_phone_prefix;
      EditText etPhonePrefix = rootView.findViewById(id);
      if (etPhonePrefix == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, before
      // til_phone_number is looked up, even if that view exists.
      LinearLayout lyPhoneContainer = (LinearLayout) rootView;

      id = R.id.til_phone_number;
      TextInputLayout tilPhoneNumber = rootView.findViewById(id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      return new CustomPhoneNumberLayoutBinding((LinearLayout) rootView, ctildPhonePrefix,
          etPhoneNumber, etPhonePrefix, lyPhoneContainer, tilPhoneNumber);
    }
    // id here is whichever of ctild_phone_prefix, et_phone_number, et_phone_prefix or
    // til_phone_number failed first.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Binds the company sign-up layout to typed view references. inflate builds the tree, and bind
 * checks each required child by id before calling the constructor. The root is a ScrollView,
 * reachable both through getRoot and as signuplayoutcompany. A missing view stops bind with an
 * exception that names the layout entry, and no binding is returned.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.EmailEditText;
import com.zenmetra.jobs.common.view.signup.SignupCheckboxesView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only bind constructs instances, and only after all lookups succeed, so every public field holds
 * a live view from the same tree.
 */
public final class ActivitySignupCompanyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as signuplayoutcompany.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox cbTermsAndConditions;

  @NonNull
  public final EditText etCompanyName;

  /**
   * Must be an EmailEditText in the layout; any other class under et_email fails with
   * ClassCastException on assignment.
   */
  @NonNull
  public final EmailEditText etEmail;

  @NonNull
  public final EditText etFirstname;

  @NonNull
  public final EditText etLastname;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etPasswordsignup;

  @NonNull
  public final LinearLayout llCheckboxContainer;

  @NonNull
  public final SignupCheckboxesView scvCheckboxesComm;

  @NonNull
  public final Button signup;

  @NonNull
  public final ScrollView signuplayoutcompany;

  @NonNull
  public final TextInputLayout tilCompanyName;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstname;

  @NonNull
  public final TextInputLayout tilLastname;

  @NonNull
  public final TextInputLayout tilLocation;

  @NonNull
  public final TextInputLayout tilPasswordsignup;

  @NonNull
  public final TextView tvCompanyLabel;

  @NonNull
  public final TextView tvUserLabel;

  /**
   * Stores the references exactly as given. Ordering and non-null checks are left to bind, and
   * many parameters share the type TextInputLayout or EditText, so a misordered call still
   * compiles.
   */
  private ActivitySignupCompanyBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox cbTermsAndConditions, @NonNull EditText etCompanyName,
      @NonNull EmailEditText etEmail, @NonNull EditText etFirstname, @NonNull EditText etLastname,
      @NonNull EditText etLocation, @NonNull EditText etPasswordsignup,
      @NonNull LinearLayout llCheckboxContainer, @NonNull SignupCheckboxesView scvCheckboxesComm,
      @NonNull Button signup, @NonNull ScrollView signuplayoutcompany,
      @NonNull TextInputLayout tilCompanyName, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilFirstname, @NonNull TextInputLayout tilLastname,
      @NonNull TextInputLayout tilLocation, @NonNull TextInputLayout tilPasswordsignup,
      @NonNull TextView tvCompanyLabel, @NonNull TextView tvUserLabel) {
    this.rootView = rootView;
    this.cbTermsAndConditions = cbTermsAndConditions;
    this.etCompanyName = etCompanyName;
    this.etEmail = etEmail;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etLocation = etLocation;
    this.etPasswordsignup = etPasswordsignup;
    this.llCheckboxContainer = llCheckboxContainer;
    this.scvCheckboxesComm = scvCheckboxesComm;
    this.signup = signup;
    this.signuplayoutcompany = signuplayoutcompany;
    this.tilCompanyName = tilCompanyName;
    this.tilEmail = tilEmail;
    this.tilFirstname = tilFirstname;
    this.tilLastname = tilLastname;
    this.tilLocation = tilLocation;
    this.tilPasswordsignup = tilPasswordsignup;
    this.tvCompanyLabel = tvCompanyLabel;
    this.tvUserLabel = tvUserLabel;
  }

  /**
   * Returns the root with its concrete ScrollView type.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivitySignupCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself; the optional attach is done
    // explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_signup_company, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can also wrap a tree inflated elsewhere, as long as its root is the ScrollView this
   * layout declares.
   */
  @NonNull
  public static ActivitySignupCompanyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Leaving the block normally is impossible, because its last statement returns; execution
    // reaches the error code only through a break.
    missingId: {
      id = R.id.cb_terms_and_conditions;
      CheckBox cbTermsAndConditions = rootView.findViewById(id);
      if (cbTermsAndConditions == null) {
        break missingId;
      }

      // Example: with cb_terms_and_conditions present and et_company_name absent, id is left at
      // R.id.et_company_name and the remaining lookups are skipped.
      id = R.id.et_company_name;
      EditText etCompanyName = rootView.findViewById(id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_email;
      EmailEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_firstname;
      EditText etFirstname = rootView.findViewById(id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.et_lastname;
      EditText etLastname = rootView.findViewById(id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.et_location;
      EditText etLocation = rootView.findViewById(id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_passwordsignup;
      EditText etPasswordsignup = rootView.findViewById(id);
      if (etPasswordsignup == null) {
        break missingId;
      }

      id = R.id.ll_checkbox_container;
      LinearLayout llCheckboxContainer = rootView.findViewById(id);
      if (llCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.scv_checkboxes_comm;
      SignupCheckboxesView scvCheckboxesComm = rootView.findViewById(id);
      if (scvCheckboxesComm == null) {
        break missingId;
      }

      id = R.id.signup;
      Button signup = rootView.findViewById(id);
      if (signup == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no null check; a root that is not a
      // ScrollView throws ClassCastException here.
      ScrollView signuplayoutcompany = (ScrollView) rootView;

      id = R.id.til_company_name;
      TextInputLayout tilCompanyName = rootView.findViewById(id);
      if (tilCompanyName == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = rootView.findViewById(id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_firstname;
      TextInputLayout tilFirstname = rootView.findViewById(id);
      if (tilFirstname == null) {
        break missingId;
      }

      id = R.id.til_lastname;
      TextInputLayout tilLastname = rootView.findViewById(id);
      if (tilLastname == null) {
        break missingId;
      }

      id = R.id.til_location;
      TextInputLayout tilLocation = rootView.findViewById(id);
      if (tilLocation == null) {
        break missingId;
      }

      id = R.id.til_passwordsignup;
      TextInputLayout tilPasswordsignup = rootView.findViewById(id);
      if (tilPasswordsignup == null) {
        break missingId;
      }

      id = R.id.tv_company_label;
      TextView tvCompanyLabel = rootView.findViewById(id);
      if (tvCompanyLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_label;
      TextView tvUserLabel = rootView.findViewById(id);
      if (tvUserLabel == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as the public signuplayoutcompany field.
      return new ActivitySignupCompanyBinding((ScrollView) rootView, cbTermsAndConditions,
          etCompanyName, etEmail, etFirstname, etLastname, etLocation, etPasswordsignup,
          llCheckboxContainer, scvCheckboxesComm, signup, signuplayoutcompany, tilCompanyName,
          tilEmail, tilFirstname, tilLastname, tilLocation, tilPasswordsignup, tvCompanyLabel,
          tvUserLabel);
    }
    // Reports the resource name of the missing id, e.g. "com.zenmetra.jobs:id/signup", rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, not as a layout-specific exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the candidate sign-up layout to typed view references. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by id and hands every
 * reference to the private constructor, which only stores them. The root must itself be a
 * ScrollView: bind casts it and exposes it twice, as the root and as svCandidateSignup. If any
 * required view is absent, bind throws rather than returning a partly filled binding.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCircleImageView;
import com.zenmetra.jobs.common.view.EmailEditText;
import com.zenmetra.jobs.common.view.signup.SignupCheckboxesView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, which returns only after every lookup succeeded, so each public
 * field is non-null for a caller. The fields are final and never reassigned.
 */
public final class ActivitySignupCandidateBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it holds the same object as svCandidateSignup.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button bSignup;

  @NonNull
  public final CheckBox cbTermsAndConditions;

  @NonNull
  public final CheckBox cbWorkLegally;

  @NonNull
  public final CustomCircleImageView ccivCandidateProfilePicture;

  @NonNull
  public final EditText etDateOfBirth;

  /**
   * Typed as EmailEditText, so the view with id et_email must be that class; a plain EditText
   * there fails with ClassCastException when findViewById's result is assigned.
   */
  @NonNull
  public final EmailEditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout llCheckboxContainer;

  @NonNull
  public final RelativeLayout rlAlreadyUserContainer;

  @NonNull
  public final RelativeLayout rlUserPicture;

  @NonNull
  public final SignupCheckboxesView scvCheckboxesComm;

  @NonNull
  public final ScrollView svCandidateSignup;

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstname;

  @NonNull
  public final TextInputLayout tilLastname;

  @NonNull
  public final TextInputLayout tilLocation;

  @NonNull
  public final TextInputLayout tilPasswordSignup;

  @NonNull
  public final TextView tvAlreadyUser;

  @NonNull
  public final TextView tvAlreadyUserLink;

  /**
   * Does no lookups or checks of its own; bind must pass non-null views in exactly this parameter
   * order, since several neighbouring parameters share a type and a swap would still compile.
   */
  private ActivitySignupCandidateBinding(@NonNull ScrollView rootView, @NonNull Button bSignup,
      @NonNull CheckBox cbTermsAndConditions, @NonNull CheckBox cbWorkLegally,
      @NonNull CustomCircleImageView ccivCandidateProfilePicture, @NonNull EditText etDateOfBirth,
      @NonNull EmailEditText etEmail, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etLocation, @NonNull EditText etPassword,
      @NonNull LinearLayout llCheckboxContainer, @NonNull RelativeLayout rlAlreadyUserContainer,
      @NonNull RelativeLayout rlUserPicture, @NonNull SignupCheckboxesView scvCheckboxesComm,
      @NonNull ScrollView svCandidateSignup, @NonNull TextInputLayout tilDate,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilFirstname,
      @NonNull TextInputLayout tilLastname, @NonNull TextInputLayout tilLocation,
      @NonNull TextInputLayout tilPasswordSignup, @NonNull TextView tvAlreadyUser,
      @NonNull TextView tvAlreadyUserLink) {
    this.rootView = rootView;
    this.bSignup = bSignup;
    this.cbTermsAndConditions = cbTermsAndConditions;
    this.cbWorkLegally = cbWorkLegally;
    this.ccivCandidateProfilePicture = ccivCandidateProfilePicture;
    this.etDateOfBirth = etDateOfBirth;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etLocation = etLocation;
    this.etPassword = etPassword;
    this.llCheckboxContainer = llCheckboxContainer;
    this.rlAlreadyUserContainer = rlAlreadyUserContainer;
    this.rlUserPicture = rlUserPicture;
    this.scvCheckboxesComm = scvCheckboxesComm;
    this.svCandidateSignup = svCandidateSignup;
    this.tilDate = tilDate;
    this.tilEmail = tilEmail;
    this.tilFirstname = tilFirstname;
    this.tilLastname = tilLastname;
    this.tilLocation = tilLocation;
    this.tilPasswordSignup = tilPasswordSignup;
    this.tvAlreadyUser = tvAlreadyUser;
    this.tvAlreadyUserLink = tvAlreadyUserLink;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout_
   * attributes are not turned into layout params.
   */
  @NonNull
  public static ActivitySignupCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned View is the layout root and not the parent;
    // parent only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_signup_candidate, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks live in bind, so inflating and binding an existing tree give the same result
    // and the same failure.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is this layout's ScrollView; findViewById on the
   * root searches the whole subtree, so nested children are found.
   */
  @NonNull
  public static ActivitySignupCandidateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The success path returns from inside the block, so the code after it runs only after a
    // break, with id still naming the view that failed.
    missingId: {
      id = R.id.b_signup;
      Button bSignup = rootView.findViewById(id);
      if (bSignup == null) {
        break missingId;
      }

      // Example: if b_signup is found but cb_terms_and_conditions is not, the break fires with id
      // equal to R.id.cb_terms_and_conditions, and the views after it are never looked up.
      id = R.id.cb_terms_and_conditions;
      CheckBox cbTermsAndConditions = rootView.findViewById(id);
      if (cbTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.cb_work_legally;
      CheckBox cbWorkLegally = rootView.findViewById(id);
      if (cbWorkLegally == null) {
        break missingId;
      }

      id = R.id.cciv_candidate_profile_picture;
      CustomCircleImageView ccivCandidateProfilePicture = rootView.findViewById(id);
      if (ccivCandidateProfilePicture == null) {
        break missingId;
      }

      id = R.id.et_date_of_birth;
      EditText etDateOfBirth = rootView.findViewById(id);
      if (etDateOfBirth == null) {
        break missingId;
      }

      id = R.id.et_email;
      EmailEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      EditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_location;
      EditText etLocation = rootView.findViewById(id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ll_checkbox_container;
      LinearLayout llCheckboxContainer = rootView.findViewById(id);
      if (llCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.rl_already_user_container;
      RelativeLayout rlAlreadyUserContainer = rootView.findViewById(id);
      if (rlAlreadyUserContainer == null) {
        break missingId;
      }

      id = R.id.rl_user_picture;
      RelativeLayout rlUserPicture = rootView.findViewById(id);
      if (rlUserPicture == null) {
        break missingId;
      }

      id = R.id.scv_checkboxes_comm;
      SignupCheckboxesView scvCheckboxesComm = rootView.findViewById(id);
      if (scvCheckboxesComm == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is the ScrollView itself. A root of another
      // type throws ClassCastException at this cast, not the missing-view error.
      ScrollView svCandidateSignup = (ScrollView) rootView;

      id = R.id.til_date;
      TextInputLayout tilDate = rootView.findViewById(id);
      if (tilDate == null) {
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

      id = R.id.til_password_signup;
      TextInputLayout tilPasswordSignup = rootView.findViewById(id);
      if (tilPasswordSignup == null) {
        break missingId;
      }

      id = R.id.tv_already_user;
      TextView tvAlreadyUser = rootView.findViewById(id);
      if (tvAlreadyUser == null) {
        break missingId;
      }

      id = R.id.tv_already_user_link;
      TextView tvAlreadyUserLink = rootView.findViewById(id);
      if (tvAlreadyUserLink == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as svCandidateSignup, matching the constructor's
      // first and sixteenth parameters.
      return new ActivitySignupCandidateBinding((ScrollView) rootView, bSignup, cbTermsAndConditions,
          cbWorkLegally, ccivCandidateProfilePicture, etDateOfBirth, etEmail, etFirstName,
          etLastName, etLocation, etPassword, llCheckboxContainer, rlAlreadyUserContainer,
          rlUserPicture, scvCheckboxesComm, svCandidateSignup, tilDate, tilEmail, tilFirstname,
          tilLastname, tilLocation, tilPasswordSignup, tvAlreadyUser, tvAlreadyUserLink);
    }
    // Turns the numeric id into its resource name so the error points at the layout entry, e.g.
    // "com.zenmetra.jobs:id/et_email".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that catches failures from bind
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

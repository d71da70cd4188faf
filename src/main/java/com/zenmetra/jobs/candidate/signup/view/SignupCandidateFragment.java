/*
 * Candidate signup screen that collects name, email, password, birth date, photo, location and
 * consent checkboxes, then hands them as one map to SignUpCandidatePresenter when the sign-up
 * button is tapped. The presenter answers through the SignUpCandidateView methods here to show
 * field errors, dialogs and navigation, and to ask for location permission. A location arrives by
 * one of three paths: a single device fix through the static GoogleApiClient (built only after
 * permission is granted, with a 5-second fallback), a MapActivity result under request code 2001,
 * or a pick from an address list. Each path that carries an address sets both address and point,
 * which the submit map reads. If a Parse user is already logged in when the view is prepared, the
 * form is skipped and the main activity is launched.
 */
package com.zenmetra.jobs.candidate.signup.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseActivity;
import com.zenmetra.jobs.base.BaseSelectImageFragment;
import com.zenmetra.jobs.base.BaseSignupActivity;
import com.zenmetra.jobs.candidate.onboarding.OnboardingActivity;
import com.zenmetra.jobs.common.locationwrapper.LocationListener;
import com.zenmetra.jobs.common.locationwrapper.LocationServices;
import com.zenmetra.jobs.common.login.LoginActivity;
import com.zenmetra.jobs.common.map.MapActivity;
import com.zenmetra.jobs.common.model.Address;
import com.zenmetra.jobs.common.permissions.LocationPermissionsManager;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;
import com.zenmetra.jobs.common.utils.LocationUtils;
import com.zenmetra.jobs.common.utils.TextUtils;
import com.zenmetra.jobs.common.utils.ValidationUtils;
import com.zenmetra.jobs.common.view.CustomAlertDialog;
import com.zenmetra.jobs.common.view.CustomCircleImageView;
import com.zenmetra.jobs.common.view.datepicker.DatePickerDialogFactory;
import com.zenmetra.jobs.common.view.signup.SignupCheckboxesView;
import com.lorvovik.cornertools.actions.DelayedAction;
import com.lorvovik.cornertools.extensions.CheckboxExtensionsKt;
import com.lorvovik.cornertools.extensions.TextViewClickableSpan;
import com.lorvovik.cornertools.extensions.UriExtensionsKt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseInstallation;
import com.parse.ParseUser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Candidate simple signup process using email, password
 */
public class SignupCandidateFragment extends BaseSelectImageFragment implements SignUpCandidateView,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

  /**
   * Keys under which onSignUpButtonClick stores the three consent checkbox values in the signup
   * map.
   */
  public static final String COMMS_ACCEPTED = "commsAccepted";
  public static final String TERMS_ACCEPTED = "termsAccepted";
  public static final String WORK_LEGALLY = "workLegally";
  /**
   * Static, so one client reference is shared by every instance of this fragment.
   * buildGoogleApiClient replaces it on each permission grant, and disConnectGoogleApiClient,
   * onLocationChanged and removeLocationUpdates all read it.
   */
  static GoogleApiClient googleApiClient;

  @BindView(R.id.cciv_candidate_profile_picture)
  CustomCircleImageView picture;
  @BindView(R.id.et_first_name)
  EditText etFirstName;
  @BindView(R.id.et_last_name)
  EditText etLastName;
  @BindView(R.id.et_date_of_birth)
  EditText etDateOfBirth;
  @BindView(R.id.et_password)
  EditText etPassword;
  @BindView(R.id.b_signup)
  Button bSignUp;
  @BindView(R.id.cb_work_legally)
  CheckBox cbWorkLegally;
  @BindView(R.id.ll_checkbox_container)
  LinearLayout llCheckboxContainer;
  @BindView(R.id.sv_candidate_signup)
  ScrollView svCandidateSignup;
  @BindView(R.id.til_password_signup)
  TextInputLayout tilPasswordSignup;

  @BindView(R.id.scv_comm_checkboxes) SignupCheckboxesView scvCommCheckboxes;
  @BindView(R.id.et_location_signup) EditText etLocation;

  @BindView(R.id.til_location) TextInputLayout tilLocation;
  @BindView(R.id.til_first_name) TextInputLayout tilFirstName;
  @BindView(R.id.til_last_name) TextInputLayout tilLastName;

  @BindView(R.id.til_email) TextInputLayout tilEmail;

  @BindView(R.id.et_email) EditText etEmail;
  @BindView(R.id.cb_terms_and_conditions) CheckBox cbTermsAndConditions;

  private SignUpCandidatePresenter presenter;
  /**
   * Picture and thumbnail files set by onParseFilesCreated; if no picture was chosen, both go into
   * the signup map as null.
   */
  private ParseFile localParseFile, localThumbParseFile;

  private LocationServices locationServices;
  /**
   * Address last chosen on the map or from the address list. While it is null, the submit map
   * carries none of the location keys.
   */
  private Address address;
  /**
   * Built from the same coordinates as address and always assigned together with it.
   */
  private ParseGeoPoint point;
  /**
   * First view flagged in the current validation pass. setErrorMsgToTil focuses and scrolls only
   * while this is null, so removeFocusView must run before a new pass for focus to move again.
   */
  private View focusView; // The view to focus over...
  /**
   * Set by onLocationChanged and read by the 5-second fallback in initLocation. It is never reset,
   * so after the first callback, later fallback timers do nothing.
   */
  private boolean alreadyLocalized;

  public static SignupCandidateFragment newInstance() {
    SignupCandidateFragment fragment = new SignupCandidateFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected void prepareView(View view) {
    super.prepareView(view);
    // Registers keyboard-hiding touch listeners across the whole scrollable form before anything
    // else happens.
    setupUI(svCandidateSignup);

    ParseUser currentUser = ParseUser.getCurrentUser();

    Log.v("", "current user " + currentUser);
    // With an existing session, the installation is linked to the user and saved in the background
    // without waiting, then the screen leaves for the main activity.
    if (currentUser != null) {
      ParseInstallation installation = ParseInstallation.getCurrentInstallation();
      installation.put("user", ParseUser.getCurrentUser());
      installation.saveInBackground();

      launchMainActivity();
    } else {
      // A null country code makes setUpLegalAdvice use the generic terms and privacy URLs until a
      // country is known.
      setUpLegalAdvice(null);
      setUpCheckboxes();
    }
  }

  private void setUpCheckboxes() {
    scvCommCheckboxes.setVisibility(View.VISIBLE);
    // The communication checkboxes are shown with expanding turned off, and the work-legally box
    // gets its label text here.
    scvCommCheckboxes.makeExpandable(false);
    cbWorkLegally.setVisibility(View.VISIBLE);
    cbWorkLegally.setText(R.string.signup_work_legally);
  }

  @Override
  protected void updateViewWithBitmap(String fullSizePath, Bitmap fullSizeBitmap) {
    // Only the full-size bitmap is displayed; a null bitmap leaves the current picture unchanged.
    if (fullSizeBitmap != null) {
      picture.setImageBitmap(fullSizeBitmap);
    }
  }

  @Override
  public void onParseFilesCreated(String thumbPath, ParseFile localParseFile,
      ParseFile localThumbParseFile) {
    // important as after selecting options
    // to take or choose image, mas continues here
    this.localParseFile = localParseFile;
    // Each new pick overwrites both files, so submission always sends the most recent picture.
    this.localThumbParseFile = localThumbParseFile;
  }

  @Override public String getFragmentTag() {
    return SignupCandidateFragment.class.getSimpleName();
  }

  @Override protected int getFragmentLayout() {
    return R.layout.activity_signup_candidate;
  }

  @Override protected void initialize() {
    // Every handler that calls presenter depends on this having run first.
    presenter = new SignUpCandidatePresenter(this);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 2001:
        // Only an OK result that carries the address extra is used; a cancelled map leaves the
        // previous address, point and field text as they were.
        if ((resultCode == Activity.RESULT_OK) && (data.hasExtra("customLocationAddress"))) {
          Address address =
              (Address) data.getSerializableExtra("customLocationAddress");

          if (address != null) {
            this.address = address;

            // The field shows getLocationString, while the submit map sends getFormattedAddress
            // for the same address.
            String formattedAddress = address.getLocationString();
            Double longitude = address.getLongitude();
            Double latitude = address.getLatitude();

            // ParseGeoPoint takes latitude first, so the argument order matters.
            point = new ParseGeoPoint(latitude, longitude);

            etLocation.setText(formattedAddress);
            etLocation.clearFocus();

            // The presenter gets the new address so it can react to the chosen location.
            presenter.onNewAddressSelected(address);
          }
        }
        break;
    }
  }

  //Hide the soft keyboard when user taps other views than the keyboard.
  public void setupUI(View view) {
    // Set up touch listener for non-text box views to hide keyboard.
    if (!(view instanceof EditText)) {
      // Returning false lets the touch continue to the view's own handling, so clicks and
      // scrolling still work after the keyboard is hidden.
      view.setOnTouchListener((v, event) -> {
        hideSoftKeyboard();
        return false;
      });
    }

    // If a layout container, iterate over children and seed recursion.
    if (view instanceof ViewGroup) {
      // Recursion gives every non-EditText descendant, containers included, the same listener,
      // while text boxes keep the keyboard open.
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View innerView = ((ViewGroup) view).getChildAt(i);
        setupUI(innerView);
      }
    }
  }

  @OnClick(R.id.fab_profile_picture) void onAddPictureClick() {
    openImageIntent(1, 1);
  }

  @OnClick(R.id.et_date_of_birth) void onDateClick() {
    // The initial date passed is 2000, 0, 1. The callback feeds monthOfYear straight into
    // Calendar.MONTH, which counts from zero.
    new DatePickerDialogFactory().createDatePickerDialog(
        activity, (view, year, monthOfYear, dayOfMonth) -> {

          // The calendar starts at the current time and only year, month and day are replaced; the
          // time of day is ignored because only the date is formatted. For example, picking day 5,
          // monthOfYear 2, year 1995 gives "05-03-1995".
          Calendar calendar = Calendar.getInstance();
          calendar.set(Calendar.YEAR, year);
          calendar.set(Calendar.MONTH, monthOfYear);
          calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

          // The birthday is stored and later submitted as this dd-MM-yyyy string; the default
          // locale decides how its digits are written.
          SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
          etDateOfBirth.setText(sdf.format(calendar.getTime()));
        }, 2000, 0, 1).show();
  }

  @OnClick(R.id.et_location_signup) void onLocationClick() {
    presenter.onLocationClicked();
    // The keyboard is hidden after asking the presenter, since the location field opens a picker
    // rather than taking typed text.
    hideSoftKeyboard();
  }

  @OnClick(R.id.tv_login_via_email) void onLoginViaEmailClick() {
    startActivity(new Intent(activity, LoginActivity.class));
    // Finishing this activity means Back from the login screen does not return to the signup form.
    activity.finish();
  }

  @OnCheckedChanged(R.id.cb_terms_and_conditions)
  void onAcceptTermsCheckedChanged(boolean isChecked) {
    // areRequiredFieldFilled also checks both checkboxes, so unchecking either one disables the
    // button.
    bSignUp.setEnabled(isChecked && areRequiredFieldFilled());
  }

  @OnCheckedChanged(R.id.cb_work_legally)
  void onWorkLegallyCheckedChanged(boolean isChecked) {
    // Same rule as the terms checkbox: every required field and both boxes must hold.
    bSignUp.setEnabled(isChecked && areRequiredFieldFilled());
  }

  void onMandatoryFieldTextChanged(CharSequence text) {
    // Depends only on areRequiredFieldFilled, which already includes both checkboxes.
    bSignUp.setEnabled(areRequiredFieldFilled());
  }

  @OnClick(R.id.b_signup) void onSignUpButtonClick() {
    // Values are read from the views at click time; the presenter receives a plain map keyed by
    // Parse field names.
    HashMap<String, Object> map = new HashMap<>();
    map.put("firstName", etFirstName.getText().toString());
    map.put("lastName", etLastName.getText().toString());
    map.put("email", etEmail.getText().toString());
    map.put("password", etPassword.getText().toString());
    // Null when no picture was selected.
    map.put("profilePic", localParseFile);
    map.put("profilePicThumbnail", localThumbParseFile);
    map.put("birthday", etDateOfBirth.getText().toString());
    // Location keys are added only after an address was chosen on the map or from the list.
    if (address != null) {
      map.put("locationString", address.getFormattedAddress());
      map.put("locationGP", point);
      map.put("city", address.getCity());
      map.put("region", address.getRegion());
      map.put("country", address.getCountryCode());
      // legalCountry mirrors the country code when LocationUtils supports it; otherwise it falls
      // back to "GB". For example, an unsupported code becomes "GB", while country keeps the
      // original code.
      if (LocationUtils.getInstance().isSupportedCountry(address.getCountryCode())) {
        map.put("legalCountry", address.getCountryCode());
      } else {
        map.put("legalCountry", "GB");
      }
    }
    map.put(TERMS_ACCEPTED, cbTermsAndConditions.isChecked());
    // Only the COMM_GENERAL checkbox of the communication view is submitted.
    map.put(COMMS_ACCEPTED,
        scvCommCheckboxes.isChecked(SignupCheckboxesView.CheckboxType.COMM_GENERAL));
    map.put(WORK_LEGALLY, cbWorkLegally.isChecked());

    presenter.onSignUpButtonClicked(map);
  }

  @Override public void clearErrorMessageFromTil() {
    clearErrorMsgToTil(tilFirstName);
    clearErrorMsgToTil(tilLastName);
    clearErrorMsgToTil(tilEmail);
    clearErrorMsgToTil(tilPasswordSignup);
    // Clears the error state on all five input layouts; the checkbox errors are toasts and need no
    // clearing.
    clearErrorMsgToTil(tilLocation);
  }

  @Override public void removeFocusView() {
    this.focusView = null;
  }

  @Override public void showErrorMessageForMandatoryFields() {
    // Every empty field is flagged, not just the first; setErrorMsgToTil gives focus only to the
    // first one flagged.
    if (TextUtils.isEmpty(etFirstName.getText().toString())) {
      setErrorMsgToTil(etFirstName, tilFirstName, null);
    }

    if (TextUtils.isEmpty(etLastName.getText().toString())) {
      setErrorMsgToTil(etLastName, tilLastName, null);
    }

    if (TextUtils.isEmpty(etPassword.getText().toString())) {
      setErrorMsgToTil(etPassword, tilPasswordSignup, null);
    }

    if (TextUtils.isEmpty(etEmail.getText().toString())) {
      setErrorMsgToTil(etEmail, tilEmail, null);
    } else if (!etEmail.getText().toString().contains("@")) {
      setErrorMsgToTil(etEmail, tilEmail, getString(R.string.invalid_email));
    }

    if (TextUtils.isEmpty(etLocation.getText().toString())) {
      setErrorMsgToTil(etLocation, tilLocation, null);
    }

    // Checkbox problems are shown as long toasts, so both can appear one after the other.
    if (!cbTermsAndConditions.isChecked()) {
      Toast.makeText(activity, getString(R.string.accepttheterms), Toast.LENGTH_LONG).show();
    }

    if (!cbWorkLegally.isChecked()) {
      Toast.makeText(activity, getString(R.string.accept_work_legally), Toast.LENGTH_LONG).show();
    }
  }

  @Override public void showErrorInvalidPassword() {
    String invalidPassword = getString(R.string.register_invalid_password);
    // The password field gets its own message in place of the generic "required" text.
    setErrorMsgToTil(etPassword, tilPasswordSignup, invalidPassword);
  }

  @Override public void showNetworkErrorDialog(int message) {
    // The argument is a string resource id, not the text itself.
    String errorMessage = getString(message);
    CustomAlertDialog customAlertDialog = new CustomAlertDialog(errorMessage, activity);
    customAlertDialog.showAlertDialogOk();
  }

  /**
   * The cast requires the host activity to be a BaseSignupActivity; any other host would throw
   * ClassCastException.
   */
  @Override public void startMainActivityWithError() {
    ((BaseSignupActivity) activity).startMainActivityWithError();
  }

  @Override public void navigateToOnboarding() {
    Intent intent = OnboardingActivity.Companion.createIntent(activity);
    // NEW_TASK with CLEAR_TASK empties the current task, so Back from onboarding cannot reach this
    // form.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  @Override public void showLocationPermissionOptions() {
    // System permissions + internal checks.
    // System permissions should be ran always from Activity class.
    new LocationPermissionsManager((BaseActivity) getActivity()).executeProcess(value -> {
      // Only a result of 1 builds the Google API client; every other value sends the presenter to
      // its denied-permission path.
      if (value != 1) {
        // No matter what has happened, just keep going.
        presenter.onDenyLocationPermission();
      } else {
        buildGoogleApiClient();
      }
    });
  }

  @Override public void redirectToDefaultMap(boolean isBack) {
    // Opens the map at the installation's default location. It uses the same request code 2001, so
    // the result reaches onActivityResult.
    Location defaultLocation = LocationUtils.getInstance().getDefaultLocationFromInstallation();
    Intent intent = MapActivity.Companion.createIntent(activity, defaultLocation.getLatitude(),
        defaultLocation.getLongitude(), true, true);
    startActivityForResult(intent, 2001);
  }

  @Override public void redirectToMap(double latitude, double longitude, boolean isBack) {
    // Both map launches pass true, true and expect a result under 2001.
    Intent intent = MapActivity.Companion.createIntent(activity, latitude, longitude, true, true);
    startActivityForResult(intent, 2001);
  }

  @Override public void sendAnalyticsSignUpEventWithUser(ParseUser user) {
    // Skipped when the fragment is no longer attached to an activity.
    if (getActivity() != null) {
      AnalyticsUtils.sendAnalyticsSignUpEventWithUser(user);
    }
  }

  @Override public void sendSignUpPiperEvent(String content) {
    // The context is cast to BaseSignupActivity, so the host must be one.
    if (getContext() != null) {
      ((BaseSignupActivity) getContext()).sendSignUpPiperEvent(content);
    }
  }

  /**
   * Configure the Terms & Conditions Legal Advice
   *
   * @param countryCode The ISO country code, i.e. "ES"
   */
  @Override public void setUpLegalAdvice(String countryCode) {

    String termsAndConditions = getString(R.string.signup_candidate_terms_link);
    String privacy = getString(R.string.signup_candidate_privacy_link);
    String termsUrl, privacyUrl;

    // An empty or null code selects the generic URLs. A code LocationUtils does not support is
    // replaced by "en" before being inserted into the country-specific URL formats.
    if (TextUtils.isEmpty(countryCode)) {
      termsUrl = getString(R.string.signup_terms_url);
      privacyUrl = getString(R.string.signup_privacy_url);
    } else {
      if (!LocationUtils.getInstance().isSupportedCountry(countryCode)) {
        countryCode = "en";
      }
      termsUrl = getString(R.string.signup_candidate_terms_url, countryCode);
      privacyUrl = getString(R.string.signup_candidate_privacy_url, countryCode);
    }

    // Without LinkMovementMethod the clickable spans inside the checkbox text would not receive
    // taps.
    cbTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());
    String checkboxTextWithoutLinks =
        getString(R.string.signup_candidate_checkbox_terms, termsAndConditions, privacy);
    // Each span wraps its link label inside the checkbox text and opens its URL in the browser
    // when tapped.
    TextViewClickableSpan termsSpan = new TextViewClickableSpan(termsAndConditions, termsUrl,
        R.color.primary_blue, view -> UriExtensionsKt.openInBrowser(Uri.parse(termsUrl), context()),
        true);
    TextViewClickableSpan privacySpan = new TextViewClickableSpan(privacy, privacyUrl,
        R.color.primary_blue,
        view -> UriExtensionsKt.openInBrowser(Uri.parse(privacyUrl), context()), true);

    CheckboxExtensionsKt.setTextWithClickableSpan(cbTermsAndConditions, checkboxTextWithoutLinks,
        termsSpan, privacySpan);
  }

  // IT IS CALLED FROM SHOWLOCATION PERMISSION
  // WHEN PERMISSION HAS BEEN GRANTED.

  //region Location

  protected synchronized void buildGoogleApiClient() {
    // The loading indicator stays up until disConnectGoogleApiClient or onLocationChanged hides
    // it.
    showLoading();
    SignupCandidateFragment.googleApiClient = new GoogleApiClient.Builder(activity).addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(com.google.android.gms.location.LocationServices.API)
            .build();

    // The connection is asynchronous; the result arrives through onConnected or
    // onConnectionFailed.
    SignupCandidateFragment.googleApiClient.connect();
  }

  @Override public void onConnected(Bundle bundle) {
    initLocation(SignupCandidateFragment.googleApiClient);
  }

  public void initLocation(GoogleApiClient googleApiClient) {
    com.zenmetra.jobs.common.locationwrapper.LocationRequest locationRequest =
        new com.zenmetra.jobs.common.locationwrapper.LocationRequest(context());
    // Asks for one update at balanced-power accuracy, so removeLocationUpdates after the first fix
    // only tidies up.
    locationRequest.setInterval(5000);
    locationRequest.setFastestInterval(5000);
    locationRequest.setNumUpdates(1);
    locationRequest.setPriority(
        com.zenmetra.jobs.common.locationwrapper.LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

    // The wrapper reports fixes to this fragment's onLocationChanged through the method reference.
    locationServices =
        new com.zenmetra.jobs.common.locationwrapper.LocationServices(context(), googleApiClient,
            locationRequest, SignupCandidateFragment.this::onLocationChanged);

    // Fall back to a manually chosen location if no location arrives in time.
    new DelayedAction().withDelay(5000).doAction(() -> {
      // The timer can fire after the view is gone, so nothing is touched unless the view can still
      // be changed.
      if (isSafeManipulateView()) {
        if (!alreadyLocalized) {
          // No location received, so let the user choose a custom location.
          disConnectGoogleApiClient();
          // With no fix after 5 seconds, the client is disconnected and the presenter takes over,
          // per the comment above, so the user can choose a location by hand.
          presenter.onTakingToLongToConnect();
        }
      }
      return null;
    }).execute();
  }

  @Override public void onConnectionSuspended(int i) {
    // Suspension only hides loading and disconnects; the presenter is not told here.
    disConnectGoogleApiClient();
    Log.v("", "SignupCandidateFragment, Location Connection suspended, error: " + i);
  }

  @Override public void onConnectionFailed(ConnectionResult connectionResult) {
    disConnectGoogleApiClient();
    Log.v("", "SignupCandidateFragment, Location Connection failed, error: " + connectionResult);
    if (isSafeManipulateView()) {
      // A failed connection sends the presenter to the same fallback as the timeout, if the view
      // is still usable.
      presenter.onTakingToLongToConnect();
    }
  }

  private void disConnectGoogleApiClient() {
    // Loading is hidden even when no client exists.
    hideLoading();

    if (SignupCandidateFragment.googleApiClient != null) {
      SignupCandidateFragment.googleApiClient.disconnect();
    }
  }

  @Override
  public void onLocationChanged(Location location) {
    // Set before the null checks, so even a null location stops the 5-second fallback from acting.
    alreadyLocalized = true;
    hideLoading();

    // For Google locations, updates are removed only when a non-null fix arrives while the static
    // client is still connected.
    if (locationServices.isGoogleLocation()) {
      // Google location can (and sometimes do) return null..
      if (location != null) {
          if(SignupCandidateFragment.googleApiClient != null &&
                  SignupCandidateFragment.googleApiClient.isConnected()) {
            removeLocationUpdates();
          }
      }
    } else if(location != null) {
      removeLocationUpdates();
    }

    // Coordinates reach the presenter only when a Geocoder is present and the fix is non-null;
    // otherwise loading is already hidden and nothing more happens.
    if (Geocoder.isPresent() && location != null) {
      //Google API client should be disconnected anyway, avoid repetition.
      if (locationServices.isGoogleLocation()) {
        disConnectGoogleApiClient();
      }
      presenter.onLocationChanged(location.getLatitude(), location.getLongitude());
    }
  }

  private void removeLocationUpdates() {
    // Passes the static client shared by the fragment, not a parameter.
    locationServices.removeLocationUpdates(googleApiClient, context(), SignupCandidateFragment.this);
  }
  //endregion

  //region PRIVATE METHODS

  private boolean areRequiredFieldFilled() {
    String firstName = etFirstName.getText().toString();
    String lastName = etLastName.getText().toString();
    String email = etEmail.getText().toString();
    String password = etPassword.getText().toString();
    String location = etLocation.getText().toString();

    // Birth date and picture are not required; the email must pass ValidationUtils.isValidEmail,
    // and both checkboxes must be ticked.
    return TextUtils.isNotEmpty(firstName) && TextUtils.isNotEmpty(lastName)
        && ValidationUtils.isValidEmail(email) && TextUtils.isNotEmpty(password) &&
        TextUtils.isNotEmpty(location) && cbTermsAndConditions.isChecked() &&
        cbWorkLegally.isChecked();
  }

  // Set error on the given input layout
  private void setErrorMsgToTil(TextView view, TextInputLayout textInputLayout,
      String errorMessage) {

    // Set the Error message to the EditText
    if (errorMessage == null) errorMessage = getString(R.string.text_field_required);

    // When no message is passed, the generic "required" text is shown.
    textInputLayout.setErrorEnabled(true);
    textInputLayout.setError(errorMessage);

    // Only the first error in a pass takes focus and scrolls the form.
    if (focusView == null) {
      // On the first error, set focus
      focusView = view;
      focusView.requestFocus();
      // getY is measured within the field's direct parent and is used as the scroll offset.
      svCandidateSignup.scrollTo(0, (int) focusView.getY());
    }
  }

  private void clearErrorMsgToTil(TextInputLayout textInputLayout) {
    // Clearing the text and then turning error mode off collapses the space the error message
    // took.
    textInputLayout.setError(null);
    textInputLayout.setErrorEnabled(false);
  }

  private AdapterView.OnItemClickListener listAddressClickListener() {
    return (parent, view, position, id) -> {
      // Does the same as the map result: sets address and point, fills the field and notifies the
      // presenter. Unlike the map result, it shows getFormattedAddress.
      address = (Address) parent.getItemAtPosition(position);
      String formattedAddress = address.getFormattedAddress();

      Double longitude = address.getLongitude();
      Double latitude = address.getLatitude();

      point = new ParseGeoPoint(latitude, longitude);

      etLocation.setText(formattedAddress);
      etLocation.clearFocus();

      presenter.onNewAddressSelected(address);
      // The keyboard is hidden once a list entry is chosen.
      hideSoftKeyboard();
    };
  }
}

/*
 * Runs the candidate sign-up screen on Parse. If a Parse user is already logged in, it attaches
 * that user to the device installation and goes straight to the main activity. Otherwise it shows
 * a form with an optional birthday picker and an optional profile picture. Picking a picture goes
 * through the base class, which hands back Parse files that are held in fields until sign-up. The
 * sign-up click checks the form, builds a ParseUser and signs up in the background. The callback
 * then either opens the experience tutorial or handles the error by its code.
 */
package com.zenmetra.jobs.candidate.signup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.InputType;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseSelectImageFragment;
import com.zenmetra.jobs.base.BaseSignupActivity;
import com.zenmetra.jobs.candidate.experience.ExperienceActivity;
import com.zenmetra.jobs.common.login.LoginActivity;
import com.zenmetra.jobs.common.push.AppboyUtils;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;
import com.zenmetra.jobs.common.utils.DateUtils;
import com.zenmetra.jobs.common.utils.DeviceUtils;
import com.zenmetra.jobs.common.view.CustomAlertDialog;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;
import com.crashlytics.android.Crashlytics;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseInstallation;
import com.parse.ParseUser;
import com.parse.SignUpCallback;

public class SignupCandidateFragment extends BaseSelectImageFragment {

    @BindView(R.id.firstname)
    EditText firstName;
    @BindView(R.id.lastname)
    EditText lastName;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.passwordsignup)
    EditText signupPassword;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.signup)
    Button signUpButton;
    @BindView(R.id.alreadyuserlayout)
    RelativeLayout loginViaEmail;
    @BindView(R.id.date)
    EditText date;
    @BindView(R.id.addpic)
    ParseImageViewCircle picture;
    @BindView(R.id.termsofuse)
    TextView termsOfUser;
    /**
     * Created at the start of every sign-up click and released by dismissProgressDialog. A null
     * value means no dialog is showing.
     */
    private ProgressDialog progressDialog;
    /**
     * Filled by onParseFilesCreated after a picture is picked. While it is still null, sign-up
     * sends no profile picture.
     */
    private ParseFile localParseFile;
    private ParseFile localThumbParseFile;

    /**
     * Gives the fragment an empty argument Bundle. Nothing in this class reads arguments.
     */
    public static SignupCandidateFragment newInstance() {
        SignupCandidateFragment fragment = new SignupCandidateFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_signup_candidate;
    }

    @Override
    protected void prepareView(View rootView) {
        super.prepareView(rootView);
        setupUI(rootView.findViewById(R.id.signuplayoutcandidate));
        ParseUser currentUser = ParseUser.getCurrentUser();
        Log.v("", "current user " + currentUser);
        if (currentUser != null) {
            // Stores the logged-in user on this device's installation record and saves it
            // asynchronously, then leaves the form without showing it.
            ParseInstallation installation = ParseInstallation.getCurrentInstallation();
            installation.put("user", ParseUser.getCurrentUser());
            installation.saveInBackground();
            startMainActivity();
        } else {
            // If hideViewsOfDate returns false, the date field is kept but its input type is set
            // to none, so no keyboard opens. The date is then entered only through the picker in
            // onDateClick.
            if (!DateUtils.hideViewsOfDate(activity, date)) {
                date.setInputType(InputType.TYPE_NULL);
            }
            ((BaseSignupActivity) activity).setUpTermsAndConditions(termsOfUser);
        }
    }

    @Override
    protected void updateViewWithBitmap(String requestCode, Bitmap bitmap) {
        if (bitmap != null) {
            picture.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onParseFilesCreated(final String identifier, final ParseFile parseFile, final ParseFile parseFileThumb) {
        localParseFile = parseFile;
        localThumbParseFile = parseFileThumb;
    }

    @Override
    public String getFragmentTag() {
        return SignupCandidateFragment.class.getSimpleName();
    }

    @Override
    protected void initialize() {
        AnalyticsUtils.sendAnalyticsScreen(activity, getString(R.string.signupGA));
    }

    private void startMainActivity() {
        launchMainActivity();
    }

    /**
     * Walks the view tree recursively. For example, a container holding a Button and an EditText
     * gives a touch listener to the container and the Button, but not to the EditText, so touching
     * outside a text box closes the keyboard.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(activity);
                    // Returning false leaves the touch unconsumed, so clicks and scrolling on that
                    // view still work normally.
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    @OnClick(R.id.addpic)
    void onAddPictureClick() {
        openImageIntent(1, 1, false);
    }

    @OnClick(R.id.date)
    void onDateClick() {
        DateUtils.showPickerDateDialog(activity, date);

    }

    @OnClick(R.id.alreadyuserlayout)
    void onLoginViaEmailClick() {
        // Finishing the host activity stops Back from returning to this sign-up form.
        startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    @OnClick(R.id.signup)
    void onSignUpButtonClick() {
        // The dialog is shown before validation, so every branch below must dismiss it.
        progressDialog = ProgressDialog.show(activity, "", getString(R.string.loading), true);
        final ParseUser user = new ParseUser();
        if (!firstName.getText().toString().isEmpty() && !lastName.getText().toString().isEmpty() && !email.getText().toString().isEmpty() && !signupPassword.getText().toString().isEmpty() && checkbox.isChecked()) {
            // The email text serves as both the username and the email address.
            user.setUsername(email.getText().toString());
            user.setPassword(signupPassword.getText().toString());
            user.setEmail(email.getText().toString());
            user.put("firstName", firstName.getText().toString());
            user.put("lastName", lastName.getText().toString());
            if (!date.getText().toString().isEmpty()) {
                // The birthday is set only when the date field has text, which DateUtils parses
                // into a date.
                user.put("birthday", DateUtils.getDateFromString(date.getText().toString()));
            }
            user.put("notificationsEnabled", true);
            user.put("locale", DeviceUtils.getLongLocale());
            if (localParseFile != null) {
                user.put("profilePic", localParseFile);
            }
            if (localThumbParseFile != null) {
                user.put("profilePicThumbnail", localThumbParseFile);
            }
            user.put("legalCountry", getString(R.string.accepted_tos));
            // The callback runs after the network request finishes, and it reads user and activity
            // at that moment.
            user.signUpInBackground(new SignUpCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
                        installation.put("user", ParseUser.getCurrentUser());
                        installation.saveInBackground();
                        activity.getSharedPreferences("jobsPreferences", Context.MODE_PRIVATE);
                        // The type is written after the account exists, through a separate
                        // background save rather than in the sign-up request.
                        user.put("type", "candidate");
                        user.saveInBackground();
                        Intent experienceIntent = new Intent(activity, ExperienceActivity.class);
                        experienceIntent.putExtra("isTutorial", true);
                        startActivity(experienceIntent);

                        AnalyticsUtils.sendGoogleAnalyticsSignUpEventWithUser(activity, user);
                        AppboyUtils.setAppboyDataForSignup(activity);
                        AppboyUtils.setAppboyDataForSignup(activity, user);
                        ((BaseSignupActivity) activity).sendSignUpPiperEvent(user.getObjectId());
                        dismissProgressDialog();
                    } else {
                        dismissProgressDialog();
                        ((BaseSignupActivity) activity).sendSignUpPiperEvent(null);
                        // Four codes count as possibly network related: other cause, 0, connection
                        // failed and script error. Offline, the user sees a network dialog.
                        // Online, the error is logged and the activity is told to start the main
                        // screen with an error. Any other code, such as a taken username, shows a
                        // toast with Parse's message.
                        if (e.getCode() == ParseException.OTHER_CAUSE || e.getCode() == 0 || e.getCode() == ParseException.CONNECTION_FAILED || e.getCode() == ParseException.SCRIPT_ERROR) {
                            // error message displayed only if there was no network connection
                            if (activity != null && !DeviceUtils.verifyConnection(activity)) {
                                CustomAlertDialog customAlertDialog = new CustomAlertDialog(getString(R.string.network_error), activity);
                                customAlertDialog.showAlertDialogOk();
                            } else {
                                // Wraps the error in a new exception with the same code, whose
                                // message adds a call-site prefix, the code and the original
                                // message, so the logged report keeps all three.
                                ParseException parseException = new ParseException(e.getCode(), "[SignUpInBackground]: " + e.getCode() + " - " + e.getMessage());
                                Crashlytics.logException(parseException);
                                ((BaseSignupActivity) activity).startMainActivityWithError();
                            }
                        } else {
                            Toast.makeText(activity, getString(R.string.error) + " " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        } else {
            // The terms checkbox is checked first. If it is unticked and fields are also empty,
            // only the terms message appears.
            if (!checkbox.isChecked()) {
                dismissProgressDialog();
                Toast.makeText(activity, getString(R.string.accepttheterms), Toast.LENGTH_LONG).show();
            } else {
                dismissProgressDialog();
                Toast.makeText(activity, getString(R.string.fillupfields), Toast.LENGTH_LONG).show();
                // All four required hints turn red, whichever field is actually empty.
                firstName.setHintTextColor(Color.RED);
                lastName.setHintTextColor(Color.RED);
                email.setHintTextColor(Color.RED);
                signupPassword.setHintTextColor(Color.RED);
            }
        }

    }

    /**
     * Does nothing when no view has focus, because there is then no window token to close the
     * keyboard against.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Clearing the field after dismissal lets this be called from any branch without dismissing
     * twice.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


}

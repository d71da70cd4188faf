/*
 * Lets a candidate edit the profile header (picture, names, email, bio, birthday, location and
 * phone) and save it. The presenter fills the fields through the setUp* callbacks and decides
 * where the email, location and birthday clicks lead. Input and results from the map and email
 * screens collect in the shared user map. The save menu item completes that map from the fields
 * and hands it to presenter.saveUserData. The map is created once and never cleared, so location
 * details or picture files put into it earlier are sent again with every later save.
 */
package com.zenmetra.jobs.candidate.profile.candidate.header;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseSelectImageFragment;
import com.zenmetra.jobs.candidate.profile.candidate.email.EditEmailActivity;
import com.zenmetra.jobs.common.map.MapActivity;
import com.zenmetra.jobs.common.model.Address;
import com.zenmetra.jobs.common.utils.DateUtils;
import com.zenmetra.jobs.common.utils.LocationUtils;
import com.zenmetra.jobs.common.utils.TextUtils;
import com.zenmetra.jobs.common.utils.UIUtils;
import com.zenmetra.jobs.common.view.CustomCircleImageView;
import com.zenmetra.jobs.common.view.CustomPhoneNumberInputLayout;
import com.zenmetra.jobs.common.view.datepicker.DatePickerDialogFactory;
import com.lorvovik.cornertools.extensions.TextViewClickableSpan;
import com.lorvovik.cornertools.extensions.TextViewExtensionsKt;
import com.lorvovik.cornertools.extensions.ViewExtensionsKt;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * The view half of the presenter pair. Each click handler forwards to the presenter, and the
 * presenter calls back into the overridden view methods to fill fields, show messages or open
 * other screens.
 */
public class CandidateEditProfileHeaderFragment extends BaseSelectImageFragment implements CandidateEditProfileHeaderView {

    @BindView(R.id.rl_edit_profile_container) RelativeLayout rlContainer;
    @BindView(R.id.cciv_user_profile_picture) CustomCircleImageView ccivUserPicture;
    @BindView(R.id.iv_user_profile_picture_add_icon) ImageView ivProfilePictureIcon;
    @BindView(R.id.et_user_profile_firstname) EditText etFirstName;
    @BindView(R.id.til_user_profile_firstname) TextInputLayout userProfileFirstName;
    @BindView(R.id.til_user_profile_lastname) TextInputLayout userProfileLastName;
    @BindView(R.id.et_user_profile_lastname) EditText etLastName;
    @BindView(R.id.et_user_profile_email) EditText etEmail;
    @BindView(R.id.incl_user_email_not_verified) ViewGroup inclUserEmailNotVerified;
    @BindView(R.id.tv_edit_profile_email_not_verified) TextView tvEmailNotVerified;
    @BindView(R.id.et_user_profile_bio) EditText etBiography;
    @BindView(R.id.et_user_profile_birthday) EditText etBirthday;
    @BindView(R.id.et_user_profile_location) EditText etLocation;
    @BindView(R.id.cpnil_phone_number) CustomPhoneNumberInputLayout customPhoneNumberInputLayout;

    private CandidateEditProfileHeaderPresenter presenter;
    private int maxChars;
    /**
     * Holds the pending profile changes, keyed by field name. It is filled from several places
     * (map result, picture upload, save) and is never cleared, so it keeps values across repeated
     * saves.
     */
    private HashMap<String, Object> user;
    private ParseFile parseFileUser;
    private ParseFile thumbParseFileUser;
    /**
     * Holds the birthday last loaded or picked. The date picker opens on this date; while it is
     * null the picker falls back to 1 January 1990.
     */
    private Calendar birthdayCalendar;

    public static CandidateEditProfileHeaderFragment newInstance() {
        CandidateEditProfileHeaderFragment fragment = new CandidateEditProfileHeaderFragment();
        // The arguments bundle is empty; it is attached so that later reads of getArguments()
        // return a bundle rather than null.
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return CandidateEditProfileHeaderFragment.class.getSimpleName();
    }

    @Override
    protected void initialize() {
        user = new HashMap<>();
        // Enables the fragment's options menu, which is where the save action comes from.
        setHasOptionsMenu(true);
    }

    @Override
    protected void prepareView(View fragmentLayout) {
        super.prepareView(fragmentLayout);
        // The presenter must exist before fillCurrentData and before any click handler runs,
        // because every handler calls into it.
        presenter = new CandidateEditProfileHeaderPresenter(this);
        setupUI(fragmentLayout.findViewById(R.id.ll_edit_profile));
        maxChars = 140;
        // The filter is installed before fillCurrentData, so bio text loaded from the profile also
        // passes through the 140-character limit.
        etBiography.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxChars)
        });
        presenter.fillCurrentData();
    }

    @Override protected int getFragmentLayout() {
        return R.layout.fragment_user_edit_profile_header;
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.savemenu, menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save:
                // First and last name are checked separately, so both fields can show the required
                // error at once. A field that is filled again has its error cleared on the next
                // save tap.
                if (!TextUtils.isEmpty(etFirstName.getText().toString())) {
                    userProfileFirstName.setError(null);
                    userProfileFirstName.setErrorEnabled(false);
                } else {
                    userProfileFirstName.setErrorEnabled(true);
                    userProfileFirstName.setError(getString(R.string.text_field_required));
                }
                if (!TextUtils.isEmpty(etLastName.getText().toString())) {
                    userProfileLastName.setError(null);
                    userProfileLastName.setErrorEnabled(false);
                } else {
                    userProfileLastName.setErrorEnabled(true);
                    userProfileLastName.setError(getString(R.string.text_field_required));
                }
                // Data is stored and sent only when both names are non-empty. Otherwise the item
                // is still consumed (returns true) and the inline errors are the only feedback.
                if (!TextUtils.isEmpty(etFirstName.getText().toString())
                        && !TextUtils.isEmpty(etLastName.getText().toString())) {
                    user.put("lastName", etLastName.getText().toString());
                    user.put("firstName", etFirstName.getText().toString());
                    // locationString is taken from the text field at save time, which overwrites
                    // the value put by setUserLocation. The two match, because a map result writes
                    // the same string into the field.
                    user.put("locationString", etLocation.getText().toString());
                    user.put("aboutMe", etBiography.getText().toString());
                    // A blank birthday field puts nothing, so any birthday already in the map
                    // stays and an absent one stays absent. The text is in dd-MM-yyyy form when it
                    // comes from the picker.
                    if (!TextUtils.isEmpty(etBirthday.getText().toString())) {
                        user.put("birthday", DateUtils.getDateFromString(etBirthday.getText().toString()));
                    }

                    if (parseFileUser != null) {
                        user.put("profilePic", parseFileUser);
                    }
                    if (thumbParseFileUser != null) {
                        user.put("profilePicThumbnail", thumbParseFileUser);
                    }
                    // The phone number is always put, even when the input is empty.
                    user.put("phoneNumber", customPhoneNumberInputLayout.getStringPhoneNumber());

                    presenter.saveUserData(user);
                }
                return true;
            default:
                // Not one of our recognized items
        }
        return false;
    }

    @OnClick(R.id.rl_user_profile_picture) void onChangePictureClick() {
        openImageIntent(2, 2);
    }

    @OnClick(R.id.et_user_profile_birthday) void onBirthdayClick() {
        presenter.showDatePickerDialog();
    }

    @OnClick(R.id.et_user_profile_location) void onLocationClick() {
        presenter.onLocationClicked();
    }

    @OnTextChanged(R.id.et_user_profile_bio)
    void onBioTextChanged(Editable s) {
        // The bio shows a red error icon while it is empty and drops the icon as soon as any text
        // is present. setUpUserBio applies the same rule when data is loaded.
        if (s.length() == 0) {
            TextViewExtensionsKt.setErrorIcon(etBiography, R.color.red_danger);
        } else {
            TextViewExtensionsKt.removeErrorIcon(etBiography);
        }
    }

    @OnClick(R.id.et_user_profile_email) void onEmailClick() {
        presenter.navigateToEditEmail();
    }

    /**
     * Receives the uploaded picture files and stores them both on the fields and in the map. The
     * save step re-puts the non-null ones, so a picture chosen before saving is included either
     * way.
     */
    @Override public void onParseFilesCreated(String baspick, ParseFile parseFileUser, ParseFile thumbParseFileUser) {
        this.parseFileUser = parseFileUser;
        this.thumbParseFileUser = thumbParseFileUser;
        if (parseFileUser != null) {
            user.put("profilePic", parseFileUser);
        }
        if (thumbParseFileUser != null) {
            user.put("profilePicThumbnail", thumbParseFileUser);
        }
    }

    @Override protected void updateViewWithBitmap(String fileUrl, Bitmap bitmap) {
        if (bitmap != null) {
            ccivUserPicture.setImageBitmap(bitmap);
            // The color filter is cleared so that a tint on the view does not cover the new photo.
            // A null bitmap falls back to the placeholder.
            ccivUserPicture.setColorFilter(null);
        } else {
            setUpDefaultPicture();
        }
    }

    private void setUpDefaultPicture() {
        ccivUserPicture.setImageResource(R.drawable.ic_placeholder_profile_user);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 2001 is the request code used by navigateToMap and navigateToDefaultMap. A map result
        // updates the presenter, then the visible location text, then the location keys in the
        // user map.
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            if (intent.hasExtra("customLocationAddress")) {
                Address address = (Address) intent.getSerializableExtra("customLocationAddress");
                if (address != null) {
                    presenter.onNewAddressSelected(address);
                    setUpUserLocationText(address.getLocationString());
                    setUserLocation(address);
                }
            }
        } else if (requestCode == EditEmailActivity.Companion.getREQUEST_CODE_EDIT_EMAIL()
                && resultCode == Activity.RESULT_OK) {
            String newEmail = intent.getStringExtra(EditEmailActivity.Companion.getEDIT_EMAIL_CURRENT_USER_EMAIL());
            if (TextUtils.isNotEmpty(newEmail)) {
                onEmailUpdatedSuccessfully(newEmail);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override public void onSavedSuccess() {
        // The result is set before finish so that the calling screen receives RESULT_OK. The
        // message is shown after finishing.
        getActivity().setResult(Activity.RESULT_OK);
        finishView();
        showOnScreenMessage(Toast.LENGTH_SHORT, R.string.profilesaved);
    }

    @Override public void finishView() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override public void setUpUserPicture(String url) {
        if (!TextUtils.isEmpty(url)) {
            // With a picture URL the corner icon becomes the edit icon and the image loads with
            // the placeholder for both the loading and the failed state. Without a URL it shows
            // the default picture and the add-avatar icon.
            ivProfilePictureIcon.setImageResource(R.drawable.ic_profile_edit_picture);
            UIUtils.setUrlImageTo(activity, url, ccivUserPicture,
                    R.drawable.ic_placeholder_profile_user, R.drawable.ic_placeholder_profile_user);
        } else {
            setUpDefaultPicture();
            ivProfilePictureIcon.setImageResource(R.drawable.ic_add_avatar);
        }
    }

    @Override public void setUpUserName(String name, String lastName) {
        // Empty values leave the current field text unchanged instead of clearing it. The email,
        // location and phone setters below follow the same rule.
        if (!TextUtils.isEmpty(name)) {
            etFirstName.setText(name);
        }
        if (!TextUtils.isEmpty(lastName)) {
            etLastName.setText(lastName);
        }
    }

    @Override public void setUpUserBio(String bioText) {
        if (!TextUtils.isEmpty(bioText)) {
            etBiography.setText(bioText);
            TextViewExtensionsKt.removeErrorIcon(etBiography);
        } else {
            TextViewExtensionsKt.setErrorIcon(etBiography, R.color.red_danger);
        }
    }

    @Override public void setUpUserBirthday(String dateString) {
        if (!TextUtils.isEmpty(dateString)) {
            etBirthday.setText(dateString);
            // Both the picker and this loader use dd-MM-yyyy, so the calendar built here reopens
            // the picker on the same date that is shown.
            birthdayCalendar = DateUtils.getCalendarFromString(dateString, "dd-MM-yyyy");
        } else {
            TextViewExtensionsKt.setErrorIcon(etBirthday, R.color.red_danger);
        }
    }

    @Override public void setUpUserLocationText(String location) {
        if (!TextUtils.isEmpty(location)) {
            etLocation.setText(location);
        }
    }

    @Override public void showDatePickerDialog() {
        setDatePickerDialog();
    }

    @Override public void setUpUserPhoneNumber(String phoneNumber) {
        if (TextUtils.isNotEmpty(phoneNumber)) {
            customPhoneNumberInputLayout.setPhoneNumber(phoneNumber);
        }
    }

    @Override public void showOnScreenMessage(int msgId) {
        // The info and error variants differ only in background color: peppermint for information
        // and red_danger for errors. Both show a long snackbar anchored to the root container.
        UIUtils.showNativeSnackBarMessage(rlContainer, msgId, R.color.peppermint, R.color.white, Snackbar.LENGTH_LONG);
    }

    @Override public void showOnScreenErrorMessage(int msgId) {
        UIUtils.showNativeSnackBarMessage(rlContainer, msgId, R.color.red_danger, R.color.white, Snackbar.LENGTH_LONG);
    }

    @Override public void navigateToMap(double latitude, double longitude) {
        startActivityForResult(MapActivity.Companion.createIntent(activity, latitude, longitude,
                true), 2001);
    }

    @Override public void navigateToDefaultMap() {
        // Used when the presenter has no coordinates of its own; the map opens on the default
        // location stored for the installation and reports back under the same request code, 2001.
        Location location = LocationUtils.getInstance().getDefaultLocationFromInstallation();
        startActivityForResult(MapActivity.Companion.createIntent(activity, location.getLatitude(), location.getLongitude(),
                true), 2001);
    }

    @Override public void setUpUserEmail(String email) {
        if (!TextUtils.isEmpty(email)) {
            etEmail.setText(email);
        }
    }

    @Override public void navigateToEditEmail(String userEmail) {
        startActivityForResult(EditEmailActivity.Companion.createIntent(activity, userEmail),
                EditEmailActivity.Companion.getREQUEST_CODE_EDIT_EMAIL());
    }

    private void setupUI(View view) {
        // Walks the whole view tree and gives every view that is not an EditText a touch listener
        // that hides the keyboard, so tapping outside a text field closes it. The listener returns
        // false, so the touch still reaches the view's normal click handling.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                hideSoftKeyboard(activity);
                return false;
            });
        }

        if (view instanceof ViewGroup) {
            // Recursion stops at leaf views. EditText is not a ViewGroup, so text fields
            // themselves never get the listener.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        // The keyboard can only be hidden through the focused view's window token. With no
        // activity, no focused view or no token, the method does nothing.
        if (activity != null && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    private void setDatePickerDialog() {
        // Calendar months are zero-based, so the defaults 01, 00 and 1990 open the picker on 1
        // January 1990.
        int day = 01;
        int month = 00;
        int year = 1990;
        if (birthdayCalendar != null) {
            day = birthdayCalendar.get(Calendar.DAY_OF_MONTH);
            month = birthdayCalendar.get(Calendar.MONTH);
            year = birthdayCalendar.get(Calendar.YEAR);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialogFactory()
                .createDatePickerDialog(activity, dateListener, year, month, day);
        datePickerDialog.show();
    }

    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // Calendar.getInstance() keeps today's time of day, but only the date part is
            // formatted. The picker's month is zero-based like Calendar's, so (1990, 0, 1) becomes
            // "01-01-1990".
            birthdayCalendar = Calendar.getInstance();
            birthdayCalendar.set(Calendar.YEAR, year);
            birthdayCalendar.set(Calendar.MONTH, month);
            birthdayCalendar.set(Calendar.DAY_OF_MONTH, day);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String selectedDate = sdf.format(birthdayCalendar.getTime());
            // Routing through setUpUserBirthday fills the field and re-parses the text into
            // birthdayCalendar, which keeps the two in step.
            setUpUserBirthday(selectedDate);
        }
    };

    private void setUserLocation(Address address) {
        user.put("locationString", address.getLocationString());
        // Latitude and longitude are combined into one geo point. city, country and region come
        // from the same address, so all location keys describe one pick.
        user.put("locationGP", new ParseGeoPoint(address.getLatitude(), address.getLongitude()));
        user.put("city", address.getCity());
        user.put("country", address.getCountryCode());
        user.put("region", address.getRegion());
    }

    private void onEmailUpdatedSuccessfully(String newEmail) {
        etEmail.setText(newEmail);
        showEmailNotVerifiedMessage();
        // The dialog cannot be dismissed with back or an outside tap; only OK closes it.
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogStyle)
                .setTitle(R.string.edit_email_alert_title)
                .setMessage(R.string.edit_email_alert_text)
                .setPositiveButton(R.string.ok, null)
                .setCancelable(false)
                .create();
        // The positive button is only reachable once the dialog is shown, so its text color is set
        // in the show listener rather than right after create().
        alertDialog.setOnShowListener(dialogInterface -> {
            Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setTextColor(ContextCompat.getColor(context(), R.color.energy_blue));
        });
        alertDialog.show();
    }

    @Override public void hideEmailNotVerifiedMessage() {
        ViewExtensionsKt.hide(inclUserEmailNotVerified);
    }

    @Override public void showEmailNotVerifiedMessage() {
        String spacer = getString(R.string.edit_email_verify_message);
        String clickableMessage = getString(R.string.edit_email_verify_message_action);

        ViewExtensionsKt.show(inclUserEmailNotVerified);
        // The two strings are joined with one space. Only the action part becomes a clickable
        // span, and tapping it asks the presenter to resend the confirmation email.
        TextViewExtensionsKt.setTextWithClickableSpan(tvEmailNotVerified, spacer + " " + clickableMessage,
                new TextViewClickableSpan(clickableMessage, "", R.color.energy_blue,
                        v -> presenter.onResendConfirmationEmailClicked(), false));
    }

    @Override public void finishViewWithError() {
        Intent intent = new Intent();
        // RESULT_CANCELED together with error=true lets the caller tell a failure apart from a
        // plain back press, which returns RESULT_CANCELED without the extra.
        intent.putExtra("error", true);
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
    }
}

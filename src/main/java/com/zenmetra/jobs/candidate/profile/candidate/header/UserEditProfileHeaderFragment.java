/*
 * Lets the signed-in Parse user edit the profile header: first and last name, a biography capped
 * at 120 characters, a birthday, a location and a profile picture. initialize takes the current
 * ParseUser and connects a Google API client; once connected, a single location fix is
 * reverse-geocoded by FetchAddressIntentService and the address lands in the static mAddressOutput
 * through AddressResultReceiver. prepareView creates the presenter with this fragment as its view
 * and asks it to fill the current data. Dialogs write the location text, and a chosen picture is
 * compressed into full and thumbnail ParseFiles. The save menu item validates both names, copies
 * the fields onto currentUser, saves it in the background and closes the screen on success.
 */
package com.zenmetra.jobs.candidate.profile.candidate.header;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputLayout;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseSelectImageFragment;
import com.zenmetra.jobs.common.FullScreenMapActivity;
import com.zenmetra.jobs.common.address.FetchAddressIntentService;
import com.zenmetra.jobs.common.address.SearchAddressDialog;
import com.zenmetra.jobs.common.model.Address;
import com.zenmetra.jobs.common.push.AppboyUtils;
import com.zenmetra.jobs.common.utils.DateUtils;
import com.zenmetra.jobs.common.utils.LocationUtils;
import com.zenmetra.jobs.common.utils.TextUtils;
import com.zenmetra.jobs.common.view.CustomCircleImageView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Acts as the presenter's view, the Google API client's connection callbacks and the fused
 * location listener; image selection comes from BaseSelectImageFragment, whose overrides below
 * receive the decoded bitmap and the uploaded files.
 */
public class UserEditProfileHeaderFragment extends BaseSelectImageFragment
        implements UserEditProfileHeaderView, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private UserEditProfileHeaderPresenter presenter;

    /**
     * Thumbnail file for the chosen picture, set by handleBitmapDecoded or onParseFilesCreated; it
     * is null until a picture is chosen, and the save copies it only when non-null.
     */
    private ParseFile thumbParseFileUser;

    /**
     * Full-size counterpart of thumbParseFileUser, under the same rules.
     */
    private ParseFile parseFile1 ;
    @BindView(R.id.cciv_user_profile_picture)
    CustomCircleImageView ccivUserPicture;

    /**
     * Taken once in initialize; both the save and the my-location option write to it, and the
     * my-location option's point is persisted only when the save runs.
     */
    private ParseUser currentUser ;

    @BindView(R.id.et_user_profile_firstname)
    EditText etFirstName;

    @BindView(R.id.til_user_profile_firstname)
    TextInputLayout userProfileFirstName;
    @BindView(R.id.til_user_profile_lastname)
    TextInputLayout userProfileLastName;
    @BindView(R.id.et_user_profile_lastname)
    EditText etLastName;

    @BindView(R.id.et_user_profile_bio)
    EditText etBiography;

    @BindView(R.id.et_user_profile_birthday)
    EditText etBirthday;

    @BindView(R.id.et_user_profile_location)
    EditText etLocation;


    /**
     * Seeds the date picker: filled from the loaded birthday or from the last picked date, and
     * null until either happens.
     */
    private Calendar birthdayCalendar;

    private int maxChars;

    private byte[] parseData;


    private ParseGeoPoint point = null;

    /**
     * Static, so these are shared by every instance of this fragment: the client is rebuilt on
     * each initialize, and mLastLocation and mAddressOutput keep the last fix and its geocoded
     * address, which the my-location option reads.
     */
    static GoogleApiClient mGoogleApiClient;
    static Location mLastLocation;
    static String mAddressOutput;
    private AddressResultReceiver mResultReceiver;


    /**
     * Nothing is passed in; the data comes from the current user and the presenter.
     */
    public static UserEditProfileHeaderFragment newInstance() {

        UserEditProfileHeaderFragment fragment = new UserEditProfileHeaderFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getFragmentLayout() {

        return R.layout.fragment_user_edit_profile_header;
    }

    @Override
    public String getFragmentTag() {

        return UserEditProfileHeaderFragment.class.getSimpleName();
    }

    @Override
    protected void initialize() {
        // Set before the location client starts connecting; setHasOptionsMenu makes the host call
        // onCreateOptionsMenu so the save item appears.
        currentUser = ParseUser.getCurrentUser() ;

        setHasOptionsMenu(true);
        buildGoogleApiClient();

    }

    @Override
    protected void prepareView(View rootView) {

        super.prepareView(rootView);
        presenter = new UserEditProfileHeaderPresenterImpl(this);


        // Every non-EditText view under ll_edit_profile hides the keyboard when touched.
        setupUI(rootView.findViewById(R.id.ll_edit_profile));
        // LengthFilter rejects input past 120 characters, so typed or pasted text is cut at that
        // length.
        maxChars = 120;
        etBiography.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(maxChars)
        });



        // Called last, after the presenter exists and the biography filter is in place.
        presenter.fillCurrentData();
    }


    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.savemenu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()) {
            case R.id.save :
                // Each name field is checked on its own so both errors can show at once; clearing
                // and disabling the error removes the message and its reserved space.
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

                // Nothing is written unless both names are present; the item still returns true
                // below, so a failed check consumes the click.
                if (!TextUtils.isEmpty(etFirstName.getText().toString())&&!TextUtils.isEmpty(etLastName.getText().toString())) {

                    currentUser.put("lastName", etLastName.getText().toString());
                    currentUser.put("firstName", etFirstName.getText().toString());
                    // Location and biography are written even when empty, which stores an empty
                    // string; an empty birthday leaves the stored one untouched, and a filled one
                    // holds the dd-MM-yyyy text the date picker writes.
                    currentUser.put("locationString", etLocation.getText().toString());
                    currentUser.put("aboutMe", etBiography.getText().toString());
                    if (!TextUtils.isEmpty(etBirthday.getText().toString())) {
                        currentUser.put("birthday", DateUtils.getDateFromString(etBirthday.getText().toString()));
                    }

                    // Picture files are only sent when a new picture was chosen since the screen
                    // opened.
                    if (parseFile1 !=null) {
                        currentUser.put("profilePic", parseFile1);
                    }

                    if (thumbParseFileUser !=null) {
                        currentUser.put("profilePicThumbnail", thumbParseFileUser);
                    }


                    // On success the user is refetched to read locationGP into LocationUtils and
                    // refresh the Appboy profile; the screen finishes right after starting that
                    // fetch, without waiting for it.
                    currentUser.saveInBackground(e -> {
                        if(e==null) {
                            ParseUser.getCurrentUser().fetchInBackground((object, e1) -> {
                                if (e1 == null) {
                                    // locationGP may have been set by the my-location option
                                    // before the save.
                                    point = currentUser.getParseGeoPoint("locationGP");
                                    if (point != null) {
                                        LocationUtils.getInstance().setLastLocation(point);
                                    }
                                    AppboyUtils.setAppboyProfileCompletion(activity);
                                    AppboyUtils.setAppboyUserParams(activity);
                                }
                            });
                            // The screen closes and the toast shows once the save has succeeded.
                            if (getActivity() != null) {
                                getActivity().finish();
                                showShortToast(getString(R.string.profilesaved));
                            }
                        } else if (getActivity() != null) {
                            // A failed save keeps the screen open and tells the user.
                            showShortToast(e.getMessage());
                        }

                    });
                }
                break;
            default:
                // Unhandled items return false so other menu handlers can take them.
                return false;
        }
        return true;
    }

    @OnClick(R.id.rl_user_profile_picture)
    void onChangePictureClick() {
        openImageIntent(2, 2, false);
    }



    @OnClick(R.id.et_user_profile_birthday)
    void onBirthdayClick() {
        presenter.showDatePickerDialog();
    }

    @OnClick(R.id.et_user_profile_location)
    void onLocationClick() {
        presenter.showLocationDialog();
    }



    @Override
    protected void updateViewWithBitmap(String requestId, Bitmap bitmap) {

        // A null bitmap falls back to the placeholder; otherwise the picture is compressed and
        // uploaded through handleBitmapDecoded.
        if (bitmap != null) {
            handleBitmapDecoded(bitmap);
        } else {
            setUpDefaultPicture();
        }
    }

    /** The picture and thumbnail that the base class uploaded go on the user with the save. */
    @Override
    public void onParseFilesCreated(String requestId, ParseFile parseFile, ParseFile parseFileThumb) {
        parseFile1 = parseFile;
        thumbParseFileUser = parseFileThumb;
    }

    private void setUpDefaultPicture() {


        ccivUserPicture.setImageResource(R.drawable.ic_placeholder_profile_user);

    }


    @Override
    protected void handleBitmapDecoded(@Nullable Bitmap finalbitmap) {

        // Both the full image and the thumbnail are JPEG at quality 70 and saved in the
        // background, and the preview shows the full bitmap straight away without waiting for the
        // uploads.
        if(finalbitmap!=null) {

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            finalbitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
            parseData = stream.toByteArray();

            // Example: 1200x800 gives ratio 1.5, so the thumbnail is 86x57; 800x1200 gives about
            // 0.667 and 57x86; a square image takes the else branch and becomes 86x86.
            int width = finalbitmap.getWidth();
            int height = finalbitmap.getHeight();
            float bitmapRatio = width / (float) height;
            // Scale the longer side of the thumbnail down to 86 pixels
            if (bitmapRatio > 1) {
                width = 86;
                height = (int) (width / bitmapRatio);
            } else {
                height = 86;
                width = (int) (height * bitmapRatio);
            }

            Bitmap thumbbitmap = Bitmap.createScaledBitmap(finalbitmap, width, height, true);

            ByteArrayOutputStream streamthumb = new ByteArrayOutputStream();
            thumbbitmap.compress(Bitmap.CompressFormat.JPEG, 70, streamthumb);
            byte[] thumbparsedata = streamthumb.toByteArray();
            thumbParseFileUser = new ParseFile("thumbpicture.jpg", thumbparsedata);
            thumbParseFileUser.saveInBackground();
            parseFile1 = new ParseFile("picture1.jpg",parseData);
            parseFile1.saveInBackground();

            ccivUserPicture.setImageBitmap(finalbitmap);
            // Removes any tint left on the circle view so the photo shows in its own colours.
            ccivUserPicture.setColorFilter(null);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 2001 is the map screen started by the location dialog; an Address extra wins
        // over a plain location string, and any other result goes to the base class.
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            if(data.hasExtra("customLocationAddress")) {
                Address address = data.getParcelableExtra("customLocationAddress");
                if (address != null) {
                    setUpUserLocation(address.getLocationString());
                }
            } else if(data.hasExtra("customLocationString")){
                String locationString = data.getStringExtra("customLocationString");
                if(!TextUtils.isEmpty(locationString))
                    setUpUserLocation(locationString);
            }

        }else {
            super.onActivityResult(requestCode, resultCode, data);


        }
    }

    @Override
    public Context context() {

        // The activity field serves as the context for the presenter and the search dialog.
        return activity;
    }

    @Override
    public void finishView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disconnects the shared static client built in initialize.
        mGoogleApiClient.disconnect();
    }

    @Override
    public void showToastView(int duration, String message) {

        // Any duration other than LENGTH_LONG shows a short toast.
        if (duration == Toast.LENGTH_LONG) {
            showLongToast(message);
        } else {
            showShortToast(message);
        }
    }

    @Override
    public void setUpUserPicture(@Nullable String pictureUrl) {

        // Picasso shows the placeholder while loading and on error; a null or empty URL sets the
        // placeholder directly.
        if (!TextUtils.isEmpty(pictureUrl)) {
            Picasso.with(activity)
                    .load(pictureUrl)
                    .placeholder(R.drawable.ic_placeholder_profile_user)
                    .error(R.drawable.ic_placeholder_profile_user)
                    .into(ccivUserPicture);
        }else {
            setUpDefaultPicture();
        }

    }

    @Override
    public void setUpUserName(@Nullable String firstName, @Nullable String lastName) {

        // Empty values leave the field's current text, so missing data does not blank what is
        // shown.
        if(!TextUtils.isEmpty(firstName))
            etFirstName.setText(firstName);

        if(!TextUtils.isEmpty(lastName))
            etLastName.setText(lastName);
    }

    @Override
    public void setUpUserBio(String bio) {

        if (!TextUtils.isEmpty(bio)) {
            etBiography.setText(bio);
        }
    }

    @Override
    public void setUpUserBirthday(String birthday) {

        if (!TextUtils.isEmpty(birthday)) {
            etBirthday.setText(birthday);
            // Parsed so the date picker opens on the stored date rather than the default.
            birthdayCalendar = DateUtils.getCalendarFromString(birthday,"dd-MM-yyyy");
        }
    }

    @Override
    public void setUpUserLocation(String locationString) {

        if (!TextUtils.isEmpty(locationString)) {
            etLocation.setText(locationString);
        }
    }

    @Override
    public void showDatePickerDialog() {

        setDatePickerDialog();
    }

    @Override
    public void showLocationDialog() {

        setLocationAlertDialog();
    }

    private void setupUI(View view) {

        // Recurses through the whole tree: every view that is not an EditText gets a listener that
        // hides the keyboard and returns false, so the touch still reaches the view's own
        // handling.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {

                    hideSoftKeyboard(activity);
                    return false;
                }

            });
        }

        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    public static void hideSoftKeyboard(Activity activity) {

        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        // Only hides when a view has focus, since the window token comes from that view.
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * monthOfYear is zero-based like Calendar.MONTH, so it is set unchanged; picking year 1990,
     * month 2, day 5 writes 05-03-1990 into the field.
     */
    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            birthdayCalendar = Calendar.getInstance();
            birthdayCalendar.set(Calendar.YEAR, year);
            birthdayCalendar.set(Calendar.MONTH, monthOfYear);
            birthdayCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            etBirthday.setText(dateFormat.format(birthdayCalendar.getTime()));
        }

    };

    private void setDatePickerDialog() {
        int day, month, year;

        // Without a stored birthday the picker opens on 1 January 1990, month 0 being January.
        if(birthdayCalendar!=null) {
            day = birthdayCalendar.get(Calendar.DAY_OF_MONTH);
            month = birthdayCalendar.get(Calendar.MONTH);
            year = birthdayCalendar.get(Calendar.YEAR);
        } else {
            day = 1;
            month = 0;
            year = 1990;
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                dateListener, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Four options from dialog_4options: current location, pick on the map, search an address, or
     * cancel.
     */
    private void setLocationAlertDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_4options, null);

        builder.setView(dialogView);

        TextView myLocation = dialogView.findViewById(R.id.firstoption);
        TextView useMap = dialogView.findViewById(R.id.secondoption);
        TextView searchByLocation = dialogView.findViewById(R.id.thirdoption);
        TextView cancelOption = dialogView.findViewById(R.id.fourthoption);

        final AlertDialog dialog = builder.create();
        dialog.show();


        myLocation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Needs both a fix and its geocoded address; the name and point go onto
                // currentUser and are persisted only by the save. Otherwise the user is offered
                // the system location settings.
                if(mLastLocation != null && mAddressOutput != null) {
                    setUpUserLocation(mAddressOutput);
                    currentUser.put("locationString", mAddressOutput);
                    currentUser.put("locationGP", new ParseGeoPoint(mLastLocation.getLatitude(), mLastLocation.getLongitude()));
                    dialog.dismiss();
                }else {
                    new AlertDialog.Builder(activity)
                            .setTitle(getString(R.string.locationnotactivated))
                            .setMessage(getString(R.string.infolocation))
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(myIntent);
                                }
                            }).show();
                }

            }
        });

        // The chosen place returns through onActivityResult with request 2001.
        useMap.setOnClickListener(view -> {

            dialog.dismiss();
            Intent i = new Intent(activity, FullScreenMapActivity.class);
            i.putExtra("editLocation", true);

            startActivityForResult(i, 2001);
        });

        searchByLocation.setOnClickListener(view -> {

            dialog.dismiss();

            setSearchAddressDialog();
        });

        cancelOption.setOnClickListener(view -> dialog.dismiss());
    }

    @Override
    public void onConnected(Bundle bundle) {
        // One update only, balanced accuracy, at most every 5 seconds; it is requested only if the
        // client is still connected.
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(5000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setNumUpdates(1);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);


        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }


        Log.v("", "MainActivity, Location connected, location: " + mLastLocation);


    }

    @Override
    public void onConnectionSuspended(int cause) {
        // The connection to Google Play services was lost for some reason.
        Log.v("", "MainActivity, Location Connection suspended, error: " + cause );
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        // Refer to the javadoc for ConnectionResult to see what error codes might be returned in
        // onConnectionFailed.
        Log.v("", "MainActivity, Location Connection failed, error: " + result );
    }

    @Override
    public void onLocationChanged(Location location) {

        // Updates are removed after the first non-null fix; without a Geocoder the fix is kept but
        // no address lookup starts.
        mLastLocation = location;

        if(mLastLocation !=null&& mGoogleApiClient.isConnected()){
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }


        // Determine whether a Geocoder is available.
        if (!Geocoder.isPresent()) {

            return;
        }
        if (mLastLocation != null&&mGoogleApiClient.isConnected()) {

            startIntentServiceReverseGeocode();

        }
    }

    /**
     * The extra keys must match the ones FetchAddressIntentService reads; a new receiver is
     * created on each call.
     */
    protected void startIntentServiceReverseGeocode() {
        // Start the service that resolves the last location into an address
        Intent intent = new Intent(activity, FetchAddressIntentService.class);
        // A Handler made on the calling thread's looper, so results are delivered on that thread.
        mResultReceiver = new AddressResultReceiver(new Handler());
        intent.putExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER", mResultReceiver);

        intent.putExtra("com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA", mLastLocation);

        activity.startService(intent);
    }

    @SuppressLint("ParcelCreator")
    class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        /**
         * mAddressOutput is replaced with whatever came back, even on a non-zero code; the user is
         * updated only for code 0 with a non-empty address and only when no locationGP is stored
         * yet, so an existing location is not overwritten.
         */
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {

            // Keep the address string sent from the intent service.
            mAddressOutput = resultData.getString("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY");


            if (resultCode == 0&&mAddressOutput!=null&&!mAddressOutput.isEmpty()&& ParseUser.getCurrentUser()!=null&&!ParseUser.getCurrentUser().containsKey("locationGP")) {
                ParseUser.getCurrentUser().put("locationGP", new ParseGeoPoint(mLastLocation.getLatitude(), mLastLocation.getLongitude()));
                ParseUser.getCurrentUser().put("locationString", mAddressOutput);
            }


        }


    }

    /**
     * Each call replaces the static client and starts connecting; onConnected or
     * onConnectionFailed follows asynchronously.
     */
    protected synchronized void buildGoogleApiClient() {

        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        mGoogleApiClient.connect();
    }

    /**
     * An address chosen here only fills the location text; unlike the my-location option it sets
     * no locationGP.
     */
    public void setSearchAddressDialog() {
        SearchAddressDialog searchAddressDialog = new SearchAddressDialog(context());
        searchAddressDialog.show(getString(R.string.searchlocation), new SearchAddressDialog.IOnAddressSelected() {
            @Override
            public void onAddressSelected(Address address) {

                if (address != null) {
                    setUpUserLocation(address.getLocationString());
                }
            }
        });
    }


}

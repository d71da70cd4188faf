/*
 * Settings screen for the signed-in user, with switches for push notifications and emails plus
 * rows for legal terms, FAQ, feedback and logout. The switches first show values cached in local
 * preferences, then the values fetched from the Parse user. Toggling a switch only records the
 * wanted value. The save menu item compares that value with the server value and starts one save
 * per changed switch, closing the screen once the count of pending saves drops to zero. Logout
 * resets several app services, then disables PubNub push for the device token before logging out
 * of Parse and opening the welcome screen.
 */
package com.zenmetra.jobs.candidate;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseActivity;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.candidate.experience.ExperienceService;
import com.zenmetra.jobs.candidate.network.service.OfferService;
import com.zenmetra.jobs.candidate.network.service.UserService;
import com.zenmetra.jobs.common.MainActivity;
import com.zenmetra.jobs.common.WebViewActivity;
import com.zenmetra.jobs.common.abtest.service.ABTestService;
import com.zenmetra.jobs.common.aso.AsoService;
import com.zenmetra.jobs.common.dao.InscriptionDAO;
import com.zenmetra.jobs.common.network.QueryCache;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.piper.helper.PiperParseHelper;
import com.zenmetra.jobs.common.push.AppboyUtils;
import com.zenmetra.jobs.common.push.services.PubNubService;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;
import com.zenmetra.jobs.common.utils.GcmUtils;
import com.zenmetra.jobs.common.utils.StorageUtils;
import com.zenmetra.jobs.common.view.CustomAlertDialog;
import com.zenmetra.jobs.common.welcome.WelcomeActivity;
import com.zenmetra.jobs.company.network.service.CandidateService;
import com.zenmetra.jobs.company.offer.CompanyOffersService;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.parse.GetCallback;
import com.parse.LogOutCallback;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.pubnub.api.Callback;
import com.pubnub.api.Pubnub;
import com.pubnub.api.PubnubError;

/**
 * One instance serves as the click listener for every row and as the checked-change listener for
 * both switches; each callback tells the sources apart by view id.
 */
public class UserSettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {



    private static final int WEBVIEW_INTENT_REQUEST_CODE = 4;


    private Button logoutButton;
    private Switch notifsSwitch;
    private TextView faq;
    private TextView legalTermsLink;
    private Button sendFeedbackButton;
    /**
     * Shared by the callbacks of toggleEmailsForUser and toggleNotificationsForUser.
     * saveStatusSwitchs leaves it at 0, 1 or 2.
     */
    private int count;

    private Switch emailSwitch;

    private CompoundButton lastCompoundButton;
    /**
     * The lastIsChecked pair holds what the user currently wants, updated by onCheckedChanged. The
     * parseIsChecked pair below holds what the server reported on fetch. saveStatusSwitchs only
     * saves a setting whose two values differ.
     */
    private boolean lastIsCheckedNotifications;
    private boolean lastIsCheckedEmails;
    /**
     * Stays false when the fetched user has no such key, even though the switch is then shown on.
     */
    private boolean parseIsCheckedNotifications;
    private boolean parseIsCheckedEmails;

    /**
     * Created in the logout confirmation before unregisterNew runs, so it is already set when the
     * logout callbacks dismiss it on success or failure.
     */
    private ProgressDialog progressLogout;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_settings_user;
    }

    @Override
    protected BaseFragment getInitialFragment() {
        // No fragment is hosted; every view comes from the activity layout.
        return null;
    }

    @Override
    protected void prepareView() {
        super.prepareView();
        // The up arrow and title are only set when the theme provides an action bar.
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.settings);
        }

        notifsSwitch = findViewById(R.id.notifs);
        emailSwitch = findViewById(R.id.emailSwitch);
        sendFeedbackButton = findViewById(R.id.sendfeedback);
        logoutButton = findViewById(R.id.logout);

        legalTermsLink = findViewById(R.id.legalterms);
        legalTermsLink.setOnClickListener(this);

        faq = findViewById(R.id.faq);
        faq.setOnClickListener(this);

        final ParseUser currentuser = ParseUser.getCurrentUser();

        // With no signed-in user the switches get no listener, and the feedback and logout buttons
        // get no click handler; only legal terms and FAQ respond.
        if (currentuser != null) {

            // The loading indicator appears only when either setting has never been cached, as on
            // a first visit or after logout deleted both keys. Otherwise the cached values show at
            // once and the fetch refreshes them without blocking.
            if (!StorageUtils.getInstance().contains(UserSettingsActivity.this, "notifEnabled") || !StorageUtils.getInstance().contains(UserSettingsActivity.this, "emailEnabled")) {
                showLoading();
            }

            // The callback reads the keys from currentuser rather than from the object passed to
            // done.
            currentuser.fetchInBackground(new GetCallback<ParseObject>() {
                public void done(ParseObject object, ParseException e) {


                    // The server value updates the switch, the parse and last fields and the cache
                    // together. Listeners are not attached yet, so setChecked here does not reach
                    // onCheckedChanged, which is why the last field is set by hand.
                    if (currentuser.containsKey("notificationsEnabled")) {
                        parseIsCheckedNotifications = currentuser.getBoolean("notificationsEnabled");
                        notifsSwitch.setChecked(parseIsCheckedNotifications);
                        lastIsCheckedNotifications = parseIsCheckedNotifications;

                        StorageUtils.getInstance().putPreferenceBoolean(UserSettingsActivity.this, "notifEnabled", parseIsCheckedNotifications);

                    } else {
                        // A missing key shows the switch on but changes neither the last field nor
                        // the cached value.
                        notifsSwitch.setChecked(true);
                    }

                    if (currentuser.containsKey("emailsEnabled")) {
                        parseIsCheckedEmails = currentuser.getBoolean("emailsEnabled");
                        emailSwitch.setChecked(parseIsCheckedEmails);
                        lastIsCheckedEmails = parseIsCheckedEmails;

                        StorageUtils.getInstance().putPreferenceBoolean(UserSettingsActivity.this, "emailEnabled", parseIsCheckedEmails);
                    } else {
                        emailSwitch.setChecked(true);

                    }

                    // Called whether or not showLoading ran above.
                    hideLoading();

                    // Listeners are attached only after the server values are applied, so the
                    // programmatic setChecked calls before this point are not counted as user
                    // changes.
                    notifsSwitch.setOnCheckedChangeListener(UserSettingsActivity.this);
                    emailSwitch.setOnCheckedChangeListener(UserSettingsActivity.this);


                }
            });

            // Runs right after the fetch is started, so the cached values, false when absent, show
            // until the fetch callback overwrites them.
            notifsSwitch.setChecked(StorageUtils.getInstance().getPreferencesBoolean(UserSettingsActivity.this, "notifEnabled", false));
            lastIsCheckedNotifications = StorageUtils.getInstance().getPreferencesBoolean(UserSettingsActivity.this, "notifEnabled", false);

            emailSwitch.setChecked(StorageUtils.getInstance().getPreferencesBoolean(UserSettingsActivity.this, "emailEnabled", false));
            lastIsCheckedEmails = StorageUtils.getInstance().getPreferencesBoolean(UserSettingsActivity.this, "emailEnabled", false);


            sendFeedbackButton.setOnClickListener(this);
            logoutButton.setOnClickListener(this);

        }
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void reloadData() {
        super.reloadData();
    }

    @Override
    protected void loadDataOnDemand() {
        super.loadDataOnDemand();
    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    /**
     * Field initializers run in textual order, so this instance already exists when the
     * initializer block below sets its origin.
     */
    Pubnub pubnub = new Pubnub(PubNubService.getInstance().getPubKey(), PubNubService.getInstance().getSubKey());

    {
        PubNubService.getInstance().setOrigin(pubnub);
    }


    /**
     * Disables PubNub push for the device token on the channel named after the user's object id,
     * then logs out of Parse whether or not that step succeeded. Only a successful Parse logout
     * clears the query cache and the stored switch values and opens the welcome screen. A failed
     * logout only dismisses the progress dialog.
     */
    public void unregisterNew() {

        if (ParseUser.getCurrentUser() != null) {

            // The device token is read from the Parse installation's "deviceToken" field.
            final String token = ParseInstallation.getCurrentInstallation().getString("deviceToken");
            pubnub.disablePushNotificationsOnChannel(ParseUser.getCurrentUser().getObjectId(), token, new Callback() {
                /**
                 * Called once PubNub has disabled push notifications for the device token;
                 * logs the user out.
                 *
                 * @param channel
                 *      Name of the channel on which push notifications were disabled.
                 * @param message
                 *      Server response for the request.
                 */
                @Override
                public void successCallback(String channel, Object message) {


                    Log.v("LOGOUT","PUBNUB SUCCESSFULLY UNREGISTERED TO PUSH");

                    ParseUser.logOutInBackground(new LogOutCallback() {
                        @Override
                        public void done(ParseException e) {

                            if (e == null) {
                                Log.i("LOGOUT","ParseUser logout successfully");
                                // Deleting both switch keys makes the next visit to this screen
                                // show loading until the server values arrive.
                                QueryCache.getInstance().invalidateCache();
                                StorageUtils.getInstance().deletePreferenceValue(UserSettingsActivity.this, "emailEnabled");
                                StorageUtils.getInstance().deletePreferenceValue(UserSettingsActivity.this, "notifEnabled");
                                // This activity is not finished here; the welcome screen is
                                // started on top of it.
                                launchWelcomeActivity();
                                progressLogout.dismiss();
                            } else {
                                // Only the dialog is dismissed, so the user stays on this screen,
                                // still signed in.
                                Log.i("LOGOUT","ParseUser logout failure");
                                progressLogout.dismiss();
                            }
                        }
                    });



                }

                /**
                 * Called when disabling push notifications for the device token fails;
                 * logs the user out anyway.
                 *
                 * @param channel
                 *      Name of the channel for which the request was made.
                 * @param error
                 *      Object which holds information about the error.
                 */
                @Override
                public void errorCallback(String channel, PubnubError error) {
                    Log.v("LOGOUT","PUBNUB ERROR UNREGISTERING TO PUSH");
                    ParseUser.logOutInBackground(new LogOutCallback() {
                        @Override
                        public void done(ParseException e) {

                            // This branch resets the ASO service and, like the success branch,
                            // clears the query cache and stored switch values.
                            if (e == null) {
                                QueryCache.getInstance().invalidateCache();
                                StorageUtils.getInstance().deletePreferenceValue(UserSettingsActivity.this, "emailEnabled");
                                StorageUtils.getInstance().deletePreferenceValue(UserSettingsActivity.this, "notifEnabled");
                                launchWelcomeActivity();
                                AsoService.getInstance().reset();
                                progressLogout.dismiss();
                            } else {
                                progressLogout.dismiss();
                            }
                        }
                    });
                }
            });

        }


    }

    /**
     * Shared by register, registerInBackground and unregister; the background tasks also assign
     * them from a worker thread.
     */
    String regId;
    GoogleCloudMessaging gcm;

    /**
     * Needs Play Services. If the stored registration id is empty, a new one is requested in the
     * background. Otherwise the stored id is sent to PubNub directly. An exception while reading
     * prefs is printed, and regId keeps whatever it held before.
     */
    private void register(){

        if (checkPlayServices()) {
            gcm = GoogleCloudMessaging.getInstance(UserSettingsActivity.this);
            try {
                regId = getRegistrationId(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (regId.isEmpty()) {
                registerInBackground();
            } else {
                sendRegistrationId(regId);
            }
        } else {
            Log.e("", "No valid Google Play Services APK found.");
        }
    }

    private int PLAY_SERVICES_RESOLUTION_REQUEST = 101;

    /**
     * Returns true only for SUCCESS. A user-recoverable error shows the Play Services dialog with
     * request code 101. Any other error logs and finishes the activity. Both failure paths return
     * false.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.e("", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }


    String SENDER_ID = "YOUR_GCM_SENDER_ID";
    /**
     * The key under which the registration id is kept, in the SharedPreferences file named after
     * MainActivity's simple class name. The store, remove and get methods all use the same file
     * and key.
     */
    private String PROPERTY_REG_ID = "propertyRegId";

    /**
     * Runs off the main thread because GoogleCloudMessaging.register blocks on the network.
     */
    private void registerInBackground() {

        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String mesg = "";
                try {
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(UserSettingsActivity.this);
                    }

                    // The id is sent to PubNub before it is stored, so an exception while sending
                    // skips the store and is caught below.
                    regId = gcm.register(SENDER_ID);
                    mesg = "Device registered, registration ID=" + regId;
                    sendRegistrationId(regId);
                    storeRegistrationId(UserSettingsActivity.this, regId);
                } catch (Exception ex) {
                    mesg = "Error :" + ex.getMessage();
                }
                return mesg;
            }

            @Override
            protected void onPostExecute(String msg) {

            }
        }.execute(null, null, null);
    }

    /**
     * Uses the current user's object id as the channel, so it requires a signed-in user.
     */
    final void sendRegistrationId(String regId){

        pubnub.enablePushNotificationsOnChannel(ParseUser.getCurrentUser().getObjectId(), regId);

    }

    /**
     * apply writes the preference asynchronously; the change is visible to getRegistrationId in
     * this process at once.
     */
    final void storeRegistrationId(Context context, String regId) throws Exception {
        final SharedPreferences prefs = getSharedPreferences( MainActivity.class.getSimpleName(),   Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.apply();
    }

    /**
     * No flags or finish are used, so this activity stays beneath the welcome screen.
     */
    private void launchWelcomeActivity() {
        Intent signUp = new Intent(this, WelcomeActivity.class);
        startActivity(signUp);
    }

    /**
     * Unregisters from GCM and removes the stored id in the background. Exceptions are caught
     * inside doInBackground, so onPostExecute opens the welcome screen in every case.
     */
    private void unregister(){

        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String mesg = "";
                try {
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(UserSettingsActivity.this);
                    }

                    gcm.unregister();
                    removeRegistrationId(UserSettingsActivity.this);
                    mesg = "Device registered, registration ID=" + regId;
                } catch (Exception ex) {
                    mesg = "Error :" + ex.getMessage();
                }
                return mesg;
            }

            @Override
            protected void onPostExecute(String msg) {
                launchWelcomeActivity();
            }
        }.execute(null, null, null);
    }

    final void removeRegistrationId(Context context) throws Exception {
        final SharedPreferences prefs = getSharedPreferences( MainActivity.class.getSimpleName(),   Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(PROPERTY_REG_ID);
        editor.apply();
    }

    /**
     * An absent key yields the empty default, which makes register start a new registration.
     */
    final String getRegistrationId(Context context) throws Exception {
        final SharedPreferences prefs = getSharedPreferences(MainActivity.class.getSimpleName(),   Context.MODE_PRIVATE);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            registrationId = "";
        }
        return registrationId;
    }

    /**
     * Registers the shared static receiver from GcmUtils for local "registrationComplete"
     * broadcasts. onPause unregisters it, so it only listens while this screen is in the
     * foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();

        LocalBroadcastManager.getInstance(this).registerReceiver(GcmUtils.mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));
        // Reports the screen view on every resume, not only on first creation.
        AnalyticsUtils.sendAnalyticsScreen(this, getString(R.string.profilesettings));

    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(GcmUtils.mRegistrationBroadcastReceiver);
    }


    @Override
    public void onClick(View view) {

        // Ids without a case are ignored. Feedback and logout only arrive here when a user was
        // signed in during prepareView.
        switch (view.getId()) {


            case R.id.legalterms:
                onLegalTermsLinkClick();
                break;

            case R.id.sendfeedback:
                // Feedback first shows a confirmation dialog whose OK button is relabelled with
                // the send-feedback text; only that button opens the email chooser.
                showAlertDialogConfirmationFeedback(getResources().getString(R.string.sendfeedback), getResources().getString(R.string.send_feedback_message));
                break;


            case R.id.faq:
                openWebViewActivity(R.string.faq_url, R.string.faq);
                break;


            case R.id.logout:
                onLogoutClick();
                break;


        }

    }

    /**
     * Show an alert dialog with only the OK button for sending feedback
     */
    private void showAlertDialogConfirmationFeedback(String title, String message) {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(title, message, this);
        customAlertDialog.setOtherStringOkButton(getResources().getString(R.string.send_feedback_email));
        customAlertDialog.showAlertDialogOk(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                    onSendFeedbackClick();
            }
        });

    }

    /**
     * Builds a confirmation dialog in which cancel does nothing and OK runs the whole logout
     * sequence.
     */
    private void onLogoutClick() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        alertDialog.setTitle(getString(R.string.confirmlogout))
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The logout event is sent while the user id is still available, before
                        // unregisterNew logs the user out.
                        if(ParseUser.getCurrentUser()!=null)
                        {
                            PiperParseHelper.getInstance().sendAppLogoutEvent(ParseUser.getCurrentUser().getObjectId());
                        }

                        // Unlinks the device installation from the account; the background save is
                        // not awaited.
                        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
                        installation.remove("user");
                        installation.saveInBackground();
                        // Shown before unregisterNew starts, because its callbacks dismiss this
                        // dialog.
                        progressLogout = ProgressDialog.show(UserSettingsActivity.this, "", getString(R.string.loading));
                        AnalyticsUtils.sendAnalyticsLogoutEvent(UserSettingsActivity.this);
                        // unregisterNew only starts asynchronous work. The service resets below
                        // run at once, before the PubNub and Parse callbacks complete.
                        unregisterNew();
                        UserService.getInstance().clear();
                        OfferService.getInstance().resetOffersData();
                        CompanyOffersService.getInstance().reset();
                        CandidateService.getInstance().resetCandidatesData();
                        ABTestService.getInstance().reset();
                        ExperienceService.getInstance().reset();
                        StorageUtils.getInstance().deletePreferenceValue(UserSettingsActivity.this, "experienceModel");

                        // A failure while clearing the inscription table is printed and does not
                        // stop the logout.
                        try{
                            InscriptionDAO inscriptionDAO = new InscriptionDAO();
                            inscriptionDAO.clearTable();
                        }catch (Exception e){
                            e.printStackTrace();
                        }




                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        AlertDialog dialog = alertDialog.create();
        dialog.show();

    }

    private void onSendFeedbackClick() {
        // ACTION_SENDTO with a mailto URI offers only apps that handle email; the chooser appears
        // every time.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.email_support), null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");

        startActivity(Intent.createChooser(emailIntent, getString(R.string.selectemail)));

    }

    private void onLegalTermsLinkClick() {
        createChooserForLegalText();
    }

    /**
     * Show a bottomsheet to allow legal text selection
     */
    private void createChooserForLegalText() {
        // A stored "typeOfUser" of "company" selects the company menu. Any other value, including
        // the "notype" default, selects the candidate menu.
        int sheetMenu = StorageUtils.getInstance().getPreferencesString(this, "typeOfUser", "notype").equals("company") ? R.menu.legaltermsmenu_company : R.menu.legaltermsmenu_candidate;
        new BottomSheet.Builder(this).title(R.string.legalterms).sheet(sheetMenu).listener(new DialogInterface.OnClickListener() {
            @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent webViewIntent = new Intent(UserSettingsActivity.this, WebViewActivity.class);
            // which carries the tapped menu item id. The URL goes in as a resolved string, but the
            // title goes in as a resource id int. An id without a case still starts
            // WebViewActivity, with no extras.
            switch (which) {
                case R.id.terms_of_use:
                    webViewIntent.putExtra("webViewUrl", getString(R.string.legal_termsofuse_url));
                    webViewIntent.putExtra("webViewTitle", R.string.legal_termsofuse);
                    break;
                case R.id.privacy_policy:
                    webViewIntent.putExtra("webViewUrl", getString(R.string.legal_privacypolicy_url));
                    webViewIntent.putExtra("webViewTitle", R.string.legal_privacypolicy);
                    break;
                case R.id.contracts_conditions:
                    webViewIntent.putExtra("webViewUrl", getString(R.string.legal_contractconditions_url));
                    webViewIntent.putExtra("webViewTitle", R.string.legal_contractconditions);
                    break;
            }
            startActivity(webViewIntent);
        }
    }).show();

    }



    /**
     * Only records the chosen value; nothing reaches the server until the save menu item is
     * tapped. A button matching neither id is ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        if (compoundButton.getId() == notifsSwitch.getId()) {
            lastIsCheckedNotifications = isChecked;
        } else if (compoundButton.getId() == emailSwitch.getId()) {
            lastIsCheckedEmails = isChecked;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.savemenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, save included, is also passed to super.
        if (item.getItemId() == R.id.save) {
            saveStatusSwitchs();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Example: both switches changed gives count 2. The first callback brings it to 1 and nothing
     * closes; the second brings it to 0, hides loading and finishes. If neither changed, nothing
     * starts and the screen stays open.
     */
    private void saveStatusSwitchs() {

        final ParseUser currentUser = ParseUser.getCurrentUser();

        if (currentUser != null) {
            // count holds the pending saves; the screen closes when the last one completes
            count = 0;

            // Compared against the value the server reported, not against the value the switch
            // showed when the screen opened.
            if (lastIsCheckedEmails != parseIsCheckedEmails) {
                count += 1;
                toggleEmailsForUser();
            }


            if (lastIsCheckedNotifications != parseIsCheckedNotifications) {
                count += 1;
                toggleNotificationsForUser(currentUser);
            }
        }
    }

    /**
     * Writes the chosen flag to the Parse user and saves it in the background. On success it calls
     * GcmUtils.registerNew for either value, updates the switch, the AppboyUtils setting and the
     * cache, then decrements count. On failure it decrements count before flipping the switch.
     */
    private void toggleNotificationsForUser(final ParseUser currentUser) {
        showLoading();

        currentUser.put("notificationsEnabled", lastIsCheckedNotifications);
        currentUser.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    if (lastIsCheckedNotifications) {

                        GcmUtils.registerNew(UserSettingsActivity.this);

                    } else {

                        GcmUtils.registerNew(UserSettingsActivity.this);

                    }
                    // The listener is attached, so this reaches onCheckedChanged, but with the
                    // same value already held in lastIsCheckedNotifications.
                    notifsSwitch.setChecked(lastIsCheckedNotifications);

                    AppboyUtils.setAppboyNotificationsEnabled(UserSettingsActivity.this, lastIsCheckedNotifications);
                    StorageUtils.getInstance().putPreferenceBoolean(UserSettingsActivity.this, "notifEnabled", lastIsCheckedNotifications);
                    count -= 1;
                    if(count == 0) {
                        hideLoading();
                        finish();
                    }
                } else {
                    count -= 1;
                    if(count == 0) {
                        hideLoading();
                       finish();
                    }
                    // Sets the switch opposite to the chosen value. The attached listener then
                    // copies that value into lastIsCheckedNotifications, so a later save compares
                    // the restored state.
                    notifsSwitch.setChecked(!lastIsCheckedNotifications);
                }
            }
        });
    }


    /**
     * Asks UserService to toggle the email setting without passing the wanted value. The Boolean
     * in the result is the server's new state, and the switch and cache follow it.
     */
    private void toggleEmailsForUser()
    {
        showLoading();
        UserService.getInstance().toggleEmailNotifications(new ServiceCallback() {
            @Override
            public void onServiceResult(Object object) {
                // A null result changes nothing, count included.
                if (object != null) {
                    boolean enabled = (Boolean) object;
                    // The listener is detached while the switch is set, so the server's answer
                    // does not overwrite lastIsCheckedEmails.
                    emailSwitch.setOnCheckedChangeListener(null);
                    emailSwitch.setChecked(enabled);
                    emailSwitch.setOnCheckedChangeListener(UserSettingsActivity.this);
                    if(enabled) {
                        AppboyUtils.setAppboyEmailSubscriptionEnabled(getApplicationContext());
                    } else {
                        AppboyUtils.setAppboyEmailSubscriptionDisabled(getApplicationContext());
                    }
                    StorageUtils.getInstance().putPreferenceBoolean(UserSettingsActivity.this, "emailEnabled", enabled);
                    count -= 1;
                    if(count == 0)
                    {
                        hideLoading();
                        finish();
                    }
                }
            }

            // On error the switch is flipped back without notifying the listener, and loading is
            // hidden. count is left as is, and the activity is not finished.
            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                showLongToast(errorMessage);
                emailSwitch.setOnCheckedChangeListener(null);
                emailSwitch.setChecked(!emailSwitch.isChecked());
                emailSwitch.setOnCheckedChangeListener(UserSettingsActivity.this);
                hideLoading();
                showLongToast(errorMessage);
            }
        });

    }


}

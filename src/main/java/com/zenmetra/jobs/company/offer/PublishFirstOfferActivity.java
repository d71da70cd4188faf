/*
 * Runs the first step of publishing a job offer, where the user enters a title and a description
 * and taps publish, which first checks the phone number. An unverified phone leads to
 * PhoneVerificationActivity under request 700; a successful return from it, or an already verified
 * phone, reaches createOffer, which validates the fields, builds a CreateOfferWrapper and sends it
 * through OfferService. On success the screen either finishes or hands the offer data to
 * PublishFirstOffer2Activity, depending on whether the starting intent carried the TITLE_PUBLISH
 * extra, and then updates the locally stored subscription counters. A "Limit reached" error
 * instead opens a dialog offering to email support. prepareView needs a logged-in ParseUser and
 * otherwise sends the user to the main activity.
 */
package com.zenmetra.jobs.company.offer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseActivity;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.candidate.network.service.OfferService;
import com.zenmetra.jobs.common.MainActivity;
import com.zenmetra.jobs.common.callback.IPhoneVerification;
import com.zenmetra.jobs.common.dialog.DialogOneButtonBuilder;
import com.zenmetra.jobs.common.model.offer.CJOfferCustom;
import com.zenmetra.jobs.common.model.offer.CreateOfferWrapper;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;
import com.zenmetra.jobs.common.utils.StorageUtils;
import com.zenmetra.jobs.common.view.CustomCountEditText;
import com.zenmetra.jobs.company.monetization.subscription.ParseSubscriptionInfoPreferences;
import com.zenmetra.jobs.company.phoneverification.PhoneVerificationActivity;
import com.zenmetra.jobs.company.phoneverification.PhoneVerificationService;
import com.parse.ParseUser;

import java.util.Locale;

public class PublishFirstOfferActivity
        extends BaseActivity
        implements IPhoneVerification
{

    /**
     * Key of an intent extra whose presence means a title was passed in to display, and which
     * decides whether skip and publish close this screen or continue to the next tutorial screen.
     */
    public static String TITLE_PUBLISH = "";

    /**
     * Package-private so the binder in the same package can assign them; like any field without an
     * initializer they stay null until binding has run.
     */
    @BindView(R.id.ccet_offer_title)
    CustomCountEditText ccetOfferTitle;

    @BindView(R.id.numchar)
    TextView numCharsTextView;

    @BindView(R.id.offertext)
    EditText offertext;

    @BindView(R.id.title)
    TextView title;

    /**
     * Rewrites the counter after every edit of the description, so a 12-character description
     * shows "12/140". The watcher only displays the count.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Ignore
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Ignore
        }

        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.length();
            numCharsTextView.setText(length + "/140");
        }

    };

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_publish_firstoffer;
    }

    @Override
    protected BaseFragment getInitialFragment() {
        return null;
    }

    @Override
    protected void prepareView() {
        super.prepareView();

        //Hide the keyboard on Tap outside
        setupUI(findViewById(R.id.fill1layout));

        // Sets the starting counter text, because the watcher changes it only after the first
        // edit.
        numCharsTextView.setText("0/140");

        ParseUser currentuser = ParseUser.getCurrentUser();

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Without a logged-in user the screen goes to the main activity and never attaches the
        // watcher, so the counter stays at 0/140.
        if (currentuser == null) {

            launchMainActivity();

        } else {

            // The passed title replaces the heading only when the extra is present; otherwise the
            // heading from the layout stays.
            if (getIntent().hasExtra(TITLE_PUBLISH)) {
                title.setText(getIntent().getStringExtra(TITLE_PUBLISH));
            }

            offertext.addTextChangedListener(textWatcher);
        }
    }

    @OnClick(R.id.btn_publish)
    void onClickBtnPublish() {
        // Passes this activity as the callback, so the result of the check arrives in
        // isPhoneNumberVerified, which goes on to createOffer or to verification.
        PhoneVerificationService.getInstance().isPhoneNumberVerified(this.getApplicationContext(), this);
    }

    @OnClick(R.id.tv_skip)
    void onClickSkip() {

        saveData();

        // With the title extra, skipping just closes this screen. Otherwise the main activity
        // starts without animation and PublishFirstOffer3Activity is started after it, with an
        // extra naming this activity as the source.
        if (getIntent().hasExtra(TITLE_PUBLISH)) {
            finish();
        } else {
            launchMainActivity(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            Intent i = new Intent(PublishFirstOfferActivity.this, PublishFirstOffer3Activity.class);
            i.putExtra("fromWhichActivity", "PublishFirstOfferActivity");
            startActivity(i);
        }
    }

    private void createOffer() {
        saveData();

        // The dialog is shown before any check, so every exit below (empty field, missing
        // location, service result, service error) must dismiss it itself.
        final ProgressDialog pd = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        pd.setMessage(getString(R.string.loading));
        pd.show();

        // Only the lengths are checked, so both fields must be non-empty, and text made only of
        // spaces passes.
        if (ccetOfferTitle.getText().length() > 0 && offertext.getText().length() > 0) {

            CJOfferCustom cjOfferCustom = new CJOfferCustom();
            cjOfferCustom.setTitle(ccetOfferTitle.getText().toString());
            cjOfferCustom.setDescription(offertext.getText().toString());
            // Needs the current user's "locationGP" point; a user without one gets an error
            // message and no request is sent.
            if (ParseUser.getCurrentUser().getParseGeoPoint("locationGP") == null) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                Toast.makeText(PublishFirstOfferActivity.this, getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                return;
            }
            // Latitude and longitude come from the same user point that was checked for null just
            // above.
            cjOfferCustom.setLocationGp(ParseUser.getCurrentUser().getParseGeoPoint("locationGP").getLatitude(), ParseUser.getCurrentUser().getParseGeoPoint("locationGP").getLongitude());
            cjOfferCustom.setLocationString(ParseUser.getCurrentUser().getString("locationString"));

            CreateOfferWrapper createOfferWrapper = new CreateOfferWrapper();
            createOfferWrapper.setOffer(cjOfferCustom);

            // The callback runs when the service answers and then reads this activity's views and
            // intent; both the result and the error paths end by dismissing pd.
            OfferService.getInstance().createOffer(createOfferWrapper, new ServiceCallback() {
                @Override
                public void onServiceResult(Object result) {
                    // A null result skips all success steps but still reaches the dismissal below.
                    if (result != null) {
                        String offerId = (String) result;
                        if (offerId != null) {
                            AnalyticsUtils.sendGoogleAnalyticsFirstNewOfferCreatedWithObject(PublishFirstOfferActivity.this, offerId);

                            // Branches the same way as skip: with the title extra the screen
                            // finishes; otherwise the new offer id and the values used to build
                            // the offer go to PublishFirstOffer2Activity.
                            if (getIntent().hasExtra(TITLE_PUBLISH)) {
                                finish();
                            } else {
                                // Pass of data to next activity (tutorial step 2)
                                Intent i = new Intent(PublishFirstOfferActivity.this, PublishFirstOffer2Activity.class);
                                i.putExtra(TITLE_PUBLISH, getIntent().getStringExtra(TITLE_PUBLISH));
                                i.putExtra("offerId", offerId);
                                i.putExtra("title", ccetOfferTitle.getText().toString());
                                i.putExtra("description", offertext.getText().toString());
                                i.putExtra("locationGpLatitude", ParseUser.getCurrentUser().getParseGeoPoint("locationGP").getLatitude());
                                i.putExtra("locationGpLongitude", ParseUser.getCurrentUser().getParseGeoPoint("locationGP").getLongitude());
                                i.putExtra("locationString", ParseUser.getCurrentUser().getString("locationString"));
                                startActivity(i);
                            }
                            // The confirmation toast appears in both branches.
                            Toast.makeText(PublishFirstOfferActivity.this, getString(R.string.offerpublished), Toast.LENGTH_SHORT).show();

                            ParseSubscriptionInfoPreferences parseSubscriptionInfoPreferences = new ParseSubscriptionInfoPreferences();

                            // Bookkeeping for the "Offers" service type: if consumed already
                            // equals the limit, the subscription-info call runs unless the type
                            // has a soft limit; otherwise the consumed count is increased. For
                            // example, 3 consumed of 5 takes the increase path, while 5 of 5 with
                            // no soft limit takes the subscription-info call.
                            if (parseSubscriptionInfoPreferences.areEqualsConsumedAndLimit(PublishFirstOfferActivity.this, "Offers")) {
                                if (!parseSubscriptionInfoPreferences.isSoftLimitServiceType(PublishFirstOfferActivity.this, "Offers")) {
                                    parseSubscriptionInfoPreferences.callGetSubscriptionInfoAndParsedInPreferences(PublishFirstOfferActivity.this, "Offers");
                                }
                            } else {
                                parseSubscriptionInfoPreferences.increaseConsumeServiceType(PublishFirstOfferActivity.this, "Offers");
                            }
                        }
                    }

                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }

                @Override
                public void onServiceError(int statusCode, String error) {
                    // Only the exact text "Limit reached" opens the limit dialog and triggers the
                    // subscription-info call, here without a service type; any other error,
                    // including a null one, is logged and shown as a generic toast. statusCode is
                    // never read.
                    if (error != null && error.equals("Limit reached")) {
                        launchSubscriptionsDialog();
                        new ParseSubscriptionInfoPreferences().callGetSubscriptionInfoAndParsedInPreferences(PublishFirstOfferActivity.this);
                    } else {
                        Log.v("", "error saving offer: " + error);
                        Toast.makeText(PublishFirstOfferActivity.this, getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                    }

                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            });
        } else {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            Toast.makeText(PublishFirstOfferActivity.this, getString(R.string.offer_title_error_incomplete), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Builds a one-button dialog saying the offer limit is reached. The limit is read from
     * preferences under a key made of a fixed prefix plus the current user's object id and
     * defaults to 0 when nothing is stored, so a stored 3 is formatted into the message as "3".
     */
    private void launchSubscriptionsDialog() {

        final DialogOneButtonBuilder dialogOneButtonBuilder = new DialogOneButtonBuilder();

        dialogOneButtonBuilder.addIconDialog(R.drawable.ic_limit_monetization);

        dialogOneButtonBuilder.addTitleDialog(getString(R.string.monetization_title_limit_offers));

        int limit = StorageUtils.getInstance().getPreferencesInt(getApplicationContext(), "getSubscriptionInfoServiceLimitOffers" + ParseUser.getCurrentUser().getObjectId(), 0);

        dialogOneButtonBuilder.addMessageDialog(String.format(Locale.getDefault(), getResources().getString(R.string.monetization_message_limit_offers), String.valueOf(limit)));

        dialogOneButtonBuilder.addTextButtonOk(getString(R.string.monetization_contact_support_button));
        // Closes the dialog, starts MainActivity and only then opens the email chooser, so the
        // chooser is started after the main screen. It also sends an analytics event.
        dialogOneButtonBuilder.addOnClickListenerButtonOk(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOneButtonBuilder.dismissDialog();
                PublishFirstOfferActivity.this.startActivity(new Intent(PublishFirstOfferActivity.this, MainActivity.class));

                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto,
                // and the address is the support address from resources.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.email_support), null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.monetization_request));

                String companyName = (String) ParseUser.getCurrentUser().get("companyName");
                String email = (String) ParseUser.getCurrentUser().get("email");
                String phoneNumber = (String) ParseUser.getCurrentUser().get("phoneNumber");

                // A missing company name, email or phone number becomes an empty string, so the
                // body template never gets a null argument.
                emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.monetization_request_body_offers, companyName == null ? "" : companyName, email == null ? "" : email, phoneNumber == null ? "" : phoneNumber));
                startActivity(Intent.createChooser(emailIntent, getString(R.string.selectemail)));

                AnalyticsUtils.sendGoogleAnalyticsLimitReachedOfferEvent(PublishFirstOfferActivity.this);
            }
        });
        dialogOneButtonBuilder.buildDialogFragment(this);
    }

    /**
     * Passes the verification screen the resource ids of its description and button text, shows
     * its skip option and marks it as not the final step. Request code 700 is the one
     * onActivityResult checks.
     */
    private void launchPhoneVerificationActivity() {

        Intent digitsIntent = new Intent(this, PhoneVerificationActivity.class);
        digitsIntent.putExtra("phoneVerificationDescription", R.string.verify_phone_description);
        digitsIntent.putExtra("phoneVerificationButton", R.string.verify_phone_number);
        digitsIntent.putExtra("phoneVerificationShowSkip", true);
        digitsIntent.putExtra("phoneVerificationFinalStep", false);
        startActivityForResult(digitsIntent, 700);
    }

    public void saveData() {
    }

    //Hide keyboard
    public static void hideSoftKeyboard(Activity activity) {
        // Hides the keyboard of the view that has focus; with no focused view there is no window
        // token and nothing happens.
        InputMethodManager inputMethodManager = (InputMethodManager)  activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        if ( activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Visits the whole view tree depth-first from the given root and gives every view that is not
     * an EditText a touch listener that hides the keyboard, replacing any touch listener it had.
     * The listener returns false, so the touch is not consumed and the view still handles it as
     * before.
     */
    public void setupUI(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(PublishFirstOfferActivity.this);
                    return false;
                }
            });
        }
        //If a layout container check again.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is reported on every resume, including each return from the verification
        // screen.
        AnalyticsUtils.sendAnalyticsScreen(this, getString(R.string.publishoffertutorial1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to the verification request publishes; any other result leaves
        // the form as it is.
        if (requestCode == 700 && resultCode == Activity.RESULT_OK) {
            createOffer();
        }
    }

//--------------------------------------------------------------------------------
// Implementation of IPhoneVerification
//--------------------------------------------------------------------------------
    @Override
    public void isPhoneNumberVerified(boolean isVerified) {
        // A verified phone publishes at once; an unverified one goes through verification first
        // and publishes from onActivityResult if that succeeds.
        if (!isVerified) {
            launchPhoneVerificationActivity();
        } else {
            createOffer();
        }
    }

}

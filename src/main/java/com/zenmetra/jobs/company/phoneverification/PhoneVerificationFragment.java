/*
 * Drives a two-stage phone verification screen. Before the final step, a tap clears any stored
 * phone-auth session and launches the Digits sign-in flow with this fragment as its callback. A
 * successful result sends the number to PhoneVerificationService, and that service's reply sets
 * isFinalStep so the same button then closes the activity with RESULT_OK. Texts come from fragment
 * arguments, and the subtitle with its highlighted first part is shown only while verification is
 * still pending. Analytics events and crash logs mark each request, success and error.
 */
package com.zenmetra.jobs.company.phoneverification;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindColor;
import butterknife.BindString;
import butterknife.OnClick;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;
import com.zenmetra.jobs.common.utils.SpannableUtils;
import com.crashlytics.android.Crashlytics;
import com.digits.sdk.android.AuthCallback;
import com.digits.sdk.android.Digits;
import com.digits.sdk.android.DigitsAuthConfig;
import com.digits.sdk.android.DigitsException;
import com.digits.sdk.android.DigitsSession;
import com.parse.ParseException;

public class PhoneVerificationFragment extends BaseFragment implements AuthCallback {

    @BindView (R.id.digits_description)
    TextView           description;
    @BindView (R.id.digits_subtitle)
    TextView           subtitle;
    @BindView (R.id.digits_verify_button)
    Button             button;
    @BindString (R.string.verify_phone_number_subtitle_1)
    String             subtitle1;
    @BindString (R.string.verify_phone_number_subtitle_2)
    String             subtitle2;
    @BindColor (R.color.logo_orange)
    int                orangeColor;

    /**
     * Zero means the argument was absent; prepareView then keeps the layout's own texts unless
     * both ids are set.
     */
    private int                        descriptionResId;
    private int                        buttonTextResId;
    /**
     * Selects what the button does: true finishes the activity, false starts verification. The
     * save callbacks change it later.
     */
    private boolean                    isFinalStep;
    private PhoneVerificationService   phoneVerificationService;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_phone_verification;
    }

    @Override
    public String getFragmentTag() {
        return PhoneVerificationFragment.class.getSimpleName();
    }

    @Override
    protected void initialize() {
        this.phoneVerificationService = PhoneVerificationService.getInstance();
        this.descriptionResId = getArgumentInt("phoneVerificationDescription");
        this.buttonTextResId = getArgumentInt("phoneVerificationButton");
        this.isFinalStep = getArgumentBoolean("phoneVerificationFinalStep");
    }

    @Override
    protected void prepareView(View rootView) {
        super.prepareView(rootView);
        if (descriptionResId != 0 && buttonTextResId != 0) {
            description.setText(descriptionResId);
            button.setText(buttonTextResId);
        }
        if (!isFinalStep) {
            // The leading space and the double space pad the highlighted first part. For example,
            // with a four-letter subtitle1 the text starts with a space, bold covers indexes 1 to
            // 5 (the word), and white-on-orange covers 0 to 6, the word plus one space on each
            // side.
            Spannable hintString = new SpannableString(" " + subtitle1 + "  " + subtitle2);

            SpannableUtils.setSpannableBold(hintString, 1, subtitle1.length() + 1);
            SpannableUtils.setSpannableForeground(hintString, Color.WHITE, 0, subtitle1.length() + 2);
            SpannableUtils.setSpannableBackground(hintString, orangeColor, 0, subtitle1.length() + 2);

            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(hintString, TextView.BufferType.SPANNABLE);
            if (getActivity() != null) {
                AnalyticsUtils.sendAnalyticsScreen(getActivity(), "Verify phone number - request");
            }
        } else {
            subtitle.setVisibility(View.GONE);
        }
    }

    @OnClick (R.id.digits_verify_button)
    void onClickButton() {
        if (isFinalStep) {
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        } else {
            // Clears any active session before authenticating, so the auth flow starts without an
            // earlier one.
            Digits.getSessionManager().clearActiveSession();

            final DigitsAuthConfig digitsAuthConfig = new DigitsAuthConfig.Builder()
                    .withAuthCallBack(this)
                    .withThemeResId(R.style.CustomDigitsTheme)
                    .build();
            Digits.authenticate(digitsAuthConfig);
        }


    }

    @Override
    public void success(DigitsSession session, String phoneNumber) {
        // A null session or an empty number is ignored silently: nothing is saved and the screen
        // stays in its request state.
        if (session != null && !TextUtils.isEmpty(phoneNumber)) {
            savePhoneNumberInParse(phoneNumber);
        }
    }

    @Override
    public void failure(DigitsException exception) {
        // Wraps the auth error code and message in a tagged ParseException so it can be reported
        // to Crashlytics as a non-fatal exception.
        if (exception != null) {
            if (getActivity() != null) {
                AnalyticsUtils.sendAnalyticsVerifyPhoneEvent(getActivity(), "Error");
            }
            ParseException error = new ParseException(exception.getErrorCode(), "[MOBILE_PHONE_VERIFICATION]: "
                    + exception.getErrorCode() + " - " + exception.getMessage());
            Crashlytics.logException(error);
        }
    }

    private void savePhoneNumberInParse(String phoneNumber) {
        this.phoneVerificationService.savePhoneNumber(phoneNumber, new ServiceCallback() {
            @Override
            public void onServiceResult(Object result) {
                Log.i(getFragmentTag(), "onServiceResult: " + phoneNumber);
                // The activity check skips all updates when the fragment is no longer attached.
                if (getActivity() != null) {
                    // Setting the flag means the next tap on the button finishes the activity with
                    // RESULT_OK rather than verifying again.
                    isFinalStep = true;
                    description.setText(R.string.verify_phone_success);
                    button.setText(R.string.all_good);
                    subtitle.setVisibility(View.GONE);
                    AnalyticsUtils.sendAnalyticsScreen(getActivity(), "Verify phone number - success");
                    AnalyticsUtils.sendAnalyticsVerifyPhoneEvent(getActivity(), "Success");
                }
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                if (getActivity() != null) {
                    // Keeping the flag false means the next tap starts the auth flow over; the
                    // texts are left as they were.
                    isFinalStep = false;
                    AnalyticsUtils.sendAnalyticsScreen(getActivity(), "Verify phone number - error");
                    AnalyticsUtils.sendAnalyticsVerifyPhoneEvent(getActivity(), "Error");
                }
            }
        });
    }

}

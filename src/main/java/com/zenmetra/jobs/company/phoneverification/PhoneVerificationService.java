/*
 * Sends phone numbers to the backend's savePhoneNumber cloud function and answers whether the
 * signed-in user already has one. A single eagerly created instance is shared through getInstance.
 * Both save methods report once through the ServiceCallback, with the result on success or with
 * the Parse error code and message on failure. Only savePhoneNumber also refreshes the cached
 * current user and logs failures to Crashlytics.
 */
package com.zenmetra.jobs.company.phoneverification;

import android.content.Context;
import android.text.TextUtils;

import com.zenmetra.jobs.base.BaseService;
import com.zenmetra.jobs.common.callback.IPhoneVerification;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.query.CloudQuery;
import com.crashlytics.android.Crashlytics;
import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

public class PhoneVerificationService extends BaseService {

    private static String                   FUNC_SAVE_PHONE_NUMBER = "savePhoneNumber";
    private static PhoneVerificationService ourInstance            = new PhoneVerificationService();

    public static PhoneVerificationService getInstance() {
        return ourInstance;
    }

    private PhoneVerificationService() {
    }

    public void savePhoneNumber(String phoneNumber, final ServiceCallback callback) {
        new CloudQuery(FUNC_SAVE_PHONE_NUMBER)
                .addParam("phoneNumber", phoneNumber)
                .execute(new FunctionCallback<Object>() {
                    @Override
                    public void done(Object object, ParseException e) {
                        if (e == null) {
                            // The refresh runs in the background and is not awaited, so the
                            // callback fires before the cached user holds the new number.
                            ParseUser.getCurrentUser().fetchInBackground();
                            callback.onServiceResult(object);
                        } else {
                            // The caller is told first. The error is then re-wrapped with the
                            // bracketed function name followed by the code and message, so crash
                            // reports show which call failed.
                            callback.onServiceError(e.getCode(), e.getMessage());
                            ParseException error = new ParseException(e.getCode(),
                                    "[" + FUNC_SAVE_PHONE_NUMBER + "]"
                                            + ": " + e.getCode() + " - " + e.getMessage());
                            Crashlytics.logException(error);
                        }
                    }
                });
    }

    /**
     * Calls the "savePhoneNumber" cloud function with the number and whether it was verified; the callback hears once,
     * when the backend has stored it or refused it (its code and message).
     */
    public void savePhoneNumberInParse(String phoneNumber, boolean verified, final ServiceCallback callback) {
        new CloudQuery(FUNC_SAVE_PHONE_NUMBER)
                .addParam("phoneNumber", phoneNumber)
                .addParam("verified", verified)
                .execute(new FunctionCallback<Object>() {
                    @Override
                    public void done(Object object, ParseException e) {
                        if (e == null) {
                            callback.onServiceResult(object);
                        } else {
                            callback.onServiceError(e.getCode(), e.getMessage());
                        }
                    }
                });
    }

    public void isPhoneNumberVerified(Context context, IPhoneVerification iPhoneVerification) {
        // Answers synchronously from the locally cached user, so the answer may lag a save whose
        // background refresh has not completed yet.
        ParseUser currentUser = ParseUser.getCurrentUser();
        boolean result = isPhoneNumberVerifiedWhenPublishOffer(currentUser);

        iPhoneVerification.isPhoneNumberVerified(result);
    }

    private boolean isPhoneNumberVerifiedWhenPublishOffer(ParseObject objectMobileVerified) {
        boolean result = false;
        // False when no user is signed in, and that check short-circuits before the null user is
        // dereferenced. Otherwise the result is true only for a present, non-empty phoneNumber
        // field.
        if (ParseUser.getCurrentUser() != null && objectMobileVerified.containsKey("phoneNumber")
                && !TextUtils.isEmpty(objectMobileVerified.getString("phoneNumber"))) {
            result = true;
        }
        return result;
    }

    @Override
    public void reset() {

    }

    @Override
    public void cancelAllRequests() {

    }

}

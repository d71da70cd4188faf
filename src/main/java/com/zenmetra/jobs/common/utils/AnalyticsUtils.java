package com.zenmetra.jobs.common.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.parse.ParseObject;
import com.parse.ParseUser;

/**
 * Sends the app's analytics events. The analytics services (Adjust, Google Analytics) are not part
 * of this build, so each event is written to the log.
 */
public class AnalyticsUtils {
    private static final String TAG = "AnalyticsUtils";
    private static final String CANDIDATE_PRESELECTED_SENT = "adjustCandidatePreselectedSent";

    /** The candidate-preselected event is sent once per install, the first time a preselection is shown. */
    public static void sendCandidatePreselectedAdjustEventIfNecessary(Context context) {
        StorageUtils storage = StorageUtils.getInstance();
        if (!storage.getPreferencesBoolean(context, CANDIDATE_PRESELECTED_SENT, false)) {
            Log.d(TAG, "adjust event: candidate preselected");
            storage.putPreferenceBoolean(context, CANDIDATE_PRESELECTED_SENT, true);
        }
    }

    public static void sendAnalyticsScreen(Activity activity, String screenName) {
        Log.d(TAG, "screen: " + screenName);
    }

    public static void sendAnalyticsVerifyPhoneEvent(Activity activity, String label) {
        Log.d(TAG, "verify phone: " + label);
    }

    public static void sendGoogleAnalyticsEvent(Activity activity, String category, String action, String label) {
        Log.d(TAG, "event: " + category + " / " + action + " / " + label);
    }

    public static void sendAnalyticsLogoutEvent(Activity activity) {
        Log.d(TAG, "log out");
    }

    public static void sendAnalyticsSignUpEventWithUser(ParseUser user) {
        Log.d(TAG, "sign up: " + user.getObjectId() + " (" + user.getString("type") + ")");
    }

    public static void sendGoogleAnalyticsCornerBotOptionPressed(Activity activity, String action) {
        Log.d(TAG, "corner bot option pressed: " + action);
    }

    public static void sendGoogleAnalyticsCornerBotMessageReceived(Activity activity, String type) {
        Log.d(TAG, "corner bot message received: " + type);
    }

    public static void sendGoogleAnalyticsApplicationAcceptedWithOject(Activity activity, ParseObject inscription) {
        Log.d(TAG, "application accepted: " + inscription.getObjectId());
    }

    public static void sendGoogleAnalyticsApplicationRefusedWithOject(Activity activity, ParseObject inscription) {
        Log.d(TAG, "application refused: " + inscription.getObjectId());
    }
}

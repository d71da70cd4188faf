/*
 * Static event methods that callers invoke with an activity or context. Each event method writes a
 * debug line under the tag "AnalyticsUtils" that names the event and its arguments, and no method
 * reads its activity parameter. One method also keeps state: it sets a flag in StorageUtils
 * preferences so that its event is logged only once.
 */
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
    /**
     * Preferences key of the once-only flag; renaming it makes every install log the event again.
     */
    private static final String CANDIDATE_PRESELECTED_SENT = "adjustCandidatePreselectedSent";

    /** The candidate-preselected event is sent once per install, the first time a preselection is shown. */
    public static void sendCandidatePreselectedAdjustEventIfNecessary(Context context) {
        StorageUtils storage = StorageUtils.getInstance();
        // Reads false when the flag was never written, e.g. on a fresh install.
        if (!storage.getPreferencesBoolean(context, CANDIDATE_PRESELECTED_SENT, false)) {
            Log.d(TAG, "adjust event: candidate preselected");
            // Set after logging, so a second call finds true and returns without logging.
            storage.putPreferenceBoolean(context, CANDIDATE_PRESELECTED_SENT, true);
        }
    }

    public static void sendAnalyticsScreen(Activity activity, String screenName) {
        // A null screen name is written as "null" by the string concatenation, as are the other
        // text arguments below.
        Log.d(TAG, "screen: " + screenName);
    }

    public static void sendGoogleAnalyticsNewOfferCreatedWithObject(Activity activity, String offerId) {
        Log.d(TAG, "offer created: " + offerId);
    }

    public static void sendGoogleAnalyticsFirstNewOfferCreatedWithObject(Activity activity, String offerId) {
        Log.d(TAG, "first offer created: " + offerId);
    }

    public static void sendGoogleAnalyticsLimitReachedOfferEvent(Activity activity) {
        Log.d(TAG, "offers limit reached");
    }

    public static void sendGoogleAnalyticsUpdateOfferCreatedWithObject(Activity activity, String offerId) {
        Log.d(TAG, "offer updated: " + offerId);
    }

    public static void sendAnalyticsVerifyPhoneEvent(Activity activity, String label) {
        Log.d(TAG, "verify phone: " + label);
    }

    public static void sendGoogleAnalyticsSectorSelectedEvent(Activity activity, String sectorNameEn) {
        Log.d(TAG, "sector selected: " + sectorNameEn);
    }

    public static void sendGoogleAnalyticsEvent(Activity activity, String category, String action, String label) {
        // Category, action and label are joined with " / ", e.g. "event: offers / create / ok".
        Log.d(TAG, "event: " + category + " / " + action + " / " + label);
    }

    public static void sendAnalyticsLogoutEvent(Activity activity) {
        Log.d(TAG, "log out");
    }

    public static void sendAnalyticsSignUpEventWithUser(ParseUser user) {
        // The user must not be null; its objectId and its "type" field go into the line.
        Log.d(TAG, "sign up: " + user.getObjectId() + " (" + user.getString("type") + ")");
    }

    public static void sendGoogleAnalyticsCornerBotOptionPressed(Activity activity, String action) {
        Log.d(TAG, "corner bot option pressed: " + action);
    }

    public static void sendGoogleAnalyticsCornerBotMessageReceived(Activity activity, String type) {
        Log.d(TAG, "corner bot message received: " + type);
    }

    public static void sendAnalyticsExperienceEvent(Activity activity, String category, String action) {
        // The label is left out here, while the four-argument overload appends it after another "
        // / ".
        Log.d(TAG, "experience: " + category + " / " + action);
    }

    public static void sendAnalyticsExperienceEvent(Activity activity, String category, String action, String label) {
        Log.d(TAG, "experience: " + category + " / " + action + " / " + label);
    }

    public static void sendAnalyticsWelcomeEvent(Activity activity, String action) {
        Log.d(TAG, "welcome: " + action);
    }

    public static void sendAnalyticsWelcomeEvent(Activity activity, String action, String label) {
        Log.d(TAG, "welcome: " + action + " / " + label);
    }

    public static void sendGoogleAnalyticsSignUpEventWithUser(Activity activity, ParseUser user) {
        // Unlike sendAnalyticsSignUpEventWithUser, this logs only the object id and not the type.
        Log.d(TAG, "sign up: " + user.getObjectId());
    }

    public static void sendGoogleAnalyticsApplicationAcceptedWithOject(Activity activity, ParseObject inscription) {
        // The inscription must not be null, and only its object id is logged; the refused event
        // works the same way.
        Log.d(TAG, "application accepted: " + inscription.getObjectId());
    }

    public static void sendGoogleAnalyticsApplicationRefusedWithOject(Activity activity, ParseObject inscription) {
        Log.d(TAG, "application refused: " + inscription.getObjectId());
    }
}

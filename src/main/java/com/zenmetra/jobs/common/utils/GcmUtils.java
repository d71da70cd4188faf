/*
 * Starts GCM registration and turns on push for a PubNub channel. registerNew builds a broadcast
 * receiver that only logs whether GcmIntentService has marked the token as sent, and stores it in
 * a static field. It then starts GcmIntentService if checkPlayServices finds Play Services
 * available. checkPlayServices shows a resolution dialog for errors the user can fix and returns
 * false for every non-success result. registerToPushChannel takes the device token from the
 * current Parse installation and enables push on the channel unless the user has switched
 * notifications off.
 */
package com.zenmetra.jobs.common.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.zenmetra.jobs.common.push.GcmIntentService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.parse.ParseInstallation;
import com.parse.ParseUser;
import com.pubnub.api.Callback;
import com.pubnub.api.Pubnub;
import com.pubnub.api.PubnubError;

/**
 * Class for Gcm device registration
 */
public class GcmUtils {


    /**
     * Request code given to the Play Services error dialog, used to identify its result in the
     * host activity.
     */
    static int PLAY_SERVICES_RESOLUTION_REQUEST = 101;
    /**
     * Replaced on each registerNew call by the receiver built there.
     */
    public static BroadcastReceiver mRegistrationBroadcastReceiver;

    public static void registerNew(Context mContext) {
        Log.v("", "GcmUtils, in registerNew");

        mRegistrationBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                SharedPreferences sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(context);
                // Reads the default shared preferences rather than StorageUtils' "jobsPreferences"
                // file, and gives false when the key is absent.
                boolean sentToken = sharedPreferences.getBoolean(GcmIntentService
                        .SENT_TOKEN_TO_SERVER, false);
                if (sentToken) {
                    Log.v("", "REG_TOKEN PRESENT");
                } else {
                    Log.v("", "REG_TOKEN ABSENT");
                }
            }
        };
        // Check device for Play Services APK. If check succeeds, proceed with GCM registration.
        if (checkPlayServices(mContext)) {
            Log.v("", "GcmUtils, before startService");
            Intent intent = new Intent(mContext, GcmIntentService.class);
            mContext.startService(intent);
        }

    }


    public static boolean checkPlayServices(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                // Precondition: the context must be an Activity when the error is user-resolvable,
                // or this cast throws ClassCastException.
                googleAPI.getErrorDialog((Activity) context, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i("", "This device is not supported.");
            }
            // Returned both after showing the dialog and for an unsupported device, so registerNew
            // starts no service in either case.
            return false;
        }
        return true;
    }


    /**
     * Register device to the pubnub channelId
     */
    public static void registerToPushChannel(String channelid, Pubnub pubnubInstance) {

        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        String deviceToken = installation.getString("deviceToken");

        // If the installation holds no token, nothing is registered and no callback runs.
        if (deviceToken != null) {
            // Defaults to enabled, and only a stored "notificationsEnabled" value can turn it off;
            // a current user must exist because getCurrentUser() is dereferenced.
            boolean notificationsEnabled = true;
            if (ParseUser.getCurrentUser().containsKey("notificationsEnabled")) {
                notificationsEnabled = ParseUser.getCurrentUser().getBoolean("notificationsEnabled");
            }
            if (notificationsEnabled) {
                pubnubInstance.enablePushNotificationsOnChannel(channelid, deviceToken, new Callback() {

                    @Override
                    public void successCallback(String channel, Object response) {
                        // Both outcomes are only logged and are not reported back to the caller.
                        Log.v("", "PUBNUB SUCCESSFULLY REGISTERED TO PUSH");
                    }

                    @Override
                    public void errorCallback(String channel, PubnubError error) {
                        Log.v("", "PUBNUB ERROR REGISTERING TO PUSH");
                    }
                });
            }
        }
    }
}

/*
 * Hands the device's push token to PubNub and Appboy on the IntentService worker thread.
 * onHandleIntent reads the token from the Parse installation's "deviceToken" field and records
 * success or failure in the default shared preferences. It passes the token to
 * sendRegistrationToServer and to Appboy, then sends the REGISTRATION_COMPLETE local broadcast in
 * every case. sendRegistrationToServer uses the Pubnub client built with each instance, whose keys
 * and origin come from the PubNubService singleton. It enables or disables push on a channel named
 * after the current Parse user's objectId.
 */
package com.zenmetra.jobs.common.push;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;

import com.appboy.Appboy;
import com.zenmetra.jobs.common.push.services.PubNubService;
import com.google.android.gms.iid.InstanceID;
import com.parse.ParseInstallation;
import com.parse.ParseUser;
import com.pubnub.api.Callback;
import com.pubnub.api.Pubnub;
import com.pubnub.api.PubnubError;

public class GcmIntentService extends IntentService {

    /**
     * Preference key, set to true once the token has been read and handed on, and to false when
     * any step in onHandleIntent throws.
     */
    public static String SENT_TOKEN_TO_SERVER = "SENT_TOKEN_TO_SERVER";
    public static String REG_TOKEN = "REG_TOKEN";
    /**
     * Action of the local broadcast that ends every onHandleIntent, whether or not the token steps
     * succeeded.
     */
    public static final String REGISTRATION_COMPLETE = "registrationComplete";

    /**
     * Built when the service instance is created, so PubNubService must already hold its keys by
     * then.
     */
    Pubnub pubnub = new Pubnub(PubNubService.getInstance().getPubKey(),
            PubNubService.getInstance().getSubKey());

    {
        // Java runs initializers in textual order, so the pubnub field above already holds the
        // client when PubNubService sets its origin here.
        PubNubService.getInstance().setOrigin(pubnub);
    }

    public GcmIntentService() {
        super("GcmIntentService");
        Log.v("", "Constructor GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Log.v("", "GcmIntentService, in HandleIntent");

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this);
        InstanceID.getInstance(this);

        String token;
        try {
            token = ParseInstallation.getCurrentInstallation().getString("deviceToken");

            Log.i("", "GCM Registration Token: " + token);

            // The flag is written before PubNub is called. PubNub reports its outcome later
            // through the callbacks, which only log and leave the flag as it is.
            sharedPreferences.edit().putBoolean(SENT_TOKEN_TO_SERVER, true).apply();
            sendRegistrationToServer(token);
            Appboy.getInstance(this).registerAppboyPushMessages(token);
        } catch (Exception e) {
            // Any exception from reading the token, PubNub or Appboy lands here. Steps that
            // already ran are not undone, and the broadcast below still goes out.
            Log.d("", "Failed to complete token refresh", e);
            sharedPreferences.edit().putBoolean(SENT_TOKEN_TO_SERVER, false).apply();
        }

        Intent registrationComplete = new Intent(REGISTRATION_COMPLETE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    private void sendRegistrationToServer(String token) {

        PreferenceManager.getDefaultSharedPreferences(this);

        // With no logged-in Parse user nothing is sent. Push is disabled only when the user has a
        // notificationsEnabled key set to false; if the key is missing or true, push is enabled,
        // so a new user without the key gets push.
        if(ParseUser.getCurrentUser() != null)
        {
            // Disable push notifications with Pubnub
            if ((ParseUser.getCurrentUser().containsKey("notificationsEnabled")) && !ParseUser
                    .getCurrentUser().getBoolean("notificationsEnabled"))
                pubnub.disablePushNotificationsOnChannel(ParseUser.getCurrentUser().getObjectId(), token, new Callback() {
                    @Override
                    public void successCallback(String channel, Object response) {
                        Log.v("", "PUBNUB SUCCESSFULLY UNREGISTERED TO PUSH");
                    }

                    @Override
                    public void errorCallback(String channel, PubnubError error) {
                        Log.v("", "PUBNUB ERROR UNREGISTERING TO PUSH");
                    }
                });
            else

                // Enable push notifications with Pubnub on the user's channel
                pubnub.enablePushNotificationsOnChannel
                        (ParseUser.getCurrentUser().getObjectId(), token, new Callback() {
                            @Override
                            public void successCallback(String channel, Object response) {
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

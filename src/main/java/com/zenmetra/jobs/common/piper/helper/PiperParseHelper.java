package com.zenmetra.jobs.common.piper.helper;

import android.util.Log;

/**
 * Sends the app's events to Piper, the tracking service. It is not part of this build, so each
 * event is written to the log.
 */
public class PiperParseHelper {
    private static final String TAG = "Piper";
    private static final PiperParseHelper INSTANCE = new PiperParseHelper();

    public static PiperParseHelper getInstance() {
        return INSTANCE;
    }

    public void sendAppLogoutEvent(String userId) {
        Log.d(TAG, "appLogout user=" + userId);
    }
}

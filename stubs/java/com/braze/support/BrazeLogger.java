// Stand-in for the Braze SDK's logger (not served here; a marketing service that is not rebuilt): logs to Logcat.
package com.braze.support;

import android.util.Log;

public class BrazeLogger {

    public static String getBrazeLogTag(Class<?> type) {
        return "Braze " + type.getSimpleName();
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }
}

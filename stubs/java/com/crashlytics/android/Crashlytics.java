// Stands in for Fabric Crashlytics (com.crashlytics.android, not served): logs what the app reports.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", throwable);
    }
}

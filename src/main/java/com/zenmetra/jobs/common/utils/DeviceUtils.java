/*
 * Small device helpers: converting dp to pixels with the display density, reading the screen
 * width, checking connectivity and reading the default locale.
 */
package com.zenmetra.jobs.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;

public class DeviceUtils {

    public static float dpToPx(Context context, float dp) {
        // Scales by the display density, e.g. 16 dp at density 2.0 gives 32.0 px; the float is not
        // rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidthPx(Context context) {
        // The current display width, which changes when the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Whether the device has a network connection. */
    public static boolean verifyConnection(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Null when no network is active, which counts as no connection.
        return network != null && network.isConnected();
    }

    /** The device's country code (e.g. "ES"). */
    public static String getLocaleCountry() {
        // An empty string when the default locale has no country.
        return java.util.Locale.getDefault().getCountry();
    }

    /** The device's language and country (e.g. "es_ES"). */
    public static String getLongLocale() {
        return java.util.Locale.getDefault().toString();
    }
}

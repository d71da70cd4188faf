package com.zenmetra.jobs.common.utils;

import android.content.Context;

import com.parse.ParseGeoPoint;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.AppStateChangeMonitor;
import com.zenmetra.jobs.common.dialog.report.ReportCandidateDialog;
import com.zenmetra.jobs.common.model.user.User;

public class Utils {

    /** Whether a screen of the app is shown (the app is in the foreground). */
    public static boolean isActivityVisible() {
        return AppStateChangeMonitor.getInstance().isForeground();
    }

    /** Whether the point is missing, or is the (0, 0) that an unset location is saved as. */
    public static boolean isGeoPointNull(ParseGeoPoint geoPoint) {
        // A real place at exactly (0, 0) is also treated as missing.
        return geoPoint == null || (geoPoint.getLatitude() == 0 && geoPoint.getLongitude() == 0);
    }

    /** How long ago, from a number of minutes: "just now", minutes, hours, "yesterday" or days. */
    public static String howLongAgo(float minutes, Context context) {
        // The fraction is dropped: 59.9 minutes reads as 59.
        int wholeMinutes = (int) minutes;
        if (wholeMinutes < 1) {
            return context.getString(R.string.time_ago_now);
        }
        if (wholeMinutes < 60) {
            return context.getString(R.string.time_ago_minutes, wholeMinutes);
        }
        // Example: 150 minutes gives 2 hours. 1500 minutes gives 25 hours, which is 1 day and
        // shows "yesterday".
        int hours = wholeMinutes / 60;
        if (hours < 24) {
            return context.getString(R.string.time_ago_hours, hours);
        }
        int days = hours / 24;
        // Any 24 to 47 hours reads "yesterday", whatever the calendar day.
        return days == 1 ? context.getString(R.string.yesterday) : context.getString(R.string.time_ago_days, days);
    }

    /** Reports a user: the report options, the picked one sent with the user's id. */
    public static void reportUser(Context context, User user) {
        new ReportCandidateDialog(context, user.getObjectId()).show();
    }
}

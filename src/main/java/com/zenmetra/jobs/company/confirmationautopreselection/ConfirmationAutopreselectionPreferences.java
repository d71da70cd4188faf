package com.zenmetra.jobs.company.confirmationautopreselection;

import android.content.Context;

import com.parse.ParseUser;
import com.zenmetra.jobs.common.sharedpref.StorageManager;

/**
 * Whether the company's plan preselects a candidate whom it chats with, and whether the company has seen and accepted
 * the notice of it; kept per user in the preferences.
 */
public class ConfirmationAutopreselectionPreferences {
    private static final String PLAN_PRESELECTION = "haveCompanyPlanPreselection";
    private static final String ACCEPTED = "wasShowAndAcceptedPopUpConfirmationAutopreselection";

    public static boolean haveCompanyPlanPreselection(Context context) {
        // The key ends with the user's id, so each user on the device has a separate flag. A key
        // that was never written reads as false.
        return new StorageManager(context).getBoolean(PLAN_PRESELECTION + userId(), false);
    }

    public static boolean wasShowAndAcceptedPopUpConfirmationAutopreselection(Context context) {
        // Uses the same per-user key scheme. It stays false until it is stored for this user.
        return new StorageManager(context).getBoolean(ACCEPTED + userId(), false);
    }

    private static String userId() {
        return ParseUser.getCurrentUser() != null ? ParseUser.getCurrentUser().getObjectId() : "";
    }
}

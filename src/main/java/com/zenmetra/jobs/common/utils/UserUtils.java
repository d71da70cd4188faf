package com.zenmetra.jobs.common.utils;

import android.content.Context;

/**
 * What the app knows of the user who is logged in; the type is the "typeOfUser" preference.
 */
public class UserUtils {

    public enum UserType {
        COMPANY("company"), CANDIDATE("candidate");

        private final String preferenceValue;

        UserType(String preferenceValue) {
            this.preferenceValue = preferenceValue;
        }
    }

    private static UserUtils instance;

    public static UserUtils getInstance() {
        if (instance == null) {
            instance = new UserUtils();
        }
        return instance;
    }

    /** The stored user type ("company" or "candidate"); empty when nobody is logged in. */
    public static String getCurrentUserTypeAsString(Context context) {
        return StorageUtils.getInstance().getPreferencesString(context, "typeOfUser", "");
    }

    public static boolean isCurrentUserOfType(Context context, UserType userType) {
        return userType.preferenceValue.equals(StorageUtils.getInstance().getPreferencesString(context, "typeOfUser", "notype"));
    }
}

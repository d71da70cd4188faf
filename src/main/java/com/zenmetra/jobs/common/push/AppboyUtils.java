/*
 * Pushes notification and email subscription states, and profile fields, into the current Braze
 * user. Every setter first fetches Appboy.getInstance(context).getCurrentUser() and writes nothing
 * when that user is null. The profile setters also need a Parse user. The boolean and no-argument
 * forms only choose a SubscriptionType and delegate to the typed setters. The class keeps no state
 * between calls, so the methods may be called in any order.
 */
package com.zenmetra.jobs.common.push;

import android.content.Context;

import com.appboy.Appboy;
import com.appboy.AppboyUser;
import com.appboy.enums.NotificationSubscriptionType;
import com.parse.ParseUser;

/**
 * Keeps the Braze (Appboy) profile of the current user in step with the app.
 */
public class AppboyUtils {

    /**
     * The constant names must equal NotificationSubscriptionType's names, because the setters map
     * one to the other with valueOf(type.name()); a constant with no match throws
     * IllegalArgumentException.
     */
    public enum SubscriptionType {
        OPTED_IN, SUBSCRIBED, UNSUBSCRIBED
    }

    public static void setAppboyNotificationsSubscriptionEnabled(Context context, SubscriptionType type) {
        AppboyUser user = Appboy.getInstance(context).getCurrentUser();
        if (user != null) {
            // The type crosses to the Braze enum by name, e.g. OPTED_IN becomes
            // NotificationSubscriptionType.OPTED_IN.
            user.setPushNotificationSubscriptionType(NotificationSubscriptionType.valueOf(type.name()));
        }
    }

    public static void setAppboyNotificationsEnabled(Context context, boolean enabled) {
        // true maps to OPTED_IN and false to UNSUBSCRIBED; SUBSCRIBED can only be set through the
        // typed setter.
        setAppboyNotificationsSubscriptionEnabled(context, enabled ? SubscriptionType.OPTED_IN : SubscriptionType.UNSUBSCRIBED);
    }

    public static void setAppboyEmailSubscriptionEnabled(Context context, SubscriptionType type) {
        AppboyUser user = Appboy.getInstance(context).getCurrentUser();
        if (user != null) {
            user.setEmailNotificationSubscriptionType(NotificationSubscriptionType.valueOf(type.name()));
        }
    }

    public static void setAppboyEmailSubscriptionEnabled(Context context) {
        setAppboyEmailSubscriptionEnabled(context, SubscriptionType.OPTED_IN);
    }

    public static void setAppboyEmailSubscriptionDisabled(Context context) {
        setAppboyEmailSubscriptionEnabled(context, SubscriptionType.UNSUBSCRIBED);
    }

    /** Hands the logged-in user's names and email to the marketing profile. */
    public static void setAppboyUserParams(Context context) {
        AppboyUser user = Appboy.getInstance(context).getCurrentUser();
        ParseUser parseUser = ParseUser.getCurrentUser();
        // Both users must exist; if either is null, no field is written.
        if (user != null && parseUser != null) {
            user.setFirstName(parseUser.getString("firstName"));
            user.setLastName(parseUser.getString("lastName"));
            user.setEmail(parseUser.getEmail());
        }
    }

    /** Hands the signed-up user's names and email to the marketing profile. */
    public static void setAppboyDataForSignup(Context context, ParseUser parseUser) {
        // Unlike setAppboyUserParams, the Parse user is passed in, so a user who has just signed
        // up can be written directly.
        AppboyUser user = Appboy.getInstance(context).getCurrentUser();
        if (user != null && parseUser != null) {
            user.setFirstName(parseUser.getString("firstName"));
            user.setLastName(parseUser.getString("lastName"));
            user.setEmail(parseUser.getEmail());
        }
    }

    public static void setAppboyDataForSignup(Context context) {
        setAppboyDataForSignup(context, ParseUser.getCurrentUser());
    }

    /** The marketing profile takes the completed profile's names and email. */
    public static void setAppboyProfileCompletion(Context context) {
        // Completing the profile writes the same three fields, so it reuses setAppboyUserParams.
        setAppboyUserParams(context);
    }
}

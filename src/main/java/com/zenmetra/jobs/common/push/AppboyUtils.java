package com.zenmetra.jobs.common.push;

import android.content.Context;

import com.appboy.Appboy;
import com.appboy.AppboyUser;
import com.appboy.enums.NotificationSubscriptionType;

/**
 * Keeps the Braze (Appboy) profile of the current user in step with the app.
 */
public class AppboyUtils {

    public enum SubscriptionType {
        OPTED_IN, SUBSCRIBED, UNSUBSCRIBED
    }

    public static void setAppboyNotificationsSubscriptionEnabled(Context context, SubscriptionType type) {
        AppboyUser user = Appboy.getInstance(context).getCurrentUser();
        if (user != null) {
            user.setPushNotificationSubscriptionType(NotificationSubscriptionType.valueOf(type.name()));
        }
    }

    public static void setAppboyNotificationsEnabled(Context context, boolean enabled) {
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
}

// Stand-in for the Braze/Appboy marketing SDK's user profile (not served here, a service that is not rebuilt): the
// calls the app makes, doing nothing.
package com.appboy;

import com.appboy.enums.NotificationSubscriptionType;

public class AppboyUser {
    String userId;

    public String getUserId() {
        return userId;
    }

    public boolean setPushNotificationSubscriptionType(NotificationSubscriptionType type) {
        return true;
    }

    public boolean setEmailNotificationSubscriptionType(NotificationSubscriptionType type) {
        return true;
    }

    public boolean setFirstName(String firstName) {
        return true;
    }

    public boolean setLastName(String lastName) {
        return true;
    }

    public boolean setEmail(String email) {
        return true;
    }
}

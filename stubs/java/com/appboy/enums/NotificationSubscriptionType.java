// Stand-in for the Braze/Appboy marketing SDK's subscription states (not served here, a service that is not rebuilt).
package com.appboy.enums;

public enum NotificationSubscriptionType {
    OPTED_IN, SUBSCRIBED, UNSUBSCRIBED
}

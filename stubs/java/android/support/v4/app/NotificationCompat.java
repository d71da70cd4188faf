// Stand-in for the old support library's NotificationCompat (com.android.support:support-compat), whose types the
// served Parse SDK's push receiver names (the served support AAR's resources clash with androidx.core's in aapt). Only
// the types, so that the receiver loads: the app never lets Parse build a notification (NotificationReceiver's
// onPushReceive is empty; the app's own push code builds them with androidx.core).
package android.support.v4.app;

public class NotificationCompat {

    /**
     * Empty here, unlike the support library's Builder, which builds notifications.
     */
    public static class Builder {
    }

    public abstract static class Style {
    }

    public static class BigTextStyle extends Style {
    }
}

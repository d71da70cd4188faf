package com.zenmetra.jobs.candidate.notifications;

import com.zenmetra.jobs.common.model.notification.CJNotification;

import java.util.ArrayList;

/**
 * The logged-in user's data and notifications for the tray.
 */
public interface UserNotificationsInteractor {

    /**
     * Each load, the first page or a later one, ends in exactly one of these.
     */
    interface OnGetNotifications {
        /** The notifications loaded so far, how many there are in all and how many are unread. */
        void onGetNotificationsSuccess(ArrayList<CJNotification> notifications, int totalResult, int newsNotifications);

        void onGetNotificationsError(String messageError);
    }

    /**
     * Both the name and the picture URL are read from the current user.
     */
    String getUserName();

    String getUserPictureUrl();

    /** The first page of the notifications since the date (millis). */
    void getUserNotifications(OnGetNotifications listener, long since);

    /** The next page. */
    void getMoreUserNotifications(OnGetNotifications listener);

    /**
     * Marks the notification read and tells the backend it was opened.
     */
    void sendNotificationOpenedEvent(CJNotification notification);
}

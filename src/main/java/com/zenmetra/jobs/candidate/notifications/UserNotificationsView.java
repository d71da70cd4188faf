package com.zenmetra.jobs.candidate.notifications;

import com.zenmetra.jobs.base.BaseView;
import com.zenmetra.jobs.common.model.notification.CJNotification;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The notifications tray as its presenter drives it.
 */
public interface UserNotificationsView extends BaseView {

    void setUpUserPictureWithProfileCompletion(String userName, String userPictureUrl);

    void navigateToProfile();

    /**
     * newsNotifications is the count of unread notifications.
     */
    void updateBadgeNumber(int newsNotifications);

    /** Shows the notifications loaded so far. */
    void showUserNotifications(ArrayList<CJNotification> notifications);

    /**
     * Hides the progress shown while the next page loads.
     */
    void hideMoreProgress();

    /** No page is being loaded any more: scrolling to the end may load the next one. */
    void notLoadingMore();

    void handleServiceError(String message);

    /**
     * Every extra is a String and goes into the intent under its key.
     */
    void redirectToDetail(Class<?> screen, HashMap<String, String> extras);
}

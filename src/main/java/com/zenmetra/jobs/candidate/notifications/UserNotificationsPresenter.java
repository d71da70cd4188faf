/*
 * Declares the calls UserNotificationsFragment makes: user data and the first page from loadData,
 * the next page when the list reaches its end, and the tapped notification.
 */
package com.zenmetra.jobs.candidate.notifications;

import com.zenmetra.jobs.base.BasePresenter;
import com.zenmetra.jobs.common.model.notification.CJNotification;

/**
 * What the notifications tray asks of its presenter.
 */
public abstract class UserNotificationsPresenter extends BasePresenter {

    public abstract void getUserData();

    public abstract void getUserNotifications();

    public abstract void getMoreUserNotifications();

    public abstract void onUserPictureClicked();

    public abstract void onNotificationClicked(CJNotification notification);
}

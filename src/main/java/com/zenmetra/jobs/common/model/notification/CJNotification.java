package com.zenmetra.jobs.common.model.notification;

import com.zenmetra.jobs.candidate.notifications.NotificationType;

/**
 * A notification of the user's tray.
 */
public abstract class CJNotification {

    public abstract String getObjectId();

    public abstract String getTitle();

    public abstract String getMessage();

    public abstract String getThumbnail();

    /** When it was made (millis). */
    public abstract Long getDate();

    /**
     * Boxed, so other implementations may return null. CJNotificationCustom never does.
     */
    public abstract Boolean getRead();

    /**
     * Takes a primitive, so read can't be set back to unknown.
     */
    public abstract void setRead(boolean read);

    /** Null for a type that the app does not know. */
    public abstract NotificationType getNotificationType();

    /** What it is about (an offer, a channel), or null. */
    public abstract CJNotificationCustom.Object getObject();
}

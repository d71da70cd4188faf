/*
 * Pages through the getUserNotifications cloud function. Each request sets skip to the number of
 * rows already held and limit to PAGE_SIZE, appends the page to loaded and answers with a copy of
 * the whole list. getUserNotifications resets the date and the list, while
 * getMoreUserNotifications continues with the same date. The name and picture come straight from
 * the current Parse user.
 */
package com.zenmetra.jobs.candidate.notifications;

import com.parse.ParseCloud;
import com.parse.ParseUser;
import com.zenmetra.jobs.common.model.notification.CJNotification;
import com.zenmetra.jobs.common.model.notification.CJNotificationCustom;
import com.zenmetra.jobs.common.query.CloudQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tray's notifications from the backend (getUserNotifications), a page at a time, kept together.
 */
public class UserNotificationsInteractorImpl implements UserNotificationsInteractor {

    /**
     * Rows asked for in each request. A full page also moves the next skip on by this amount.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Shared by all pages. Its size is the next skip, so it must hold exactly the rows received so
     * far.
     */
    private final ArrayList<CJNotification> loaded = new ArrayList<>();
    private long since;

    @Override
    public String getUserName() {
        // Needs a logged-in Parse user. With none, getCurrentUser gives null and this line throws.
        return ParseUser.getCurrentUser().getString("name");
    }

    @Override
    public String getUserPictureUrl() {
        return ParseUser.getCurrentUser().getString("profilePictureURL");
    }

    @Override
    public void getUserNotifications(OnGetNotifications listener, long since) {
        this.since = since;
        // Clearing puts skip back at 0, so the next request fetches the first page.
        loaded.clear();
        load(listener);
    }

    @Override
    public void getMoreUserNotifications(OnGetNotifications listener) {
        load(listener);
    }

    private void load(OnGetNotifications listener) {
        // After two full pages, loaded holds 20, so the next call sends skip 20 and limit 10 with
        // the same since.
        new CloudQuery("getUserNotifications").addParam("since", since).addParam("skip", loaded.size())
                .addParam("limit", PAGE_SIZE).<Map<String, Object>>execute((result, e) -> {
                    if (e != null) {
                        listener.onGetNotificationsError(e.getMessage());
                        return;
                    }
                    // Rows are appended in the order the backend sends them.
                    for (Object row : (List<?>) result.get("notifications")) {
                        loaded.add(new CJNotificationCustom((Map<String, Object>) row));
                    }
                    // A copy is passed, so later pages can't change the list the listener already
                    // holds. total and news are read as Numbers.
                    listener.onGetNotificationsSuccess(new ArrayList<>(loaded), ((Number) result.get("total")).intValue(),
                            ((Number) result.get("news")).intValue());
                });
    }

    @Override
    public void sendNotificationOpenedEvent(CJNotification notification) {
        // The notification is marked read locally at once, without waiting for the backend.
        notification.setRead(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("notificationId", notification.getObjectId());
        // No callback is given, so the outcome of this call is not seen here.
        ParseCloud.callFunctionInBackground("notificationOpened", params);
    }
}

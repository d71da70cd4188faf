package com.zenmetra.jobs.candidate.network.service;

import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;

import java.util.HashMap;

/**
 * The logged-in user's account on the backend.
 */
public class UserService {
    private static UserService instance;

    public static synchronized UserService getInstance() {
        if (instance == null) {
            instance = new UserService();
        }
        return instance;
    }

    /** Turns the user's emails off when they are on, and on when they are off; the callback gets the new state (a Boolean). */
    public void toggleEmailNotifications(ServiceCallback callback) {
        ParseCloud.callFunctionInBackground("toggleEmailNotifications", new HashMap<String, Object>(),
                (FunctionCallback<Boolean>) (enabled, e) -> {
                    if (e != null) {
                        callback.onServiceError(e.getCode(), e.getMessage());
                    } else {
                        callback.onServiceResult(enabled);
                    }
                });
    }

    /** The user's id on the marketing service (Braze); the callback gets it as a String. */
    public void getAppboyUserId(ServiceCallbackTyped<String> callback) {
        ParseCloud.callFunctionInBackground("getAppboyUserId", new HashMap<String, Object>(),
                (FunctionCallback<String>) (userId, e) -> {
                    if (e != null) {
                        callback.onServiceError(e.getCode(), e.getMessage());
                    } else {
                        callback.onServiceResult(userId);
                    }
                });
    }

    /** Forgets what the service keeps of the user, who logs out. */
    public void clear() {
        instance = null;
    }
}

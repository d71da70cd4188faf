package com.zenmetra.jobs.candidate.network.service;

import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseRole;
import com.parse.ParseUser;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;

import android.content.Context;

import java.util.HashMap;

/**
 * The logged-in user's account on the backend.
 */
public class UserService {
    private static UserService instance;
    /**
     * This stays false until syncUserForRole succeeds. Until then, isAdmin's false cannot tell
     * "not admin" from "not read yet".
     */
    private boolean userSync;
    private boolean admin;

    public static synchronized UserService getInstance() {
        if (instance == null) {
            instance = new UserService();
        }
        return instance;
    }

    /** Turns the user's emails off when they are on, and on when they are off; the callback gets the new state (a Boolean). */
    public void toggleEmailNotifications(ServiceCallback callback) {
        // The new state is decided on the backend; no parameters are sent.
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

    /** Whether the user's role was read (syncUserForRole). */
    public boolean isUserSync() {
        return userSync;
    }

    public boolean isAdmin() {
        return admin;
    }

    /** Reads whether the logged-in user is among the users of the role "admin"; the callback gets that (a Boolean). */
    public void syncUserForRole(Context context, ServiceCallback callback) {
        // This counts the roles named "admin" whose users include the current user. Any count
        // above 0 makes the user an admin.
        ParseRole.getQuery().whereEqualTo("name", "admin").whereEqualTo("users", ParseUser.getCurrentUser())
                .countInBackground((count, e) -> {
                    if (e != null) {
                        callback.onServiceError(e.getCode(), e.getMessage());
                    } else {
                        // Both flags are set only on success. An error leaves them as they were.
                        userSync = true;
                        admin = count > 0;
                        callback.onServiceResult(admin);
                    }
                });
    }

    /** An admin enables a disabled user or disables an enabled one; the callback gets the new state (a Boolean). */
    public void toggleUserStatus(String userId, ServiceCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        ParseCloud.callFunctionInBackground("toggleUserStatus", params, (FunctionCallback<Boolean>) (enabled, e) -> {
            if (e != null) {
                callback.onServiceError(e.getCode(), e.getMessage());
            } else {
                callback.onServiceResult(enabled);
            }
        });
    }

    /** Forgets what the service keeps of the user, who logs out. */
    public void clear() {
        // The next getInstance starts a new service with userSync and admin both false.
        instance = null;
    }
}

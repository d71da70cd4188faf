package com.zenmetra.jobs.common.currentuser;

import com.parse.FunctionCallback;
import com.parse.ParseUser;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.query.CloudQuery;
import com.zenmetra.jobs.common.sharedpref.StorageManager;

/**
 * Facts about the logged-in user, and the flag that asks for the user to be fetched again.
 */
public class CurrentUserService {
    private static final String REFETCH_CURRENT_USER = "refetchCurrentUser";
    private static final CurrentUserService INSTANCE = new CurrentUserService();

    public static CurrentUserService getInstance() {
        return INSTANCE;
    }

    /**
     * The constructor is private, so getInstance is the only way in.
     */
    private CurrentUserService() {
    }

    public boolean isUserLoggedIn() {
        ParseUser user = ParseUser.getCurrentUser();
        // A cached user who is not authenticated counts as logged out.
        return user != null && user.isAuthenticated();
    }

    /** The id of the logged-in user, or null when nobody is logged in. */
    public String getCurrentUserId() {
        ParseUser user = ParseUser.getCurrentUser();
        return user != null ? user.getObjectId() : null;
    }

    public static void setRefetchCurrentUserFlag(StorageManager storageManager) {
        // The flag is stored as true. Clearing it deletes the key rather than storing false.
        storageManager.putBoolean(REFETCH_CURRENT_USER, true);
    }

    public static void deleteRefetchCurrentUserFlag(StorageManager storageManager) {
        storageManager.deleteValue(REFETCH_CURRENT_USER);
    }

    /** Gives the logged-in user a new email, not verified yet; the server answers 701 when another user has it. */
    public void updateEmail(String email, ServiceCallbackTyped<Object> callback) {
        // The callback must not be null here, unlike in ChatService. The server's codes, such as
        // 701, pass through unchanged.
        new CloudQuery("updateEmail").addParam("email", email).execute((FunctionCallback<Object>) (result, e) -> {
            if (e == null) {
                callback.onServiceResult(result);
            } else {
                callback.onServiceError(e.getCode(), e.getMessage());
            }
        });
    }

    /** Asks the server to send the verification mail again to the logged-in user's unverified email. */
    public void resendVerificationEmail(ServiceCallback callback) {
        new CloudQuery("resendVerificationEmail").execute((FunctionCallback<Object>) (result, e) -> {
            if (e == null) {
                callback.onServiceResult(result);
            } else {
                callback.onServiceError(e.getCode(), e.getMessage());
            }
        });
    }
}

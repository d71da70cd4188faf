package com.zenmetra.jobs.common.currentuser;

import com.parse.ParseUser;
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

    private CurrentUserService() {
    }

    public boolean isUserLoggedIn() {
        ParseUser user = ParseUser.getCurrentUser();
        return user != null && user.isAuthenticated();
    }

    public static void setRefetchCurrentUserFlag(StorageManager storageManager) {
        storageManager.putBoolean(REFETCH_CURRENT_USER, true);
    }

    public static void deleteRefetchCurrentUserFlag(StorageManager storageManager) {
        storageManager.deleteValue(REFETCH_CURRENT_USER);
    }
}

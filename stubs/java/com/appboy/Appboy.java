// Stand-in for the Braze/Appboy marketing SDK (not served here, a service that is not rebuilt): the calls the app
// makes, doing nothing.
package com.appboy;

import android.app.Activity;
import android.content.Context;

public class Appboy {
    private static final Appboy INSTANCE = new Appboy();
    private final AppboyUser currentUser = new AppboyUser();

    public static Appboy getInstance(Context context) {
        return INSTANCE;
    }

    public void openSession(Activity activity) {
    }

    public void closeSession(Activity activity) {
    }

    public void registerAppboyPushMessages(String registrationId) {
    }

    /**
     * Only records the id; nothing is sent.
     */
    public void changeUser(String userId) {
        currentUser.userId = userId;
    }

    public AppboyUser getCurrentUser() {
        return currentUser;
    }
}

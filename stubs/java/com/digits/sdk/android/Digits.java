// Stand-in for Digits (Twitter/Fabric's SMS sign-in kit), a sign-in service that is not rebuilt: nobody is ever
// signed in; authenticate answers the config's callback with a failure.
package com.digits.sdk.android;

public class Digits {
    private static final SessionManager SESSION_MANAGER = new SessionManager();

    public static SessionManager getSessionManager() {
        return SESSION_MANAGER;
    }

    public static void authenticate(DigitsAuthConfig config) {
        config.authCallback.failure(new DigitsException("Not signed in"));
    }

    /** The signed-in session, of which there is none. */
    public static class SessionManager {
        public void clearActiveSession() {
        }
    }
}

// Stand-in for Parse's Facebook sign-in utilities: Facebook sign-in is a service that is not rebuilt here.
// Nobody is signed in with Facebook, so every sign-in ends as a closed Facebook dialog does: no user, no error.
package com.parse.facebook;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.parse.LogInCallback;

import java.util.Collection;

public final class ParseFacebookUtils {
    private ParseFacebookUtils() {
    }

    /**
     * Activity and permissions go unused.
     */
    public static void logInWithReadPermissionsInBackground(Activity activity, Collection<String> permissions, LogInCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.done(null, null));
    }
}

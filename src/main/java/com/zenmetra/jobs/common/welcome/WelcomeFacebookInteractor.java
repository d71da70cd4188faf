/*
 * Starts a Facebook sign-in and reports its outcome through the callback.
 */
package com.zenmetra.jobs.common.welcome;

import android.content.Context;

public interface WelcomeFacebookInteractor {
    void doFacebookLogin(Context context, IFacebookLoginCallback callback);
}

/*
 * Reports a Facebook login's result: an error code and message, or the logged-in or new ParseUser.
 */
package com.zenmetra.jobs.common.welcome;

import androidx.annotation.NonNull;

import com.parse.ParseUser;

public interface IFacebookLoginCallback {
    void onLoginError(int errorCode, String errorMessage);

    void onLoginSuccess(@NonNull ParseUser user);

    void onSignupSuccess(@NonNull ParseUser user);
}

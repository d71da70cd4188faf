package com.zenmetra.jobs.common.welcome;

import android.app.Activity;
import android.content.Context;

import com.parse.ParseException;
import com.parse.facebook.ParseFacebookUtils;
import com.zenmetra.jobs.R;

import java.util.Arrays;

/**
 * Facebook sign-in through Parse: a user who is new to the backend has signed up, any other has
 * logged in; a sign-in that gives no user (the Facebook dialog closed) is an error.
 */
public class WelcomeFacebookInteractorImpl implements WelcomeFacebookInteractor {

    @Override
    public void doFacebookLogin(Context context, IFacebookLoginCallback callback) {
        // A context that is not an Activity throws ClassCastException here. The grant asks for the
        // public profile and the email.
        ParseFacebookUtils.logInWithReadPermissionsInBackground((Activity) context, Arrays.asList("public_profile", "email"),
                (user, e) -> {
                    if (e != null) {
                        callback.onLoginError(e.getCode(), e.getMessage());
                    } else if (user == null) {
                        // If no user and no error come back, the case still goes through the error
                        // path, under Parse's OBJECT_NOT_FOUND code with a readable message.
                        callback.onLoginError(ParseException.OBJECT_NOT_FOUND, context.getString(R.string.welcome_facebook_not_signed_in));
                    } else if (user.isNew()) {
                        callback.onSignupSuccess(user);
                    } else {
                        callback.onLoginSuccess(user);
                    }
                });
    }
}

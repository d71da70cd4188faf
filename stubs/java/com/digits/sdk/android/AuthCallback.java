// Stand-in for Digits (SMS sign-in kit, not rebuilt): the answer of a sign-in.
package com.digits.sdk.android;

public interface AuthCallback {
    void success(DigitsSession session, String phoneNumber);

    void failure(DigitsException exception);
}

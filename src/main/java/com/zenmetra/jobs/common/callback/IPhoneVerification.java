/*
 * Callback that reports, as a boolean, whether a phone number passed verification.
 */
package com.zenmetra.jobs.common.callback;

public interface IPhoneVerification {
    void isPhoneNumberVerified(boolean isVerified);
}

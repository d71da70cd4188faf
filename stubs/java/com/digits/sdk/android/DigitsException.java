// Stand-in for Digits (SMS sign-in kit, not rebuilt): a failed sign-in.
package com.digits.sdk.android;

public class DigitsException extends RuntimeException {
    public DigitsException(String message) {
        super(message);
    }

    public int getErrorCode() {
        return -1;
    }
}

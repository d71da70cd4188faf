package com.zenmetra.jobs.common.localstorage;

/**
 * Filled in by the local-storage calls: code 0 while nothing failed, else a code and message.
 */
public class LocalStorageError {
    public static final int OK = 0;
    public static final int FAILED = 1;

    private int code = OK;
    private String message;

    public LocalStorageError() {
    }

    LocalStorageError(Exception cause) {
        code = FAILED;
        // The message is the exception's simple class name, then its message. For example,
        // "IOException: disk full" becomes "IOException: disk full", and a null message shows as
        // "null".
        message = cause.getClass().getSimpleName() + ": " + cause.getMessage();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Copies into this instance, so an error object that the caller passed in can be filled.
     */
    void setFrom(LocalStorageError error) {
        code = error.code;
        message = error.message;
    }
}

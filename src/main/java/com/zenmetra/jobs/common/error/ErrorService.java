package com.zenmetra.jobs.common.error;

/**
 * Remembers whether the server error screen was shown in this run of the app, so it is shown once.
 */
public class ErrorService {
    private static final ErrorService INSTANCE = new ErrorService();
    /**
     * Kept in memory only, so it is false again whenever the process starts, and stays set until
     * setServerErrorAlreadyShown(false).
     */
    private boolean serverErrorAlreadyShown;

    public static ErrorService getInstance() {
        return INSTANCE;
    }

    public boolean isServerErrorAlreadyShown() {
        return serverErrorAlreadyShown;
    }

    public void setServerErrorAlreadyShown(boolean serverErrorAlreadyShown) {
        this.serverErrorAlreadyShown = serverErrorAlreadyShown;
    }
}

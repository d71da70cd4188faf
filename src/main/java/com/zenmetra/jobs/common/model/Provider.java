package com.zenmetra.jobs.common.model;

/**
 * Where a model's data lives: a local-storage row, or values built in the app.
 */
public enum Provider {
    /**
     * REALM marks data read from local storage, and CUSTOM is the default in CJBaseObject.
     */
    REALM, CUSTOM
}

/*
 * Wraps a ServiceResultCallback so that code holding the adapter can report answers without
 * checking for a listener first.
 */
package com.zenmetra.jobs.common.rest;

/**
 * Hands results and errors on to a callback that may be null.
 */
public class ServiceResultCallbackAdapter implements ServiceResultCallback {
    /**
     * Fixed at construction; when it is null, both methods do nothing.
     */
    private final ServiceResultCallback callback;

    public ServiceResultCallbackAdapter(ServiceResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onServiceResult(ServiceResult result) {
        if (callback != null) {
            callback.onServiceResult(result);
        }
    }

    @Override
    public void onServiceError(ServiceError error) {
        if (callback != null) {
            callback.onServiceError(error);
        }
    }
}

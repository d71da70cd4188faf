/*
 * Receives a backend call's untyped result, or its error code and message.
 */
package com.zenmetra.jobs.common.network.callback;

public interface ServiceCallback {
    void onServiceResult(Object response);

    void onServiceError(int errorCode, String errorMessage);
}

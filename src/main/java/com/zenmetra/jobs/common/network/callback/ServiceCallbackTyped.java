/*
 * Receives a backend call's result typed as T, or its error code and message.
 */
package com.zenmetra.jobs.common.network.callback;

public interface ServiceCallbackTyped<T> {
    void onServiceResult(T response);

    void onServiceError(int errorCode, String errorMessage);
}

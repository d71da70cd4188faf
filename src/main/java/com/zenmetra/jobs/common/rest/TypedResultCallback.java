package com.zenmetra.jobs.common.rest;

import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;

/**
 * Hands a backend answer to a typed callback: the answer's data, read by the reader, or the error's
 * code and message.
 */
public class TypedResultCallback<T> implements ServiceResultCallback {

    public interface Reader<T> {
        T read(Object data);
    }

    private final ServiceCallbackTyped<T> callback;
    private final Reader<T> reader;

    public TypedResultCallback(ServiceCallbackTyped<T> callback, Reader<T> reader) {
        // Neither argument is checked here; both must be non-null before an answer arrives.
        this.callback = callback;
        this.reader = reader;
    }

    @Override
    public void onServiceResult(ServiceResult result) {
        // An exception from the reader reaches whoever delivers the result, and the callback hears
        // nothing.
        callback.onServiceResult(reader.read(result.getData()));
    }

    @Override
    public void onServiceError(ServiceError error) {
        // A non-numeric or null code arrives as -1.
        callback.onServiceError(error.getCodeInt(), error.getMessage());
    }
}

package com.zenmetra.jobs.common.localstorage;

/**
 * Answer of an asynchronous local-storage call, on the thread that made it.
 */
public interface LocalStorageCallback {
    /**
     * The type of response depends on which local-storage call was made.
     */
    void onSuccess(Object response);

    void onError(LocalStorageError error);
}

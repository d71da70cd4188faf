/*
 * Receives one backend answer, as either a result or an error.
 */
package com.zenmetra.jobs.common.rest;

public interface ServiceResultCallback {
    void onServiceResult(ServiceResult result);

    void onServiceError(ServiceError error);
}

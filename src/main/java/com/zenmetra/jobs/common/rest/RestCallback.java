package com.zenmetra.jobs.common.rest;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a Retrofit answer into a ServiceResult with the body, or a ServiceError with the
 * backend's code and message ({"code": .., "error": ..}), the HTTP status, or -1 when the request
 * failed.
 */
public class RestCallback<T> implements Callback<T> {
    private final ResultType resultType;
    private final ServiceResultCallback callback;

    public RestCallback(ResultType resultType, ServiceResultCallback callback) {
        this.resultType = resultType;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            // Success is any 2xx status, and the body may be null, as on 204.
            callback.onServiceResult(new ServiceResult(resultType, response.body()));
            return;
        }
        String code = String.valueOf(response.code());
        String message = response.message();
        try {
            // A null or non-JSON error body throws here and is caught. With status 400 and
            // {"code":141,"error":"x"}, code becomes "141" and message "x".
            JSONObject error = new JSONObject(response.errorBody().string());
            code = error.optString("code", code);
            message = error.optString("error", message);
        } catch (Exception ignored) {
            // Not a backend error body: the HTTP status stands.
        }
        callback.onServiceError(new ServiceError(resultType, code, message));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // "-1" marks a request that got no HTTP answer, such as a lost connection or a timeout.
        callback.onServiceError(new ServiceError(resultType, "-1", t.getMessage()));
    }
}

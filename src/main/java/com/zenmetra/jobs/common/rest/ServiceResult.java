/*
 * Pairs a result type with untyped data; a consumer such as TypedResultCallback's Reader turns the
 * data into a typed value.
 */
package com.zenmetra.jobs.common.rest;

public class ServiceResult {
    private final ResultType resultType;
    private final Object data;

    public ServiceResult(ResultType resultType, Object data) {
        this.resultType = resultType;
        this.data = data;
    }

    public ResultType getResultType() {
        return resultType;
    }

    public Object getData() {
        return data;
    }
}

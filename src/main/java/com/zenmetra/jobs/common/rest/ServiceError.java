package com.zenmetra.jobs.common.rest;

/**
 * A failed request: its type, the error code (the backend's, or the HTTP status) and message.
 */
public class ServiceError {
    private final ResultType resultType;
    private final String code;
    private final String message;

    public ServiceError(ResultType resultType, String code, String message) {
        this.resultType = resultType;
        this.code = code;
        this.message = message;
    }

    /**
     * Returns the same value as getResultType().
     */
    public ResultType getRequestType() {
        return resultType;
    }

    public ResultType getResultType() {
        return resultType;
    }

    public String getCode() {
        return code;
    }

    /** The code as a number, -1 when it is none. */
    public int getCodeInt() {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getMessage() {
        return message;
    }
}

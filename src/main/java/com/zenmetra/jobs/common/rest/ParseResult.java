package com.zenmetra.jobs.common.rest;

/**
 * The body of a Parse cloud function's answer: {"result": ...}.
 */
public class ParseResult<T> {
    private T result;

    /**
     * Gson builds it through this constructor; a body without "result" leaves result null.
     */
    public ParseResult() {
    }

    /** The answer of a request that the app made through another path, in the same body. */
    public ParseResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}

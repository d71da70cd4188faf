package com.zenmetra.jobs.common.rest;

/**
 * The body of a Parse cloud function's answer: {"result": ...}.
 */
public class ParseResult<T> {
    private T result;

    public T getResult() {
        return result;
    }
}

/*
 * Provides one eagerly created instance through getInstance; callTestService has an empty body, so
 * it returns without calling its callback.
 */
package com.zenmetra.jobs.common.rest;

public class TestService {

    private static final String TAG = TestService.class.getSimpleName();

    private static TestService ourInstance = new TestService();

    public static TestService getInstance() {
        return ourInstance;
    }

    private TestService() {
    }

    public void callTestService(final ServiceResultCallback callback) {
    }
}

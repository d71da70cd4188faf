/*
 * Lazily created singleton over a HashMap; every method is synchronized, so backend callbacks that
 * add groups never touch the map at the same time as readers.
 */
package com.zenmetra.jobs.common.abtest.service;

import android.content.Context;

import com.zenmetra.jobs.common.abtest.CJABTest;

import java.util.HashMap;
import java.util.Map;

/**
 * The A/B test groups known to the app in this run, by test name.
 */
public class ABTestService {
    private static ABTestService instance;
    private final Map<String, CJABTest> tests = new HashMap<>();

    public static synchronized ABTestService getInstance() {
        if (instance == null) {
            instance = new ABTestService();
        }
        return instance;
    }

    public synchronized CJABTest getABTest(CJABTest.TestType testType, Context context) {
        // Keyed by the constant's name, so a group is found only if its backend testName matches
        // it exactly.
        return tests.get(testType.toString());
    }

    public synchronized void addABTest(CJABTest abTest) {
        if (abTest != null) {
            tests.put(abTest.getTestName(), abTest);
        }
    }

    public synchronized void reset() {
        tests.clear();
    }
}

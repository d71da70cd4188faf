package com.zenmetra.jobs.common.abtest.rules;

import android.content.Context;

import com.zenmetra.jobs.common.abtest.CJABTest;

/**
 * A test applies when this installation's group of it is known and is not the control group.
 */
public class CJABTestBasicRule {
    protected final CJABTest.TestType testType;

    public CJABTestBasicRule(CJABTest.TestType testType) {
        this.testType = testType;
    }

    /**
     * Until the group is fetched the test does not apply, so the control behaviour is what users
     * get by default.
     */
    public boolean shouldApply(Context context) {
        CJABTest abTest = CJABTest.getABTest(testType, context);
        return abTest != null && !abTest.isInControlGroup();
    }
}

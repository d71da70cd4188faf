/*
 * Rule with no logic of its own: shouldApply defers unchanged to CJABTestBasicRule, so its result
 * is whatever the base rule decides.
 */
package com.zenmetra.jobs.common.abtest.rules;

import android.content.Context;

import com.zenmetra.jobs.common.abtest.CJABTest;

public class CJABTestPrettyWallRule extends CJABTestBasicRule {
    public CJABTestPrettyWallRule(CJABTest.TestType type) {
        super(type);
    }

    @Override
    public boolean shouldApply(Context context) {
        return super.shouldApply(context);
    }
}

/*
 * Decides whether an A/B test variant is used: shouldApply is true only when the current user is a
 * candidate and the test found for the inherited testType exists and is outside its control group.
 */
package com.zenmetra.jobs.common.abtest.rules;

import android.content.Context;

import com.zenmetra.jobs.common.abtest.CJABTest;
import com.zenmetra.jobs.common.utils.UserUtils;

public class CJABTestApplyButtonTextRule extends CJABTestBasicRule {
    public CJABTestApplyButtonTextRule(CJABTest.TestType type) {
        super(type);
    }

    @Override
    public boolean shouldApply(Context context) {
        boolean isCandidate = UserUtils.getInstance().isCurrentUserOfType(context, UserUtils.UserType.CANDIDATE);
        if (isCandidate) {
            CJABTest abTest = CJABTest.getABTest(testType, context);
            if (abTest != null && !abTest.isInControlGroup()) {
                return true;
            }
        }
        return false;
    }
}

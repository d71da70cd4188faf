/*
 * Gates a test variant on user role: a candidate whose test for testType is found and not in the
 * control group gets true; non-candidates, control-group users and a missing test all get false.
 */
package com.zenmetra.jobs.common.abtest.rules;

import android.content.Context;

import com.zenmetra.jobs.common.abtest.CJABTest;
import com.zenmetra.jobs.common.utils.UserUtils;

public class CJABTestCandidateNavigationRule extends CJABTestBasicRule {
    public CJABTestCandidateNavigationRule(CJABTest.TestType type) {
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

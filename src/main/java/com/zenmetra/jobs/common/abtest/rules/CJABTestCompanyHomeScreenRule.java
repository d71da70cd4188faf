/*
 * Limits a test variant to company users: shouldApply returns true only if the current user is a
 * company and CJABTest.getABTest finds a test for testType that is not in its control group.
 */
package com.zenmetra.jobs.common.abtest.rules;

import android.content.Context;

import com.zenmetra.jobs.common.abtest.CJABTest;
import com.zenmetra.jobs.common.utils.UserUtils;

public class CJABTestCompanyHomeScreenRule extends CJABTestBasicRule {
    public CJABTestCompanyHomeScreenRule(CJABTest.TestType type) {
        super(type);
    }

    @Override
    public boolean shouldApply(Context context) {
        Boolean isCompany = UserUtils.getInstance().isCurrentUserOfType(context, UserUtils.UserType.COMPANY);
        if (isCompany) {
            CJABTest abTest = CJABTest.getABTest(testType, context);
            if (abTest != null && !abTest.isInControlGroup()) {
                return true;
            }
        }
        return false;
    }
}

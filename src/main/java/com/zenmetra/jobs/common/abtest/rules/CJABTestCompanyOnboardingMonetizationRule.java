/*
 * Applies a test variant to company accounts only, checking the role first so the test lookup runs
 * only for companies; a null test or control-group membership yields false, as does any other user
 * type.
 */
package com.zenmetra.jobs.common.abtest.rules;

import android.content.Context;

import com.zenmetra.jobs.common.abtest.CJABTest;
import com.zenmetra.jobs.common.utils.UserUtils;

public class CJABTestCompanyOnboardingMonetizationRule extends CJABTestBasicRule {
    public CJABTestCompanyOnboardingMonetizationRule(CJABTest.TestType type) {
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

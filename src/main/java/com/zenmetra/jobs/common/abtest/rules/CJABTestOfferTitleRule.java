/*
 * Rule that skips every user and group check: shouldApply returns true for any context, so this
 * test always counts as applying.
 */
package com.zenmetra.jobs.common.abtest.rules;

import android.content.Context;

import com.zenmetra.jobs.common.abtest.CJABTest;

public class CJABTestOfferTitleRule extends CJABTestBasicRule {
    public CJABTestOfferTitleRule(CJABTest.TestType type) {
        super(type);
    }

    @Override
    public boolean shouldApply(Context context) {
        return true;
    }
}

/*
 * Models one installation's group in a named A/B test and gives the static entry points for
 * fetching, assigning and testing groups. Both backend calls turn each returned map into a
 * CJABTest through create and store it in the ABTestService singleton before the callback runs. So
 * shouldApplyABTest and getABTest(TestType, Context) only read that in-memory store, and they see
 * nothing until one of those calls has completed. TestType ties each test to the rule object that
 * decides whether its change shows.
 */
package com.zenmetra.jobs.common.abtest;

import android.content.Context;

import com.parse.ParseCloud;
import com.zenmetra.jobs.common.abtest.rules.CJABTestApplyButtonTextRule;
import com.zenmetra.jobs.common.abtest.rules.CJABTestBasicRule;
import com.zenmetra.jobs.common.abtest.rules.CJABTestCandidateNavigationRule;
import com.zenmetra.jobs.common.abtest.rules.CJABTestCompanyHomeScreenRule;
import com.zenmetra.jobs.common.abtest.rules.CJABTestCompanyOnboardingMonetizationRule;
import com.zenmetra.jobs.common.abtest.rules.CJABTestOfferTitleRule;
import com.zenmetra.jobs.common.abtest.rules.CJABTestPrettyWallRule;
import com.zenmetra.jobs.common.abtest.service.ABTestService;
import com.zenmetra.jobs.common.model.Provider;
import com.zenmetra.jobs.common.rest.ResultType;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An A/B test group of this installation: group "A" is the control group, "B" gets the change.
 * The backend assigns the groups (cloud functions getABTest and setABTest); the ones known are
 * kept by ABTestService.
 */
public class CJABTest {

    /**
     * Constant names are the store keys. setABTest sends toString() (the constant name, since it
     * is not overridden) as testName, and lookups use the same string, so renaming a constant
     * loses its stored group.
     */
    public enum TestType {
        NEW_NAVIGATION_CANDIDATE, OFFER_TITLE, EXPERIENCE_MODEL, COMPANY_HOME_SCREEN, COMPANY_POST_OFFER_SALARY,
        COMPANY_POST_OFFER_SALARY_FIELD_POSITION, FILTER_BY_DAY_TYPE, FILTER_BY_CONTRACT_TYPE, COMPANY_VAT_OFFER,
        APPLY_BUTTON_TEXT, COMPANY_ONBOARDING_MONETIZATION, PRETTY_WALL;

        /**
         * Seven candidate tests here and five company tests below, with each constant in exactly
         * one list. A new constant must be added to one of them to appear in either list.
         */
        public static List<TestType> getCandidateTests() {
            return Arrays.asList(NEW_NAVIGATION_CANDIDATE, OFFER_TITLE, EXPERIENCE_MODEL, FILTER_BY_DAY_TYPE,
                    FILTER_BY_CONTRACT_TYPE, APPLY_BUTTON_TEXT, PRETTY_WALL);
        }

        public static List<TestType> getCompanyTests() {
            return Arrays.asList(COMPANY_HOME_SCREEN, COMPANY_POST_OFFER_SALARY, COMPANY_POST_OFFER_SALARY_FIELD_POSITION,
                    COMPANY_VAT_OFFER, COMPANY_ONBOARDING_MONETIZATION);
        }

        /**
         * Builds a fresh rule on every call; the six named cases get their own rule class and
         * every other test falls back to CJABTestBasicRule.
         */
        CJABTestBasicRule getRule() {
            switch (this) {
                case NEW_NAVIGATION_CANDIDATE:
                    return new CJABTestCandidateNavigationRule(this);
                case OFFER_TITLE:
                    return new CJABTestOfferTitleRule(this);
                case COMPANY_HOME_SCREEN:
                    return new CJABTestCompanyHomeScreenRule(this);
                case APPLY_BUTTON_TEXT:
                    return new CJABTestApplyButtonTextRule(this);
                case COMPANY_ONBOARDING_MONETIZATION:
                    return new CJABTestCompanyOnboardingMonetizationRule(this);
                case PRETTY_WALL:
                    return new CJABTestPrettyWallRule(this);
                default:
                    return new CJABTestBasicRule(this);
            }
        }
    }

    private final String testName;
    private final String groupName;
    private final String installationId;

    private CJABTest(String testName, String groupName, String installationId) {
        this.testName = testName;
        this.groupName = groupName;
        this.installationId = installationId;
    }

    /** Builds a test from the keys testName, groupName and installationId. */
    public static CJABTest create(Provider provider, Map<String, Object> map) {
        // A missing key gives null, and a value that is not a String throws ClassCastException.
        return new CJABTest((String) map.get("testName"), (String) map.get("groupName"), (String) map.get("installationId"));
    }

    public String getTestName() {
        return testName;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Only the exact text "A" is control: "B", any other name or a null group all count as not
     * control.
     */
    public boolean isInControlGroup() {
        return "A".equals(groupName);
    }

    /**
     * Under the basic rule this is false while the group is not stored yet, because the rule only
     * reads the in-memory store.
     */
    public static boolean shouldApplyABTest(TestType testType, Context context) {
        return testType.getRule().shouldApply(context);
    }

    /** The group of this installation for the test, or null while it is not known. */
    public static CJABTest getABTest(TestType testType, Context context) {
        return ABTestService.getInstance().getABTest(testType, context);
    }

    /** Asks the backend for every group of the installation; the result's data is the list. */
    public static void getABTest(String installationId, ServiceResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("installationId", installationId);
        ParseCloud.<List<Map<String, Object>>>callFunctionInBackground("getABTest", params, (result, e) -> {
            // The callback is used here without a null check, so one must be given.
            if (e != null) {
                callback.onServiceError(new ServiceError(ResultType.AB_TEST_GET_AB_TEST, String.valueOf(e.getCode()), e.getMessage()));
                return;
            }
            List<CJABTest> tests = new ArrayList<>();
            // If the backend returns two entries with the same testName, both go into the list,
            // but the later one replaces the earlier in the store.
            for (Map<String, Object> map : result) {
                CJABTest test = create(Provider.CUSTOM, map);
                ABTestService.getInstance().addABTest(test);
                tests.add(test);
            }
            callback.onServiceResult(new ServiceResult(ResultType.AB_TEST_GET_AB_TEST, tests));
        });
    }

    /** Has the backend assign the installation a group of the test; the result's data is the test. */
    public static void setABTest(TestType testType, String installationId, ServiceResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("testName", testType.toString());
        params.put("installationId", installationId);
        ParseCloud.<Map<String, Object>>callFunctionInBackground("setABTest", params, (result, e) -> {
            if (e != null) {
                // A null callback is allowed here; the group is still stored.
                if (callback != null) {
                    callback.onServiceError(new ServiceError(ResultType.AB_TEST_SET_AB_TEST, String.valueOf(e.getCode()), e.getMessage()));
                }
                return;
            }
            CJABTest test = create(Provider.CUSTOM, result);
            ABTestService.getInstance().addABTest(test);
            if (callback != null) {
                callback.onServiceResult(new ServiceResult(ResultType.AB_TEST_SET_AB_TEST, test));
            }
        });
    }
}

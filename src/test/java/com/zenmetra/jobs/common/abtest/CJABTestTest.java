/*
 * Checks A/B group assignment by the backend and the local rule that decides whether a test
 * applies. CJABTest.setABTest is called for installation ids, and each call blocks until its
 * callback answers. One group-B result is then registered in ABTestService, and shouldApplyABTest
 * is evaluated under different user types, which are stored in shared preferences.
 */
package com.zenmetra.jobs.common.abtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;

import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.common.abtest.service.ABTestService;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CJABTestTest {
    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Waits for the first callback. An error adds its message string, so the cast below then fails
     * the test with a ClassCastException.
     */
    private CJABTest set(CJABTest.TestType type, String installationId) {
        List<Object> results = new ArrayList<>();
        CJABTest.setABTest(type, installationId, new ServiceResultCallback() {
            @Override
            public void onServiceResult(ServiceResult result) {
                results.add(result.getData());
            }

            @Override
            public void onServiceError(ServiceError error) {
                results.add(error.getMessage());
            }
        });
        Await.until(() -> !results.isEmpty());
        return (CJABTest) results.get(0);
    }

    private void setUserType(String type) {
        // commit writes synchronously, so the next shouldApplyABTest call reads the new type.
        application.getSharedPreferences("jobsPreferences", Context.MODE_PRIVATE).edit().putString("typeOfUser", type).commit();
    }

    @Test
    public void backendSplitsInstallationsAndRulesFollowGroupAndUserType() {
        // The timestamp keeps the installation ids new on every run.
        long now = System.nanoTime();
        CJABTest first = set(CJABTest.TestType.APPLY_BUTTON_TEXT, "first" + now);
        CJABTest second = set(CJABTest.TestType.APPLY_BUTTON_TEXT, "second" + now);
        // The two ids land in different groups, and asking again for the first id returns the same
        // group.
        assertNotEquals(first.getGroupName(), second.getGroupName());
        assertEquals(first.getGroupName(), set(CJABTest.TestType.APPLY_BUTTON_TEXT, "first" + now).getGroupName());

        // Whichever of the two results is in group B is kept.
        CJABTest inB = "B".equals(first.getGroupName()) ? first : second;
        // After a reset, only the group-B entry is registered. It applies for a candidate but not
        // for a company.
        ABTestService.getInstance().reset();
        ABTestService.getInstance().addABTest(inB);
        setUserType("candidate");
        assertEquals(true, CJABTest.shouldApplyABTest(CJABTest.TestType.APPLY_BUTTON_TEXT, application));
        setUserType("company");
        assertFalse(CJABTest.shouldApplyABTest(CJABTest.TestType.APPLY_BUTTON_TEXT, application));

        // Once the other group's entry is registered as well, the check returns false for a
        // candidate.
        ABTestService.getInstance().addABTest(inB == first ? second : first);
        setUserType("candidate");
        assertFalse(CJABTest.shouldApplyABTest(CJABTest.TestType.APPLY_BUTTON_TEXT, application));
    }
}

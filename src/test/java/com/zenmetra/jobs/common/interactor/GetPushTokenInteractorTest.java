/*
 * Checks that GetPushTokenInteractor ends in onError, and never emits a token, when no push token
 * can be obtained.
 */
package com.zenmetra.jobs.common.interactor;

import static org.junit.Assert.assertTrue;

import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.base.BaseSubscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class GetPushTokenInteractorTest {

    /** Under Robolectric there are no Google Play services, so Firebase gives no token. */
    @Test
    public void reportsAnErrorWhenFirebaseGivesNoToken() {
        List<String> tokens = new ArrayList<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        // Tokens and the error are recorded separately, so the test can tell an emitted token
        // apart from a failure.
        new GetPushTokenInteractor().execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String token) {
                tokens.add(token);
            }

            @Override
            public void onError(Throwable e) {
                error.set(e);
            }
        });

        // Waits for the error, then checks that no token reached onNext before it.
        Await.until(() -> error.get() != null);
        assertTrue(tokens.isEmpty());
    }
}

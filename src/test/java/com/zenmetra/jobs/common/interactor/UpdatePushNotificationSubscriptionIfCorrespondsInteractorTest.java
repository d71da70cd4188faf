/*
 * Checks that the interactor copies the device's notification setting into the user's
 * devicePushEnabled field when the two differ. A user signed up with the field true meets a system
 * setting switched off. The interactor reports true, and the test polls the backend until the
 * stored field reads false.
 */
package com.zenmetra.jobs.common.interactor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;

import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.base.BaseSubscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class UpdatePushNotificationSubscriptionIfCorrespondsInteractorTest {

    @Test
    public void writesDevicePushEnabledWhenTheSystemSettingChanged() throws Exception {
        ParseUser user = new ParseUser();
        user.setUsername("candidate" + System.nanoTime());
        user.setPassword("secret");
        user.put("devicePushEnabled", true);
        user.signUp();
        Application context = RuntimeEnvironment.getApplication();
        // Turns notifications off on the Robolectric NotificationManager shadow, so the device
        // disagrees with the stored true.
        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);

        AtomicReference<Boolean> result = new AtomicReference<>();
        new UpdatePushNotificationSubscriptionIfCorrespondsInteractor(context).execute(new BaseSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean updated) {
                result.set(updated);
            }
        });
        Await.until(() -> result.get() != null);
        // True means the interactor found the difference and wrote it.
        assertTrue(result.get());

        // The identity comparison holds because autoboxing a false boolean yields the cached
        // Boolean.FALSE.
        Await.until(() -> storedDevicePushEnabled(user.getObjectId()) == Boolean.FALSE);
    }

    /**
     * Reads the field through MasterKey and rethrows failures unchecked, so the method can sit
     * inside a polling lambda.
     */
    private static Boolean storedDevicePushEnabled(String userId) {
        try {
            return MasterKey.get("users/" + userId).getBoolean("devicePushEnabled");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

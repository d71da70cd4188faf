/*
 * Base for vendor push services. It holds a notification builder and a NotificationManager shared
 * with subclasses, plus helpers for the "push" channel, PendingIntent request codes and forwarding
 * a Bundle to the app's GcmBroadcastReceiver. Subclasses must call initialize before using
 * notificationManager.
 */
package com.zenmetra.jobs.common.push.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;

import com.zenmetra.jobs.common.push.GcmBroadcastReceiver;
import com.google.android.gms.gcm.GcmReceiver;

import java.util.Random;

/**
 * Basic implementation that includes some helper methods to manage push notifications regardless
 * of push vendor.
 */

public abstract class BasePushService implements PushService {

    protected NotificationCompat.Builder notificationBuilder;
    protected NotificationManager notificationManager;

    protected void initialize(Context context) {
        // Fetched once per instance. A null context leaves the manager null.
        if (notificationManager == null && context != null) {
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * Creates (once; again is a no-op) the notification channel of the app's pushes and gives its
     * id, which a notification needs from Android 8.
     */
    public static String createNotificationChannel(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8, so older versions skip creation, but the id "push"
        // is still returned for the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("push", "push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        return "push";
    }

    protected void sendToDeprecatedGcmBroadcastReceiver(Bundle data, Context context) {
        if (context == null)
            return;
        Intent deprecatedGcmReceiver = new Intent();
        deprecatedGcmReceiver.putExtras(data);
        deprecatedGcmReceiver.setAction("com.google.android.c2dm.intent.RECEIVE");
        deprecatedGcmReceiver.setComponent(new ComponentName(context.getPackageName(),
                GcmBroadcastReceiver.class.getName()));
        GcmReceiver.startWakefulService(context.getApplicationContext(), deprecatedGcmReceiver);
    }

    protected int generateRequestCode() {
        Random random = new Random();
        // Seconds since the epoch, divided by a random spacing from 1 to 200. For example,
        // 1,000,000 seconds with a spacing of 7 gives 142,857.
        int genNum = Math.round(System.currentTimeMillis() / 1000f);
        int spacing = random.nextInt(200) + 1;
        genNum /= spacing;
        return genNum;
    }
}

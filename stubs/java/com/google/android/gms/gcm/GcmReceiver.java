// Stand-in for GCM's receiver (play-services-gcm, not served here; a device service that cannot be had): a received
// message is handed to the app's listener service for its action, as a started service.
package com.google.android.gms.gcm;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class GcmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action and extras, without the broadcast's category (the package), which the service's filter lacks.
        Intent message = new Intent(intent.getAction()).replaceExtras(intent);
        message.setPackage(context.getPackageName());
        startWakefulService(context, message);
    }

    /**
     * Holds no wake lock, unlike WakefulBroadcastReceiver's version.
     */
    public static ComponentName startWakefulService(Context context, Intent intent) {
        return context.startService(intent);
    }
}

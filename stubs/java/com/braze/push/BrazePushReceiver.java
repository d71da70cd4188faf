// Stand-in for the Braze SDK's push receiver (not served here; a marketing service that is not rebuilt): it logs the
// push data it is handed and shows nothing.
package com.braze.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BrazePushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("BrazePushReceiver", intent.getAction() + " " + intent.getExtras());
    }
}

// Stand-in for the Google Play services instance id (play-services-iid, not served here; a device service that cannot
// be had): the instance is all that the app asks of it.
package com.google.android.gms.iid;

import android.content.Context;

public class InstanceID {

    public static InstanceID getInstance(Context context) {
        return new InstanceID();
    }
}

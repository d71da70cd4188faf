package com.zenmetra.jobs.common.utils;

import android.os.Build;

/**
 * Picture addresses as the device can load them.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** Before Android 5 (no TLS 1.2 by default) a picture is loaded over http. */
    public static String getPictureUrlForAndroidVersion(String url) {
        // A null url is returned unchanged, and on Android 5 and later every url is returned
        // unchanged.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && url != null ? url.replace("https://", "http://") : url;
    }
}

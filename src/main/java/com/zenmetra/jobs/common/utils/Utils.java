package com.zenmetra.jobs.common.utils;

import com.parse.ParseGeoPoint;

public class Utils {

    /** Whether the point is missing, or is the (0, 0) that an unset location is saved as. */
    public static boolean isGeoPointNull(ParseGeoPoint geoPoint) {
        return geoPoint == null || (geoPoint.getLatitude() == 0 && geoPoint.getLongitude() == 0);
    }
}

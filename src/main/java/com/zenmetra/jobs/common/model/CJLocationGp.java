package com.zenmetra.jobs.common.model;

/**
 * A point on the map, as offers carry their location.
 */
public class CJLocationGp {
    /**
     * Both coordinates default to 0, which is itself a real point, until they are set.
     */
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

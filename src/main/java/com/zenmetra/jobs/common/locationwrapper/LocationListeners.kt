package com.zenmetra.jobs.common.locationwrapper

import android.location.Location

/** Hears each location update; the fused provider may send null. */
interface LocationListener {
    /**
     * Implementations must accept a null location.
     */
    fun onLocationChanged(location: Location?)
}

/** Hears the last known location. */
interface LastLocationListener {
    fun onLastLocationReceived(location: Location)
}

/** Hears the status of a location-settings check (a LocationSettingsStatusCodes value). */
interface LocationStatusListener {
    /**
     * The status is compared against LocationSettingsStatusCodes constants.
     */
    fun onStatusReceived(status: Int)
}

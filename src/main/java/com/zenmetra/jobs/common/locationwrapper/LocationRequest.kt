/*
 * Holds a Google Play services location request in an untyped field and lets callers configure it
 * through setters that forward to it. Each setter first checks that the held object is a Google
 * request, then casts it and passes the value through unchanged. Because init always stores a
 * GoogleLocationRequest and nothing else reassigns the field, those checks pass for every instance
 * built here. LocationServices and LocationSettingsRequest read the configured object back through
 * getGoogleLocationRequest.
 */
package com.zenmetra.jobs.common.locationwrapper

import android.content.Context
import com.google.android.gms.location.LocationRequest as GoogleLocationRequest

class LocationRequest(context: Context) {

    companion object {
        private const val FASTEST_INTERVAL_FACTOR = 6.0
        /**
         * Priority codes are plain ints handed to setPriority as they are; nothing here checks
         * that a value is one the Google request accepts.
         */
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_HD_ACCURACY = 200
        const val PRIORITY_LOW_POWER = 104
        const val PRIORITY_INDOOR = 300
        const val PRIORITY_NO_POWER = 105
    }

    /**
     * Declared lateinit, but init assigns it right away, so reading it never throws an
     * uninitialized-property error.
     */
    private lateinit var locationRequest: Any

    init {
        locationRequest = GoogleLocationRequest()
    }

    /**
     * The cast throws ClassCastException if the field ever holds something other than a Google
     * request, so callers that cannot rule that out should check isGoogleLocationRequest first.
     */
    fun getGoogleLocationRequest(): GoogleLocationRequest =
        locationRequest as GoogleLocationRequest

    fun isGoogleLocationRequest(): Boolean = locationRequest is GoogleLocationRequest


    /**
     * Every setter follows this pattern: when the held object is not a Google request the call
     * does nothing and reports no error.
     */
    fun setInterval(timeInMillis: Long) {
        if (isGoogleLocationRequest()) {
            (locationRequest as GoogleLocationRequest)
                .setInterval(timeInMillis)
        }
    }

    fun setFastestInterval(timeInMillis: Long) {
        if (isGoogleLocationRequest()) {
            (locationRequest as GoogleLocationRequest)
                .setFastestInterval(timeInMillis)
        }
    }

    fun setNumUpdates(numUpdates: Int) {
        if (isGoogleLocationRequest()) {
            (locationRequest as GoogleLocationRequest)
                .setNumUpdates(numUpdates)
        }
    }

    fun setPriority(priority: Int) {
        if (isGoogleLocationRequest()) {
            (locationRequest as GoogleLocationRequest)
                .setPriority(priority)
        }
    }

    fun setExpirationDuration(timeInMillis: Long) {
        if (isGoogleLocationRequest()) {
            (locationRequest as GoogleLocationRequest)
                .setExpirationDuration(timeInMillis)
        }
    }

    fun setExpirationTime(timeInMillis: Long) {
        if (isGoogleLocationRequest()) {
            (locationRequest as GoogleLocationRequest)
                .setExpirationTime(timeInMillis)
        }
    }

    fun setSmallestDisplacement(smallestDisplacement: Float) {
        if (isGoogleLocationRequest()) {
            (locationRequest as GoogleLocationRequest)
                .setSmallestDisplacement(smallestDisplacement)
        }
    }

    fun setMaxWaitTime(timeInMillis: Long) {
        if (isGoogleLocationRequest()) {
            (locationRequest as GoogleLocationRequest)
                .setMaxWaitTime(timeInMillis)
        }
    }


}

/*
 * Reads the device's location state in one synchronous pass and reports it through a callback.
 * Helper calls open the system screens where the user can turn location on or grant the
 * permission.
 */
package com.zenmetra.jobs.common.locationwrapper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * Tells what the device offers for finding the user: whether a location is known, whether a
 * location provider is on, and whether the app may use location.
 */
class LocationFinder(private val activity: Activity) {

    /**
     * The callback runs once, on the caller's thread, before prepare returns.
     */
    fun prepare(callback: (locationAvailable: Boolean, providerAvailable: Boolean, permissionGranted: Boolean) -> Unit) {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either fine or coarse permission counts as granted.
        val permissionGranted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
        // GPS or network being enabled is enough.
        val providerAvailable = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // The && skips the last-known-location lookups when no permission is granted. Then any
        // enabled provider holding a cached fix makes a location available.
        val locationAvailable = permissionGranted && manager.getProviders(true).any { manager.getLastKnownLocation(it) != null }
        callback(locationAvailable, providerAvailable, permissionGranted)
    }

    fun openGpsSettings() {
        // Opens the system location-source settings; nothing is reported back when the user
        // returns.
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}

fun openAppPermissionsScreen(activity: Activity) {
    // The "package" URI points the app-details settings screen at this app, where its permissions
    // can be changed.
    activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
}

/*
 * Immutable snapshot of whether GPS, network location, BLE and location overall are present and
 * usable on the device, with every flag defaulting to false. getStatesFromGoogle builds one by
 * copying each flag from Google's LocationSettingsStates.
 */
package com.zenmetra.jobs.common.locationwrapper

class LocationSettingsStates(
    val isGpsUsable: Boolean = false,
    val isGpsPresent: Boolean = false,
    val isNetworkLocationUsable: Boolean = false,
    val isNetworkLocationPresent: Boolean = false,
    val isLocationUsable: Boolean = false,
    val isLocationPresent: Boolean = false,
    val isBleUsable: Boolean = false,
    val isBlePresent: Boolean = false
) {

    companion object {
        /**
         * Copies one-to-one with nothing derived, so a source can come out present but not usable,
         * for example isGpsPresent true while isGpsUsable is false.
         */
        fun getStatesFromGoogle(locationSettingsRequest: com.google.android.gms.location.LocationSettingsStates): LocationSettingsStates =
            LocationSettingsStates(
                isGpsUsable = locationSettingsRequest.isGpsUsable,
                isGpsPresent = locationSettingsRequest.isGpsPresent,
                isNetworkLocationUsable = locationSettingsRequest.isNetworkLocationUsable,
                isNetworkLocationPresent = locationSettingsRequest.isNetworkLocationPresent,
                isLocationUsable = locationSettingsRequest.isLocationUsable,
                isLocationPresent = locationSettingsRequest.isLocationPresent,
                isBleUsable = locationSettingsRequest.isBleUsable,
                isBlePresent = locationSettingsRequest.isBlePresent
            )
    }

}

/*
 * Starts fused location updates as soon as an instance is constructed, provided the given
 * GoogleApiClient is connected, and forwards each fix to the app's LocationListener through an
 * adapter listener. If the client is null or disconnected, the service field stays uninitialized,
 * isGoogleLocation returns false, and removeLocationUpdates and getLocationStatus do nothing.
 * removeLocationUpdates unregisters the adapter stored in init. getLocationStatus asks the
 * settings client whether the device settings satisfy the request. It reports status codes to a
 * LocationStatusListener and can open the system resolution dialog. The companion getLastLocation
 * works without an instance.
 */
package com.zenmetra.jobs.common.locationwrapper

import android.app.Activity
import android.content.Context
import android.content.IntentSender

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderApi
import com.google.android.gms.location.LocationListener as GoogleLocationListener
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.LocationServices as GoogleLocationServices

class LocationServices(
    context: Context,
    apiClient: GoogleApiClient? = null,
    locationRequest: LocationRequest,
    locationListener: LocationListener
) {

    companion object {
        /**
         * App-defined status sent to LocationStatusListener when the resolution dialog cannot be
         * launched; REQUEST_CHECK_SETTINGS is the request code the activity receives back with the
         * dialog's result.
         */
        const val SEND_INTENT_EXCEPTION = 999
        const val REQUEST_CHECK_SETTINGS = 456

        fun getLastLocation(
            context: Context,
            apiClient: GoogleApiClient?,
            lastLocationListener: LastLocationListener
        ) {
            // Does nothing unless the client is connected. Only a successful task reaches the
            // listener, so failures produce no callback, and the location is passed on exactly as
            // the library delivers it.
            if (apiClient?.isConnected == true) {
                GoogleLocationServices
                    .getFusedLocationProviderClient(context)
                    .lastLocation
                    .addOnSuccessListener { location ->
                        lastLocationListener.onLastLocationReceived(location)
                    }
            }
        }

    }

    /**
     * Assigned only when the client is connected at construction; isGoogleLocation checks
     * isInitialized before reading it, which avoids an UninitializedPropertyAccessException.
     */
    private lateinit var service: Any

    /**
     * Kept so that removal can pass the same listener instance that was registered in init.
     */
    private var googleLocationListener: GoogleLocationListener? = null

    init {
        if (apiClient?.isConnected == true) {
            service = GoogleLocationServices.FusedLocationApi
            val listener = GoogleLocationListener { location ->
                locationListener.onLocationChanged(location)
            }
            googleLocationListener = listener
            (service as FusedLocationProviderApi)
                .requestLocationUpdates(apiClient, locationRequest.getGoogleLocationRequest(), listener)
        }
    }

    /**
     * Unregisters the stored adapter through the googleApiClient argument rather than the
     * constructor's client; the locationListener argument does not choose which listener is
     * removed.
     */
    fun removeLocationUpdates(
        googleApiClient: GoogleApiClient? = null,
        context: Context,
        locationListener: LocationListener
    ) {
        if (isGoogleLocation()) {
            googleLocationListener?.let {
                (service as FusedLocationProviderApi).removeLocationUpdates(googleApiClient, it)
            }
        }
    }

    fun getLocationStatus(
        context: Context,
        locationSettingsRequest: LocationSettingsRequest,
        onCompleteListener: LocationStatusListener,
        activity: Activity
    ) {
        if (isGoogleLocation()) {
            val task = GoogleLocationServices
                .getSettingsClient(context)
                .checkLocationSettings(LocationSettingsRequest.getGoogleSettingsRequest(locationSettingsRequest))
            task.addOnCompleteListener {
                try {
                    // Throws the ApiException when the settings check failed
                    it.getResult(ApiException::class.java)
                    onCompleteListener.onStatusReceived(LocationSettingsStatusCodes.SUCCESS)
                } catch (exception: ApiException) {
                    // The raw status is reported before any resolution attempt. For
                    // RESOLUTION_REQUIRED with a failed launch, the listener therefore receives
                    // two calls: first RESOLUTION_REQUIRED, then 999.
                    onCompleteListener.onStatusReceived(exception.statusCode)
                    when (exception.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                            // If the exception is not resolvable, the cast fails and is swallowed,
                            // so only the first status reaches the listener and no dialog is
                            // shown.
                            val resolvable = exception as ResolvableApiException
                            resolvable.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                        } catch (ex: IntentSender.SendIntentException) {
                            onCompleteListener.onStatusReceived(SEND_INTENT_EXCEPTION)
                        } catch (ex: ClassCastException) {
                            // ignore
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when init ran with a connected client; it gates every instance method.
     */
    fun isGoogleLocation(): Boolean = this::service.isInitialized && service is FusedLocationProviderApi
}

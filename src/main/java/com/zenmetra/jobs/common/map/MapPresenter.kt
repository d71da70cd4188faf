/*
 * Drives an editable or read-only map screen and decides which address the screen finishes with.
 * Search text is geocoded into an address that moves the map, while drag callbacks only record
 * coordinates and a flag. On back, the presenter compares those coordinates with the last known
 * address. It then either finishes straight away or reverse-geocodes first and finishes from that
 * lookup's callback. The coordinates, currentMapAddress and the isCurrentlyWorking gate are shared
 * between these paths, and every lookup's subscription is handed to addSubscription.
 */
package com.zenmetra.jobs.common.map

import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.common.currentuser.interactor.GetCurrentUserCountryInteractor
import com.zenmetra.jobs.common.map.interactor.GetLocationFromStringInteractor
import com.zenmetra.jobs.common.map.interactor.LocationToAddressInteractor
import com.zenmetra.jobs.common.model.Address
import com.zenmetra.jobs.common.utils.LocationUtils
import com.zenmetra.jobs.common.utils.TextUtils
import java.util.Locale

class MapPresenter(private val mapView: MapView) : BasePresenter() {
    /**
     * Set only by onMapLocationChangedByDragging, so both stay null until the first drag report;
     * while null, back navigation skips the coordinate comparison.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Last address from a text search or a reverse lookup; finishViewWithAddress prefers it over
     * the installation default location.
     */
    private var currentMapAddress: Address? = null
    /**
     * Cleared whenever a new search starts, so only a drag reported after the search can force a
     * reverse lookup on back.
     */
    private var movedMapByDraggingManually: Boolean = false
    private var getLocationFromStringInteractor : GetLocationFromStringInteractor? = null
    private var locationToAddressInteractor : LocationToAddressInteractor? = null
    /**
     * Set before a search starts and cleared when it emits or fails, so query changes arriving
     * while a search is pending are dropped.
     */
    private var isCurrentlyWorking: Boolean = false
    private val getCurrentUserCountryInteractor: GetCurrentUserCountryInteractor =
            GetCurrentUserCountryInteractor(mapView.context())

    override fun getView() = mapView

    // region ON METHODS
    fun onBackClicked(mapEditable: Boolean, useGeocode: Boolean) {
        // A read-only map closes with no address; an editable one always ends with an address or a
        // lookup.
        if (mapEditable) {
            if (currentMapAddress != null) {
                finishViewWithAddress()
            } else {
                if (latitude != null && longitude != null) {
                    // Without a known address, the current coordinates are reverse-geocoded only
                    // when the user dragged the map or the caller asks for geocoding.
                    if (movedMapByDraggingManually || useGeocode) {
                        onBeforeExitWithChangedMapLocationWithCurrentLatLong()
                    } else {
                        finishViewWithAddress()
                    }
                } else {
                    finishViewWithAddress()
                }
            }
        } else {
            mapView.finishView()
        }
    }

    fun onQueryTextChanged(locationString: String) {
        // Empty text is ignored, as is any text typed while an earlier search is still pending.
        if (!isCurrentlyWorking && TextUtils.isNotEmpty(locationString)) {
            movedMapByDraggingManually = false
            isCurrentlyWorking = true
            // Searches use the device locale's country, while exit lookups first try the user's
            // stored country.
            val deviceCountry = Locale.getDefault().country
            getAddressesFromStringWithCountry(deviceCountry, locationString)
        }
    }

    fun locationPermissionResponseUnknown() {
        // Used when the permission answer is unknown: the map moves to the installation default,
        // and it stays put if there is none.
        val location = LocationUtils.getInstance().defaultLocationFromInstallation
        if (location != null) {
            val address = Address(location.latitude, location.longitude)
            mapView.moveMapToAddress(address)
        }
    }

    fun onLocationChanged(latitude: Double, longitude: Double) {
        // Only moves the map; the stored coordinates change only when the drag callback reports
        // the new position.
        val address = Address(latitude, longitude)
        mapView.moveMapToAddress(address)
    }

    fun onMapLocationChangedByDragging(latitude: Double, longitude: Double, movedByDraggingManually: Boolean) {
        this.movedMapByDraggingManually = movedByDraggingManually
        this.latitude = latitude
        this.longitude = longitude
    }
    // endregion

    private fun finishViewWithAddress() {
        // Without a searched address, the installation default location stands in for it in the
        // comparison below.
        var address : Address? = currentMapAddress
        val location = LocationUtils.getInstance().defaultLocationFromInstallation
        if(address == null && location != null)
            address = Address(location.latitude, location.longitude)
        if (latitude != null && longitude != null) {
            // For example, an address at latitude 40.4168 with the map at 40.4172 gives a
            // difference of 0.0004, which is above 0.0001, so the current coordinates are
            // reverse-geocoded.
            val latitudeDiff = Math.abs(address?.latitude!! - latitude!!)
            val longituteDiff = Math.abs(address?.longitude!! - longitude!!)
            // The map counts as moved when either coordinate differs by more than the tolerance
            val areCoordinatesDifferent = latitudeDiff > 0.0001 || longituteDiff > 0.0001
            if (areCoordinatesDifferent) {
                onBeforeExitWithChangedMapLocationWithCurrentLatLong()
            } else if (address?.city.orEmpty().isNotEmpty()) {
                mapView.finishViewWithAddress(address!!)
            } else {
                onBeforeExitWithChangedMapLocation(address?.latitude ?: latitude!!, address?.longitude
                        ?: longitude!!)
            }
        } else {
            // With no drag reported, the address is returned as it is, without a comparison.
            mapView.finishViewWithAddress(address!!)
        }
    }

    private fun getAddressesFromStringWithCountry(country: String, locationString: String) {
        // Each search builds a new interactor and replaces the field.
        getLocationFromStringInteractor = GetLocationFromStringInteractor(country)
        val subscriptions = getLocationFromStringInteractor!!.execute(locationString, object : BaseSubscriber<Address>() {
            override fun onNext(address: Address) {
                isCurrentlyWorking = false
                mapView.moveMapToAddress(address)
                // Stored after the map moves, so a later back press compares the dragged position
                // against this result.
                currentMapAddress = address
            }

            override fun onError(err: Throwable) {
                isCurrentlyWorking = false
            }
        })
        addSubscription(subscriptions)
    }

    private fun onBeforeExitWithChangedMapLocation(latitude: Double?, longitude: Double?) {
        // The stored user country is fetched first, and a null country falls back to the device
        // locale; the reverse lookup runs only when both coordinates are non-null.
        val subscription = getCurrentUserCountryInteractor.execute(object : BaseSubscriber<String>() {

            override fun onNext(country: String?) {
                val deviceCountry = country ?: Locale.getDefault().country
                latitude?.let { lat ->
                    longitude?.let { lng ->
                        getAddressesFromLatLngWithCountry(deviceCountry, lat, lng)
                    }
                }
            }
        })
        addSubscription(subscription)
    }

    private fun onBeforeExitWithChangedMapLocationWithCurrentLatLong() =
        onBeforeExitWithChangedMapLocation(latitude, longitude)

    /**
     * The view finishes with the address when a non-null one arrives. On error it finishes
     * without one, so the caller keeps its place.
     */
    fun getAddressesFromLatLngWithCountry(country: String, latitude: Double, longitude: Double) {
        // The address passed to the view is also stored as currentMapAddress.
        locationToAddressInteractor = LocationToAddressInteractor(country)
        val subscriptions = locationToAddressInteractor!!.execute(Pair(latitude, longitude),
                object : BaseSubscriber<Address>() {
                    override fun onNext(address: Address?) {
                        // A null address neither finishes the view nor clears isCurrentlyWorking.
                        if (address != null) {
                            isCurrentlyWorking = false
                            currentMapAddress = address
                            mapView.finishViewWithAddress(currentMapAddress!!)
                        }
                    }

                    override fun onError(err: Throwable) {
                        mapView.finishView()
                    }
                })
        addSubscription(subscriptions)
    }
}

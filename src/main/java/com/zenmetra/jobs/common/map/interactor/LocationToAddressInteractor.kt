/*
 * Turns the callback-based reverse geocoding of GeocodeService into an Observable of Address. The
 * request is a pair whose first value is the latitude and whose second is the longitude. That pair
 * is sent, with the country fixed at construction, to getAddressFromLocation. The callback's
 * outcome reaches the subscriber through the inherited returnResult and returnError.
 */
package com.zenmetra.jobs.common.map.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.address.rest.GeocodeService
import com.zenmetra.jobs.common.model.Address
import com.zenmetra.jobs.common.rest.ServiceError
import com.zenmetra.jobs.common.rest.ServiceResult
import com.zenmetra.jobs.common.rest.ServiceResultCallback
import rx.Observable
import rx.Subscriber

class LocationToAddressInteractor(val country: String)
    : ReactiveInteractor<Address, Pair<Double, Double>>(){
    private val geocodeService = GeocodeService.getInstance()

    override fun buildInteractorObservable(requestData: Pair<Double, Double>): Observable<Address> {
        // The request is sent only when something subscribes, once per subscriber, and swapping
        // the pair's order would query the wrong place.
        return Observable.create { subscriber ->
            getAddressFromLocation(subscriber, requestData.first, requestData.second)
        }
    }

    private fun getAddressFromLocation(subscriber: Subscriber<in Address>,
                                               latitude : Double, longitude : Double) {
        geocodeService.getAddressFromLocation(latitude, longitude, country,
                object: ServiceResultCallback {
                    override fun onServiceResult(result: ServiceResult?) {
                        if (result != null) {
                            val address: Address? =
                                    result.data as Address
                            returnResult(subscriber, address)
                        } else {
                            // A missing result object is reported as an error with a fixed
                            // message, not as an empty address.
                            returnError(subscriber, "Null response")
                        }
                    }

                    override fun onServiceError(result: ServiceError?) {
                        // A service error is passed on with its message, which may be null when
                        // the callback supplies no error object.
                        returnError(subscriber, result?.message)
                    }
                })
    }
}

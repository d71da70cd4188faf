/*
 * Turns the callback-based forward geocoding of GeocodeService into an Observable of Address. Each
 * subscription sends the query text and the country given at construction to
 * getAddressesFromString. The callback's outcome is passed to the subscriber through the inherited
 * returnResult and returnError.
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

class GetLocationFromStringInteractor(val country: String?) : ReactiveInteractor<Address, String>() {
    private val geocodeService = GeocodeService.getInstance()

    override fun buildInteractorObservable(locationString: String): Observable<Address> {
        // Observable.create defers the service call until subscription, so each subscriber
        // triggers its own request.
        return Observable.create { subscriber -> getLocationFromAddress(subscriber, locationString) }
    }

    private fun getLocationFromAddress(subscriber: Subscriber<in Address>, locationString: String) {
        geocodeService.getAddressesFromString(locationString, country, object : ServiceResultCallback {
            override fun onServiceResult(result: ServiceResult?) {
                if (result != null) {
                    // The result's data is cast to Address; a null result object becomes the error
                    // "Null response", and a service error passes on its message, which may be
                    // null.
                    val address = result.data as Address
                    returnResult(subscriber, address)
                } else {
                    returnError(subscriber, "Null response")
                }
            }

            override fun onServiceError(result: ServiceError?) {
                returnError(subscriber, result?.message)
            }
        })
    }
}

/*
 * Turns a Location into an AddressList through GeocodeUtils, wrapped as an Rx Observable. Nothing
 * runs when the Observable is built; each subscription starts its own lookup through
 * locationToAddress. That lookup's callback then emits either the addresses through returnResult
 * or a fixed error message through returnError.
 */
package com.zenmetra.jobs.common.interactor

import android.content.Context
import android.location.Location
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.address.IGeocodeServiceCallback
import com.zenmetra.jobs.common.model.AddressList
import com.zenmetra.jobs.common.utils.GeocodeUtils
import rx.Observable
import rx.Subscriber

open class LocationToAddressInteractor(var context: Context) : ReactiveInteractor<AddressList, Location>() {

    override fun buildInteractorObservable(requestData: Location): Observable<AddressList> {
        // Observable.create defers the geocode call until subscription, so an Observable that is
        // built but never subscribed does no lookup.
        return Observable.create<AddressList> { subscriber -> locationToAddress(subscriber, requestData) }
    }

    private fun locationToAddress(subscriber: Subscriber<in AddressList>, params: Location) {
        GeocodeUtils.getInstance().locationToAddress(false, context,
                object : IGeocodeServiceCallback {
                    override fun onGeocodeResultReceived(addressList: AddressList) {
                        returnResult(subscriber, addressList)
                    }

                    // The callback carries no failure detail, so subscribers only ever get this
                    // generic message.
                    override fun onGeocodeFailure() {
                        returnError(subscriber, "Something went wrong with geocode")
                    }
                }, params)
    }

}

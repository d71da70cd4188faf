/*
 * Emits one Address through returnResult or returnError, taking the stored address when there is
 * one and only otherwise asking GeocodeService with coordinates and the device locale's country.
 */
package com.zenmetra.jobs.common.interactor

import android.content.Context
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.address.rest.GeocodeService
import com.zenmetra.jobs.common.model.Address
import com.zenmetra.jobs.common.rest.ServiceError
import com.zenmetra.jobs.common.rest.ServiceResult
import com.zenmetra.jobs.common.rest.ServiceResultCallback
import com.zenmetra.jobs.common.utils.LocationUtils
import rx.Observable
import java.util.Locale

/**
 * Where the user is: the place last chosen to search around, else the place at the user's last
 * known location (or the default point), geocoded by the backend.
 */
class GetCurrentAddressInteractor(val context: Context) : ReactiveInteractorArgumentless<Address>() {

    override fun buildInteractorObservable(): Observable<Address> = Observable.create { subscriber ->
        val lastAddress = LocationUtils.getInstance().lastAddress
        if (lastAddress != null) {
            returnResult(subscriber, lastAddress)
            // Returning here keeps the geocoding request from also running and emitting a second
            // value.
            return@create
        }
        val location = LocationUtils.getInstance().lastLocation ?: LocationUtils.getInstance().defaultLocationFromInstallation
        // Locale.getDefault().country is the device's region code, for example ES, and it is empty
        // for a locale without a region.
        GeocodeService.getInstance().getAddressFromLocation(location.latitude, location.longitude, Locale.getDefault().country,
                object : ServiceResultCallback {
                    // The data is cast to Address, so data of any other type throws
                    // ClassCastException here.
                    override fun onServiceResult(result: ServiceResult) = returnResult(subscriber, result.data as Address)

                    override fun onServiceError(error: ServiceError) = returnError(subscriber, error.message)
                })
    }
}

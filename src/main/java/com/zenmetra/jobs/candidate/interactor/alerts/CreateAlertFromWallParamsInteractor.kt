/*
 * Builds a search alert entity from wall search parameters and emits it through an observable.
 * Coordinates, the trimmed search text, the experience flag and any non-empty id lists are copied
 * straight from the params. The location text comes from the params' search address when it has
 * one. Otherwise it comes from an asynchronous lookup of the device's current address. On every
 * path the entity reaches the subscriber through returnResult, so a failed or empty address lookup
 * still yields an alert, only without a location string.
 */
package com.zenmetra.jobs.candidate.interactor.alerts

import android.content.Context
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.candidate.offer.network.GetOffersAroundMeParams
import com.zenmetra.jobs.common.entities.SearchAlertEntity
import com.zenmetra.jobs.common.interactor.GetCurrentAddressInteractor
import com.zenmetra.jobs.common.model.Address
import com.zenmetra.jobs.common.utils.ListUtils
import java.util.Locale
import rx.Observable
import rx.Subscriber

class CreateAlertFromWallParamsInteractor(val context: Context) : ReactiveInteractor<SearchAlertEntity, GetOffersAroundMeParams>() {

    /**
     * Built with this interactor's own context and used only on the fallback path, when the params
     * carry no location string.
     */
    private val getCurrentAddressInteractor: GetCurrentAddressInteractor = GetCurrentAddressInteractor(context)

    override fun buildInteractorObservable(params: GetOffersAroundMeParams): Observable<SearchAlertEntity> {
        // The work runs per subscription, so each subscribe builds a fresh entity and, on the
        // fallback path, starts a new address lookup.
        return Observable.create { subscriber ->
            createAlert(subscriber, params)
        }
    }

    private fun createAlert(subscriber: Subscriber<in SearchAlertEntity>, params: GetOffersAroundMeParams) {
        val searchAlertEntity = SearchAlertEntity()
        searchAlertEntity.latitude = params.latitude
        searchAlertEntity.longitude = params.longitude
        // The locale text uses hyphens instead of underscores, so a default locale that prints as
        // "en_US" is stored as "en-US".
        searchAlertEntity.locale = Locale.getDefault().toString().replace("_", "-")
        // Leading and trailing spaces are dropped, so " cook " and "cook" produce the same alert
        // text.
        searchAlertEntity.searchString = params.searchString.trim()
        searchAlertEntity.experienceNotRequired = params.isExperienceNotRequired
        // An empty or missing id list leaves the matching entity list untouched instead of setting
        // an empty one; the same holds for the three checks below.
        if (ListUtils.isNotEmpty(params.sectorsIds))
            searchAlertEntity.sectors = ListUtils.generateBaseObjectNameEntityFromArrayList(params.sectorsIds)
        if (ListUtils.isNotEmpty(params.positionIds))
            searchAlertEntity.positions = ListUtils.generateBaseObjectNameEntityFromArrayList(params.positionIds)
        if (ListUtils.isNotEmpty(params.scheduleValues))
            searchAlertEntity.schedules = ListUtils.generateBaseObjectNameEntityFromArrayList(params.scheduleValues)
        if (ListUtils.isNotEmpty(params.contractTypeIds))
            searchAlertEntity.contractTypes = ListUtils.generateBaseObjectNameEntityFromArrayList(params.contractTypeIds)
        val locationString = params.searchAddress?.locationString
        if (locationString != null) {
            searchAlertEntity.locationString = locationString
            returnResult(subscriber, searchAlertEntity)
        } else {
            // No search address given: fall back to the device's current address
            getCurrentAddressInteractor.execute(object : BaseSubscriber<Address>() {
                override fun onNext(address: Address?) {
                    // A null address leaves locationString unset, but the alert is still returned.
                    address?.let { searchAlertEntity.locationString = it.locationString }
                    returnResult(subscriber, searchAlertEntity)
                }

                // A lookup failure is swallowed, so the subscriber gets the alert without a
                // location instead of an error.
                override fun onError(e: Throwable) {
                    returnResult(subscriber, searchAlertEntity)
                }
            })
        }
    }
}

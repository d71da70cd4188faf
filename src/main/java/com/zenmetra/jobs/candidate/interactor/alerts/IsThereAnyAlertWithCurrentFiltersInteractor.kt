/*
 * Decides whether the current wall filters already match one of the user's saved search alerts.
 * The authentication check runs first. An unauthenticated user, or a failed check, yields true at
 * once, without building an alert or loading the saved ones. For an authenticated user, zip waits
 * for both the alert built from the params and the user's saved alerts, then compares them field
 * by field. True is also returned when the filters carry no search text, so false means only that
 * no saved alert matches non-empty filters.
 */
package com.zenmetra.jobs.candidate.interactor.alerts

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.candidate.offer.network.GetOffersAroundMeParams
import com.zenmetra.jobs.common.currentuser.interactor.IsUserAuthenticatedInteractor
import com.zenmetra.jobs.common.entities.SearchAlertEntity
import com.zenmetra.jobs.common.utils.ListUtils
import com.zenmetra.jobs.common.utils.TextUtils
import com.lorvovik.lorvovik_android_tools.MathTools
import org.koin.java.standalone.KoinJavaComponent.inject
import rx.Observable
import rx.Subscriber

class IsThereAnyAlertWithCurrentFiltersInteractor : ReactiveInteractor<Boolean, GetOffersAroundMeParams>() {

    /**
     * These are Koin lazy delegates, resolved on first access rather than at construction.
     */
    val isUserAuthenticatedInteractor: IsUserAuthenticatedInteractor by inject(IsUserAuthenticatedInteractor::class.java)
    val createAlertFromWallParamsInteractor: CreateAlertFromWallParamsInteractor by inject(
        CreateAlertFromWallParamsInteractor::class.java
    )
    val getSearchAlertsInteractor: GetSearchAlertsInteractor by inject(GetSearchAlertsInteractor::class.java)

    override fun buildInteractorObservable(params: GetOffersAroundMeParams): Observable<Boolean> {
        return isUserAuthenticatedObservable().flatMap { isUserAuthenticated ->
            if (!isUserAuthenticated) {
                Observable.just(true)
            } else {
                // zip emits only after both sources have emitted; an error from either one, such
                // as a failed alert load, ends the stream with that error.
                Observable.zip(
                    createAlertFromWallParamsObservable(params),
                    getAlertsObservable()
                ) { searchAlertEntity, searchAlertList ->
                    isTheAlertAlreadyCreated(searchAlertEntity, searchAlertList)
                }
            }
        }
    }

    private fun isUserAuthenticatedObservable(): Observable<Boolean> {
        return Observable.create { subscriber ->
            isUserAuthenticatedInteractor.execute(object : BaseSubscriber<Boolean?>() {
                override fun onNext(aBoolean: Boolean?) {
                    subscriber.onNext(aBoolean)
                    subscriber.unsubscribe()
                }

                override fun onError(e: Throwable) {
                    // A failed check is treated as not authenticated, so the stream goes on to
                    // emit true.
                    subscriber.onNext(false)
                    subscriber.unsubscribe()
                }
            })
        }
    }

    private fun isTheAlertAlreadyCreated(
        currentSearchAlert: SearchAlertEntity?,
        searchAlerts: List<SearchAlertEntity>?
    ): Boolean {
        // Filters with empty search text, as judged by TextUtils, count as already covered, so
        // true is returned before any list comparison.
        if (currentSearchAlert != null && TextUtils.isEmpty(currentSearchAlert.searchString)) {
            return true
        }

        // With no saved alerts there is nothing to match; getAlertsObservable already turns a null
        // list into an empty one.
        if (ListUtils.isEmpty(searchAlerts)) {
            return false
        }
        // Coordinates are compared rounded to two decimals
        searchAlerts?.forEach { it ->
            val apiLat = MathTools.round(it.latitude, 2)
            val apiLng = MathTools.round(it.longitude, 2)
            // The current coordinates are recomputed on every pass even though they don't depend
            // on the saved alert being checked.
            val currentLat = MathTools.round(currentSearchAlert!!.latitude, 2)
            val currentLng = MathTools.round(currentSearchAlert.longitude, 2)
            // Every field must match for a hit, while the location string is not compared at all.
            // For example, saved 40.4168, -3.7038 and current 40.4171, -3.7041 both round to
            // 40.42, -3.70. The coordinates therefore match, and the outcome rests on the exact,
            // case-sensitive search text, the four id lists and the experience flag.
            val areTheParamsTheSame = (apiLat == currentLat
                    && apiLng == currentLng
                    && it.searchString == currentSearchAlert.searchString
                    && ListUtils.compareListOfBaseObject(it.contractTypes, currentSearchAlert.contractTypes)
                    && ListUtils.compareListOfBaseObject(it.sectors, currentSearchAlert.sectors)
                    && ListUtils.compareListOfBaseObject(it.positions, currentSearchAlert.positions)
                    && ListUtils.compareListOfBaseObject(it.schedules, currentSearchAlert.schedules)
                    && it.experienceNotRequired == currentSearchAlert.experienceNotRequired)
            if (areTheParamsTheSame)
                return true
        }
        return false
    }

    private fun getAlertsObservable(): Observable<List<SearchAlertEntity>> {
        return Observable.create { subscriber ->
            getSearchAlertsInteractor.execute(object : BaseSubscriber<List<SearchAlertEntity>>() {
                override fun onNext(aBoolean: List<SearchAlertEntity>?) {
                    // A null list is passed on as empty, so the comparison always receives a list.
                    subscriber.onNext(aBoolean ?: listOf())
                    subscriber.unsubscribe()
                }

                override fun onError(e: Throwable) {
                    subscriber.onError(e)
                    subscriber.unsubscribe()
                }
            })
        }
    }

    private fun createAlertFromWallParamsObservable(params: GetOffersAroundMeParams): Observable<SearchAlertEntity> {
        return Observable.create { subscriber: Subscriber<in SearchAlertEntity> ->
            createAlertFromWallParamsInteractor.execute(params, object : BaseSubscriber<SearchAlertEntity>() {
                override fun onNext(searchAlertEntity: SearchAlertEntity?) {
                    if (searchAlertEntity != null) {
                        subscriber.onNext(searchAlertEntity)
                    } else {
                        // A null entity from the builder becomes an error, which zip passes on as
                        // the error of the whole stream.
                        subscriber.onError(Throwable("Error"))
                    }
                    subscriber.unsubscribe()
                }

                override fun onError(e: Throwable) {
                    subscriber.onError(e)
                    subscriber.unsubscribe()
                }
            })
        }
    }
}

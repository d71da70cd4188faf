/*
 * Creates and saves a search alert from wall search parameters. The parameters first go through
 * the injected CreateAlertFromWallParamsInteractor, which builds the entity. flatMap then passes
 * that entity to the search alert service's save call. Subscribers receive the entity that the
 * service returns, not the one that was built. A failure at either step ends the stream with an
 * error, and the save step is skipped when building fails.
 */
package com.zenmetra.jobs.candidate.interactor.alerts

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.candidate.offer.network.GetOffersAroundMeParams
import com.zenmetra.jobs.candidate.search.alert.SearchAlertService
import com.zenmetra.jobs.common.entities.SearchAlertEntity
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import rx.Observable
import rx.Subscriber

class CreateSearchAlertInteractor(val createAlertFromWallParamsInteractor: CreateAlertFromWallParamsInteractor) :
    ReactiveInteractor<SearchAlertEntity, GetOffersAroundMeParams>() {

    override fun buildInteractorObservable(params: GetOffersAroundMeParams): Observable<SearchAlertEntity> {
        return getAlertFromWallParamsObservable(params).flatMap { searchAlertEntity: SearchAlertEntity ->
            getCreateAlertObservable(searchAlertEntity)
        }
    }

    private fun getAlertFromWallParamsObservable(params: GetOffersAroundMeParams): Observable<SearchAlertEntity> {
        // Wraps the callback-style interactor in an observable; a null entity is turned into an
        // error, so the save step never receives null.
        return Observable.create { subscriber ->
            createAlertFromWallParamsInteractor.execute(params, object : BaseSubscriber<SearchAlertEntity>() {
                override fun onNext(searchAlertEntity: SearchAlertEntity?) {
                    if (searchAlertEntity != null) {
                        subscriber.onNext(searchAlertEntity)
                    } else {
                        subscriber.onError(Throwable("Error"))
                    }
                    // The wrapper ends its own subscription after one value or error rather than
                    // calling onCompleted.
                    subscriber.unsubscribe()
                }

                override fun onError(e: Throwable) {
                    subscriber.onError(e)
                    subscriber.unsubscribe()
                }
            })
        }
    }

    private fun getCreateAlertObservable(searchAlertEntity: SearchAlertEntity): Observable<SearchAlertEntity> {
        return Observable.create { subscriber: Subscriber<in SearchAlertEntity?> ->
            val searchAlertService = SearchAlertService.getInstance()
            searchAlertService.saveSearchAlert(
                searchAlertEntity,
                object : ServiceCallbackTyped<SearchAlertEntity> {
                    override fun onServiceResult(result: SearchAlertEntity?) {
                        when (result) {
                            // A null reply from the service counts as a failure and is reported
                            // with a fixed message.
                            null -> returnError(subscriber, "Alert not created")
                            else -> returnResult(
                                subscriber,
                                result
                            )
                        }
                    }

                    override fun onServiceError(errorCode: Int, errorMessage: String?) {
                        // The service's error code is dropped; only its message reaches the
                        // subscriber.
                        returnError(subscriber, errorMessage)
                    }

                })
        }
    }
}

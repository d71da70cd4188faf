/*
 * Emits, as an Rx Observable, the count of wall offers matching a list of sector filter ids. It
 * answers from the onboarding sector service's cached value when there is one, and otherwise asks
 * the service through a callback. Nothing runs until subscription, and each subscription repeats
 * the cache check.
 */
package com.zenmetra.jobs.candidate.interactor.sectors

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.candidate.onboarding.sectors.OnboardingSectorService
import com.zenmetra.jobs.common.model.sector.extended.CountWallOfferParams
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import rx.Observable
import rx.Subscriber

class GetOffersCountForSectorsInteractor : ReactiveInteractor<Int, ArrayList<String>>() {


    override fun buildInteractorObservable(requestData: ArrayList<String>?): Observable<Int> {
        return Observable.create<Int> { subscriber ->
            countOffersBySectors(subscriber, requestData)
        }
    }

    private fun countOffersBySectors(subscriber: Subscriber<in Int>, filtersIds: ArrayList<String>?) {
        val params = CountWallOfferParams(filtersIds)
        // The cache lookup and the service call share one params object, so both are keyed by the
        // same filter ids; any cached value other than -1, including 0, is emitted without calling
        // the service.
        val cachedResult = OnboardingSectorService.getInstance().getCachedResultForParams(params)
        // -1 means there is no cached count for these params
        if (cachedResult == -1) {
            OnboardingSectorService.getInstance().countWallOffersBySectors(params, object : ServiceCallbackTyped<Int> {
                override fun onServiceError(errorCode: Int, errorMessage: String?) {
                    // Only the message is passed on; errorCode is not given to the subscriber.
                    returnError(subscriber, errorMessage)
                }

                override fun onServiceResult(result: Int?) {
                    returnResult(subscriber, result)
                }
            })
        } else {
            returnResult(subscriber, cachedResult)
        }
    }
}

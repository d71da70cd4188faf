/*
 * Wraps the onboarding sector service's callback call in an Observable, so each subscription asks
 * the service for the sectors and hands its result or error to that subscriber through the base
 * interactor's returnResult or returnError.
 */
package com.zenmetra.jobs.candidate.interactor.sectors

import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.candidate.onboarding.sectors.OnboardingSectorService
import com.zenmetra.jobs.common.model.sector.CJCandidateSector
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import rx.Observable

/** The sectors a candidate can pick in the onboarding, from the backend. */
class GetCandidateSectorsInteractor : ReactiveInteractorArgumentless<List<CJCandidateSector>>() {

    override fun buildInteractorObservable(): Observable<List<CJCandidateSector>> =
            Observable.create { subscriber ->
                OnboardingSectorService.getInstance().getCandidateSectors(object : ServiceCallbackTyped<List<CJCandidateSector>> {
                    override fun onServiceResult(response: List<CJCandidateSector>) = returnResult(subscriber, response)

                    // Only the message is passed on, and the service's error code is dropped.
                    override fun onServiceError(errorCode: Int, errorMessage: String?) = returnError(subscriber, errorMessage)
                })
            }
}

/*
 * Wraps the callback-based CandidateService lookup of one candidate for one offer in an Rx
 * Observable. buildInteractorObservable delegates to the private builder. That builder starts the
 * service request on subscription and turns each callback outcome into a single onNext or onError
 * before unsubscribing.
 */
package com.zenmetra.jobs.company.candidates.profile.interactors

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.entities.CandidateEntity
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.company.candidates.profile.manager.CandidateService
import rx.Observable

class GetCandidateByIdAndOfferInteractor(private val candidateService: CandidateService) : ReactiveInteractor<CandidateEntity, GetCandidateByIdAndOfferInteractor.Params>() {

    override fun buildInteractorObservable(params: Params): Observable<CandidateEntity> {
        return getCandidateByIdAndOffer(params)
    }

    private fun getCandidateByIdAndOffer(params: Params): Observable<CandidateEntity> {
        // Observable.create defers the request until subscription, so each subscription issues its
        // own service call.
        return Observable.create<CandidateEntity> { subscriber ->
            candidateService.getCandidateByIdAndOffer(params, object : ServiceCallbackTyped<CandidateEntity> {
                override fun onServiceResult(candidate: CandidateEntity?) {
                    // A null candidate still ends the stream, as an error with the fixed message
                    // "Error".
                    if (candidate != null) {
                        subscriber.onNext(candidate)
                    } else {
                        subscriber.onError(Throwable("Error"))
                    }
                    // No onCompleted is sent; the subscriber is unsubscribed right after the
                    // single onNext or onError.
                    subscriber.unsubscribe()
                }

                override fun onServiceError(errorCode: Int, errorMessage: String?) {
                    // Only the message reaches the subscriber; errorCode is dropped.
                    subscriber.onError(Throwable(errorMessage))
                    subscriber.unsubscribe()
                }
            })
        }
    }

    /**
     * hash may be null and is passed unchanged into the request.
     */
    data class Params(val offerId: String, val candidateId: String, var hash: String?)
}

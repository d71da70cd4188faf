/*
 * Turns the callback-based OfferService request into an Observable that emits the offer on
 * success, or an error with the backend's message.
 */
package com.zenmetra.jobs.common.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.candidate.network.service.OfferService
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import rx.Observable

/** One of the company's offers by its id, with its form's fields (backend getCompanyOfferById). */
class GetOfferByIdInteractor : ReactiveInteractor<CJOffer, String>() {
    override fun buildInteractorObservable(offerId: String): Observable<CJOffer> = Observable.create { subscriber ->
        OfferService.getInstance().getCompanyOfferById(offerId, object : ServiceCallbackTyped<CJOffer> {
            override fun onServiceResult(response: CJOffer) = returnResult(subscriber, response)
            // The error code is dropped; only the message, which may be null, reaches returnError.
            override fun onServiceError(errorCode: Int, errorMessage: String?) = returnError(subscriber, errorMessage)
        })
    }
}

package com.zenmetra.jobs.common.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.company.offer.CompanyOffersService
import rx.Observable

/**
 * One of the logged-in company's offers, from the backend.
 */
class GetOfferByIdInteractor : ReactiveInteractor<CJOffer, String>() {

    override fun buildInteractorObservable(offerId: String): Observable<CJOffer> = Observable.create { subscriber ->
        CompanyOffersService.getInstance().getOfferById(offerId, object : ServiceCallbackTyped<CJOffer> {
            override fun onServiceResult(response: CJOffer) = returnResult(subscriber, response)

            override fun onServiceError(errorCode: Int, errorMessage: String?) = returnError(subscriber, errorMessage)
        })
    }
}

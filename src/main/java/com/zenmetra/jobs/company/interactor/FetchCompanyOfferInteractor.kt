/*
 * Exposes a company offer lookup by id as an Observable. Each subscription calls the
 * OfferServiceCompany singleton's getOfferById. It then hands the offer to returnResult or the
 * error message to returnError.
 */
package com.zenmetra.jobs.company.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.candidate.network.service.company.OfferServiceCompany
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import rx.Observable

class FetchCompanyOfferInteractor : ReactiveInteractor<CJOffer, String>() {

    /**
     * offerId is nullable and is forwarded unchanged to the service; the service's error code is
     * discarded.
     */
    override fun buildInteractorObservable(offerId: String?): Observable<CJOffer> {
        return Observable.create<CJOffer> { subscriber ->
            OfferServiceCompany.getInstance().getOfferById(offerId, object : ServiceCallbackTyped<CJOffer> {
                override fun onServiceResult(offer: CJOffer) {
                    returnResult(subscriber, offer)
                }

                override fun onServiceError(errorCode: Int, errorMessage: String) {
                    returnError(subscriber, errorMessage)
                }
            })
        }
    }

}

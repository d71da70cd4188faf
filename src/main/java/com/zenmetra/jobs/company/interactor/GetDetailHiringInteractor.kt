/*
 * Fetches hiring-offer details for an offer id from the AtsService singleton and exposes them as
 * an Observable. It passes the result to returnResult, or a fixed error message to returnError.
 */
package com.zenmetra.jobs.company.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.ats.AtsService
import com.zenmetra.jobs.common.model.ats.hiringoffer.CJHiringOffer
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import rx.Observable

class GetDetailHiringInteractor : ReactiveInteractor<CJHiringOffer, String>() {
    override fun buildInteractorObservable(offerId: String): Observable<CJHiringOffer> {
        return Observable.create { subscriber ->
            AtsService.getInstance().getDetailHiringOffer(offerId, object: ServiceCallbackTyped<CJHiringOffer> {
                override fun onServiceResult(hiringOffer: CJHiringOffer?) {
                    // hiringOffer may be null and is forwarded without a check.
                    returnResult(subscriber, hiringOffer)
                }

                override fun onServiceError(errorCode: Int, errorMessage: String?) {
                    // The service's error code and message are replaced by this fixed text.
                    returnError(subscriber, "Something happened getting hiring offer details")
                }
            })
        }
    }

}

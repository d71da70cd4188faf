/*
 * Wraps InterstitialOnApplyService's callback-based fetch of the apply config for one offer id in
 * an Observable, so the fetch can run as a ReactiveInteractor. A result, possibly null, is handed
 * to returnResult together with the subscriber. On failure only the error message goes to
 * returnError, and the error code is not passed on.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.candidate.apply.requiredonapply.InterstitialOnApplyService
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.applicationdriven.ApplicationDrivenRequirementsResult
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import rx.Observable

class GetInterstitialOnApplyConfigInteractor: ReactiveInteractor<ApplicationDrivenRequirementsResult, String>() {

    override fun buildInteractorObservable(offerId: String): Observable<ApplicationDrivenRequirementsResult?>? {
        return getInterstitialOnApplyConfig(offerId)
    }

    private fun getInterstitialOnApplyConfig(offerId: String): Observable<ApplicationDrivenRequirementsResult?> {
        // Nothing is fetched until the Observable is subscribed, and each subscription makes one
        // service call.
        return Observable.create{subscriber ->
            InterstitialOnApplyService.getInterstitialOnApplyConfig(object: ServiceCallbackTyped<ApplicationDrivenRequirementsResult>{
                override fun onServiceResult(response: ApplicationDrivenRequirementsResult?) {
                    returnResult(subscriber, response)
                }

                override fun onServiceError(errorCode: Int, errorMessage: String?) {
                    returnError(subscriber, errorMessage)
                }
            }, offerId)
        }
    }


}

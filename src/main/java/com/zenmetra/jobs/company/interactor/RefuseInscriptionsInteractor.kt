/*
 * Refuses a batch of candidate inscriptions through the candidate service. On success it lowers
 * the pending-candidate counts kept by the offers service and in the locally stored offer. The
 * offer id is fixed at construction, while each build call supplies the candidate ids. With a
 * non-empty offer id, that offer's pending count and its stored candidatesCount drop. With an
 * empty id, only the general pending count drops, by the number of ids. The local updates run
 * before the result is passed on.
 */
package com.zenmetra.jobs.company.interactor

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.interactor.GetOfferByIdLocalStorageInteractor
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.utils.TextUtils
import com.zenmetra.jobs.company.network.service.CandidateService
import com.zenmetra.jobs.company.offer.CompanyOffersService

import rx.Observable
import rx.Subscriber

class RefuseInscriptionsInteractor(val offerId: String) : ReactiveInteractor<Boolean, List<String>>() {

    private val getOfferByIdLocalStorageInteractor = GetOfferByIdLocalStorageInteractor()

    override fun buildInteractorObservable(candidatesIds: List<String>): Observable<Boolean> {
        return Observable.create {
            refuseInscriptions(it, candidatesIds)
        }
    }

    private fun refuseInscriptions(subscriber: Subscriber<in Boolean>,
                                   candidatesIds: List<String>) {

        CandidateService.getInstance().refuseInscriptions(candidatesIds, object : ServiceCallbackTyped<Boolean> {
            override fun onServiceResult(response: Boolean?) {
                // Only an explicit true counts as success. False and null both take the error
                // branch, and no counters change.
                if (response != null && response) {
                    updateDataLocally(candidatesIds)
                    returnResult(subscriber, response)
                } else {
                    returnError(subscriber, "Something went wrong refusing the candidates")
                }
            }

            override fun onServiceError(errorCode: Int, errorMessage: String?) {
                returnError(subscriber, "Something went wrong refusing the candidates")
            }
        })

    }

    private fun updateDataLocally(candidatesIds: List<String>) {
        // For example, refusing 3 ids with offerId set lowers that offer's counters. With an empty
        // offerId, the general count drops by 3 and no stored offer is touched.
        if (TextUtils.isNotEmpty(offerId)) {
            CompanyOffersService.getInstance().decrementPendingCandidatesCount(offerId, candidatesIds)

            updateDataInDb(candidatesIds)
        } else {
            CompanyOffersService.getInstance().decrementPendingCandidatesGeneralCount(candidatesIds.size)
        }
    }

    private fun updateDataInDb(candidatesIds: List<String>) {
        getOfferByIdLocalStorageInteractor.execute(offerId, object : BaseSubscriber<CJOffer>(){
            override fun onNext(offer: CJOffer) {
                updateCountersInLocalStorage(offer, candidatesIds)
            }

            // A failed lookup of the stored offer is ignored. The stored candidatesCount then
            // keeps its old value, although the service counts were already lowered.
            override fun onError(e: Throwable) {
            }
        })
    }

    private fun updateCountersInLocalStorage(offer: CJOffer, candidatesIds: List<String>) {
        // Subtracts the list size, so every entry counts, duplicates included. A stored 10 with 3
        // ids becomes 7. The result is saved with an error holder that is never checked.
        offer.setPropertyValue(CJOffer::candidatesCount.name, (offer.getProperty(CJOffer::candidatesCount.name) as Int) - candidatesIds.size)
        offer.saveToLocal(LocalStorageError())
    }


}

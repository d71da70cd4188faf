/*
 * Adds one to an offer's chat count, first in the shared offers service and then in the offer kept
 * in local storage. Each subscription stores the id in a field, runs the update and then reports
 * true. The local part goes through another interactor whose lookup errors are ignored, so true is
 * passed on whether or not a stored offer was found. An empty id skips both updates.
 */
package com.zenmetra.jobs.company.interactor

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.interactor.GetOfferByIdLocalStorageInteractor
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.company.offer.CompanyOffersService

import rx.Observable

class IncrementOfferChatsCountInLocalInteractor : ReactiveInteractor<Boolean, String>() {

    private val getOfferByIdLocalStorageInteractor = GetOfferByIdLocalStorageInteractor()
    /**
     * Holds the id from the latest build call; the private helpers read it here instead of taking
     * a parameter.
     */
    private var offerId = ""

    override fun buildInteractorObservable(offerId: String): Observable<Boolean> {
        return Observable.create {
            this.offerId = offerId
            updateOfferChatsCount()

            returnResult(it, true)
        }
    }

    private fun updateOfferChatsCount() {
        if (offerId.isNotEmpty()) {
            CompanyOffersService.getInstance()
                    .incrementChatsCount(offerId)
            updateChatsCountInDB()
        }
    }

    private fun updateChatsCountInDB() {
        getOfferByIdLocalStorageInteractor.execute(offerId, object : BaseSubscriber<CJOffer>(){
            override fun onNext(offer: CJOffer) {
                updateCountersInLocalStorage(offer)
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    private fun updateCountersInLocalStorage(offer: CJOffer) {
        // The stored count is read as an Int and raised by one, so 4 becomes 5. It is then saved
        // with a fresh error holder that is never checked.
        offer.setPropertyValue(CJOffer::chatsCount.name, (offer.getProperty(CJOffer::chatsCount.name) as Int) + 1)
        offer.saveToLocal(LocalStorageError())
    }
}

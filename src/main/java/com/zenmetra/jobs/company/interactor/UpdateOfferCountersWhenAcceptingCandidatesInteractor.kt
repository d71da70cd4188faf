/*
 * Applies the counter changes for candidates moved from pending to preselected on an offer, and
 * does so when the observable is subscribed. The parameters are kept in a field so the private
 * steps can read them. Remote offer counters and the locally stored offer are adjusted only when
 * there is both an offer id and at least one candidate, while the local candidate update and the
 * preselection consumption need only candidates. The subscriber gets true after the stored offer
 * is saved, or completes with no value.
 */
package com.zenmetra.jobs.company.interactor

import android.content.Context

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.aso.AsoService
import com.zenmetra.jobs.common.interactor.GetOfferByIdLocalStorageInteractor
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.common.utils.TextUtils
import com.zenmetra.jobs.company.UpdateOfferCountersParams
import com.zenmetra.jobs.company.monetization.subscription.ParseSubscriptionInfoPreferences
import com.zenmetra.jobs.company.offer.CompanyOffersService

import rx.Observable
import rx.Subscriber

class UpdateOfferCountersWhenAcceptingCandidatesInteractor(val context: Context) :
        ReactiveInteractor<Boolean, UpdateOfferCountersParams>() {

    private val getOfferByIdLocalStorageInteractor = GetOfferByIdLocalStorageInteractor()
    /**
     * Set on each subscription before any private step reads it; being lateinit, reading it
     * earlier throws.
     */
    private lateinit var updateOfferCountersParams: UpdateOfferCountersParams

    override fun buildInteractorObservable(updateOfferCountersParams: UpdateOfferCountersParams): Observable<Boolean> {
        return Observable.create<Boolean> { subscriber ->
            this.updateOfferCountersParams = updateOfferCountersParams
            updateOfferCountersLocally(subscriber)
        }
    }

    private fun updateOfferCountersLocally(subscriber: Subscriber<in Boolean>) {
        if (TextUtils.isNotEmpty(updateOfferCountersParams.offerId)) {
            if (updateOfferCountersParams.candidatesPreselectedIds.isNotEmpty()) {
                val companyOffersService = CompanyOffersService.getInstance()
                companyOffersService.decrementPendingCandidatesCount(updateOfferCountersParams.offerId,
                        updateOfferCountersParams.candidatesPreselectedIds)
                companyOffersService.incrementPreselectedCount(updateOfferCountersParams.offerId,
                        updateOfferCountersParams.candidatesPreselectedIds)
                // The subscriber receives a result through this path; with no offerId or no
                // candidates it completes without a value.
                updateDataInDB(updateOfferCountersParams.candidatesPreselectedIds, subscriber)
            }
        }
        // Runs whatever the offer id is: with candidates but an empty offer id, the local
        // candidate update and the consumption below still happen before the completion that
        // follows.
        if (updateOfferCountersParams.candidatesPreselectedIds.isNotEmpty()) {
            val companyOffersService = CompanyOffersService.getInstance()
            companyOffersService.updatePreselectedCandidatesLocally(updateOfferCountersParams.candidatesPreselectedIds)
            incrementConsumePreselectionService(updateOfferCountersParams.candidatesPreselectedIds)
        }
        // The exact negation of the two guards above, so the subscriber is completed here only
        // when it was not handed to updateDataInDB.
        if (!TextUtils.isNotEmpty(updateOfferCountersParams.offerId) ||
                updateOfferCountersParams.candidatesPreselectedIds.isEmpty()) {
            subscriber.onCompleted()
        }
    }

    private fun updateDataInDB(candidatesIds: List<String>, subscriber: Subscriber<in Boolean>) {
        // Counters are read from the offer stored locally under this id and written back only when
        // the lookup emits an offer.
        getOfferByIdLocalStorageInteractor.execute(updateOfferCountersParams.offerId,
                object : BaseSubscriber<CJOffer>() {
                    // A failed offer lookup is passed on to the subscriber.
                    override fun onError(e: Throwable?) {
                        subscriber.onError(e)
                    }

                    override fun onNext(offer: CJOffer) {
                        updateCountersInLocalStorage(offer, candidatesIds, subscriber)
                    }
                })
    }

    private fun updateCountersInLocalStorage(offer: CJOffer, candidatesIds: List<String>,
                                             subscriber: Subscriber<in Boolean>) {
        // Counts shift by how many ids there are, not by which ids: with candidatesCount 10,
        // preselectedCount 2 and three ids, the offer saves 7 and 5. The cast throws if the
        // property is not an Int.
        val candidatesCount = offer.getProperty("candidatesCount") as Int
        offer.setPropertyValue("candidatesCount", candidatesCount - candidatesIds.size)
        // Saved after each counter change, so the offer is written twice per call.
        offer.saveToLocal(LocalStorageError())

        val preselectedCount = offer.getProperty("preselectedCount") as Int
        offer.setPropertyValue("preselectedCount", preselectedCount + candidatesIds.size)
        offer.saveToLocal(LocalStorageError())

        returnResult(subscriber, true)
    }

    private fun incrementConsumePreselectionService(candidatesIds: List<String>) {
        val asoService = AsoService.getInstance()
        val parseSubscriptionInfoPreferences = ParseSubscriptionInfoPreferences()
        // One pass per candidate: when consumed already equals the limit, subscription info is
        // fetched and the Preselected type increased, otherwise its consumed count goes up. Either
        // way the ASO counter rises once per pass, so three candidates give three increments.
        repeat(candidatesIds.size) {
            if (parseSubscriptionInfoPreferences.areEqualsConsumedAndLimit("Preselected")) {
                parseSubscriptionInfoPreferences.callGetSubscriptionInfoAndIncreaseServiceType(context, "Preselected")
            } else {
                parseSubscriptionInfoPreferences.increaseConsumeServiceType("Preselected")
            }
            asoService.incrementPreselectedCandidates(context)
        }
    }
}

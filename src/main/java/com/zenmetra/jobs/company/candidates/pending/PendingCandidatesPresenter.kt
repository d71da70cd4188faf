/*
 * Loads the company's pending inscriptions through CompanyOffersService, which keeps the list and
 * its total, and tells the view which list or empty state to show. Answering takes two steps:
 * preselectCandidates or refuseCandidates only ask for confirmation, then onAcceptCandidates or
 * onRefuseCandidates send the choice. On success onAnswered removes the inscriptions from the
 * service's loaded list, posts a state change for each and the new total on RxBus, then refreshes
 * the view. The search text in filters scopes the loads and holds back the counter event and menu
 * update.
 */
package com.zenmetra.jobs.company.candidates.pending

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.common.events.CountersLoadedEvent
import com.zenmetra.jobs.common.events.InscriptionStateChangeEvent
import com.zenmetra.jobs.common.events.RxBus
import com.zenmetra.jobs.common.eventstracker.EventsTracker
import com.zenmetra.jobs.common.model.inscription.CJInscription
import com.zenmetra.jobs.common.network.callback.ServiceCallback
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.company.UpdateOfferCountersParams
import com.zenmetra.jobs.common.model.subscription.CJSubscription
import com.zenmetra.jobs.company.interactor.GetAccountingInfoInteractor
import com.zenmetra.jobs.company.interactor.RefuseInscriptionsInteractor
import com.zenmetra.jobs.company.monetization.subscription.ParseSubscriptionInfoPreferences
import com.zenmetra.jobs.company.interactor.UpdateOfferCountersWhenAcceptingCandidatesInteractor
import com.zenmetra.jobs.company.network.service.CandidateService
import com.zenmetra.jobs.company.offer.CompanyOffersService

/**
 * Loads the pending inscriptions of all the company's offers page by page, searchable by the candidate's name or
 * position, and preselects or refuses the selected ones on the server, moving the counters.
 */
class PendingCandidatesPresenter(private val view: PendingCandidatesView) : BasePresenter() {

    private val companyOffersService = CompanyOffersService.getInstance()
    /**
     * Null means no search; never blank, see setFilters.
     */
    private var filters: String? = null

    override fun getView(): PendingCandidatesView = view

    fun getPendingCandidatesForCompany(refresh: Boolean) {
        companyOffersService.getPendingInscriptionsForCompany(filters, refresh, object : ServiceCallbackTyped<List<CJInscription>> {
            override fun onServiceResult(inscriptions: List<CJInscription>) {
                // The view may be gone when the service answers; nothing of it is touched then.
                if (!isSafeManipulateView()) return
                // Other screens hear the total only from loads without a search.
                if (filters == null) RxBus.getInstance().post(CountersLoadedEvent.PendingCountersLoadedEvent(companyOffersService.pendingInscriptionsTotal))
                // Repopulated in every case, empty results included.
                view.populateCandidatesList()
                when {
                    inscriptions.isNotEmpty() -> {
                        view.hideEmptyViews()
                        // Not while a search is on: the menu, rebuilt, would close its box and drop the search.
                        if (filters == null) view.updateMenuItemsVisibility(true)
                    }
                    // Empty with a search means no match for that text; empty without one means
                    // nothing is pending at all, so the search box hides too.
                    filters != null -> view.setVisibilityNotResultsFoundEmptyView()
                    else -> {
                        view.hideSearchView()
                        view.setVisibleMustPublishOfferEmptyView()
                    }
                }
            }

            override fun onServiceError(code: Int, message: String?) {
                if (isSafeManipulateView()) view.onGetPendingCandidatesError()
            }
        })
    }

    /**
     * The total the service last loaded, not the size of the shown list.
     */
    fun getNumberPendingCandidates(): Int = companyOffersService.pendingInscriptionsTotal

    fun preselectCandidates(selected: List<CJInscription>) {
        // Nothing selected, no dialog; true marks the accept action.
        if (selected.isNotEmpty()) view.showDialogConfirmation(R.string.company_candidates_preselect_confirmation, true)
    }

    fun refuseCandidates(selected: List<CJInscription>) {
        if (selected.isNotEmpty()) view.showDialogConfirmation(R.string.company_candidates_refuse_confirmation, false)
    }

    fun onAcceptCandidates(selected: List<CJInscription>) {
        // A copy, so changes to the caller's list while the request runs don't alter what is
        // answered.
        val answered = selected.toList()
        // Inscriptions without an id are left out of the request.
        CandidateService.getInstance().acceptInscriptions(answered.mapNotNull { it.objectId }, object : ServiceCallback {
            override fun onServiceResult(response: Any?) {
                // One counter update per offer: inscriptions a1 and a2 of offer X and b1 of offer
                // Y give two updates, X with [a1, a2] and Y with [b1].
                byOffer(answered).forEach { (offerId, ids) ->
                    UpdateOfferCountersWhenAcceptingCandidatesInteractor(view.context())
                        .execute(UpdateOfferCountersParams(ids, offerId), BaseSubscriber())
                }
                onAnswered(answered)
            }

            override fun onServiceError(errorCode: Int, errorMessage: String?) {
                if (!isSafeManipulateView()) return
                view.disableActionMode()
                // Only the exact server message "Limit reached" shows the plan limit; any other
                // error shows the generic answer error.
                if (errorMessage == "Limit reached") showLimitWithTheLatestPlan() else onAnswerError()
            }
        })
    }

    fun onRefuseCandidates(selected: List<CJInscription>) {
        val answered = selected.toList()
        // One refusal request per offer; left counts the offers still to answer.
        val groups = byOffer(answered)
        var left = groups.size
        groups.forEach { (offerId, ids) ->
            addSubscription(RefuseInscriptionsInteractor(offerId).execute(ids, object : BaseSubscriber<Boolean>() {
                override fun onNext(result: Boolean) {
                    // onAnswered runs once, after the last group succeeds: with two offers, the
                    // second onNext brings left to 0. A failed group never calls onNext, so left
                    // stays above 0; an empty selection sends nothing.
                    if (--left == 0) onAnswered(answered)
                }

                override fun onError(e: Throwable) {
                    // Each failing group hides the loading and shows the error on its own.
                    if (isSafeManipulateView()) {
                        view.disableActionMode()
                        onAnswerError()
                    }
                }
            }))
        }
    }

    /**
     * Inscriptions without an id are dropped; those without an offer id all share one fallback
     * key, so they go out as one group.
     */
    private fun byOffer(inscriptions: List<CJInscription>): Map<String, List<String>> =
        inscriptions.filter { it.objectId != null }.groupBy({ it.offerId ?: "" }, { it.objectId!! })

    /** The answered inscriptions leave the list, the other screens hear of each, and the counters move. */
    private fun onAnswered(answered: List<CJInscription>) {
        val ids = answered.mapNotNull { it.objectId }
        // Service state and bus events come before the view check, so other screens learn of the
        // answers even when this one is gone.
        companyOffersService.removeLoadedPendingInscriptions(ids)
        ids.forEach { RxBus.getInstance().post(InscriptionStateChangeEvent(it)) }
        // The total as it stands after the removal.
        RxBus.getInstance().post(CountersLoadedEvent.PendingCountersLoadedEvent(companyOffersService.pendingInscriptionsTotal))
        if (!isSafeManipulateView()) return
        view.hideLoading()
        view.disableActionMode()
        view.updateList()
    }

    /** The limit dialog names the plan's limit as the server has it now. */
    private fun showLimitWithTheLatestPlan() {
        addSubscription(GetAccountingInfoInteractor(true).execute(object : BaseSubscriber<CJSubscription>() {
            override fun onNext(subscription: CJSubscription) {
                // Each service type's consumption from the fresh plan is saved first; if the
                // request fails the dialog still shows, with what was saved before.
                subscription.typeServices.forEach { ParseSubscriptionInfoPreferences().updateConsumedOfObject(it) }
                if (isSafeManipulateView()) view.showDialogSubscriptionLimit()
            }

            override fun onError(e: Throwable) {
                if (isSafeManipulateView()) view.showDialogSubscriptionLimit()
            }
        }))
    }

    private fun onAnswerError() {
        view.hideLoading()
        view.showOnScreenMessage(3000, R.string.company_candidates_answer_error)
    }

    fun getAppliedFilters(): String? = filters

    /** An empty search text is no filter. */
    fun setFilters(searchText: String?) {
        // A text of only spaces becomes null, the same as no search.
        filters = searchText?.takeIf { it.isNotBlank() }
    }

    /** Drops the search: the search box closes, and the list is loaded again without the filter it had. */
    fun clearListAndFilters() {
        view.collapseSearchView()
        // Reloads only when a search was on; otherwise the list is already unfiltered.
        if (filters != null) {
            filters = null
            getPendingCandidatesForCompany(true)
        }
    }

    fun onInscriptionImpression(inscriptionId: String) = EventsTracker.sendInscriptionImpression(inscriptionId)
}

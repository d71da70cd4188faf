/*
 * Loads one offer's candidates for a list screen and passes them to its view. A recommended list
 * type asks the offers service for recommended candidates. The preselected type asks for
 * preselected inscriptions, and any other type, null included, asks for pending ones. The search
 * text held in filters goes with every inscription request. Each callback checks
 * isSafeManipulateView first, so a result that arrives after the screen is gone is dropped.
 */
package com.zenmetra.jobs.company.offer.candidates

import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.common.eventstracker.EventsTracker
import com.zenmetra.jobs.common.model.CJRecommendedSummary
import com.zenmetra.jobs.common.model.inscription.CJInscription
import com.zenmetra.jobs.common.model.user.candidate.CJCandidate
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.utils.InscriptionUtils
import com.zenmetra.jobs.company.offer.CompanyOffersService

/**
 * Loads the candidates of one offer for its list: the pending inscriptions (searchable by the candidate's name or
 * position), the preselected ones or the recommended candidates, page by page; the recommended candidates' summary goes in the list's footer.
 */
class CompanyOfferCandidatesListPresenter(
    private val view: CompanyOfferCandidatesListView,
    private val listType: InscriptionUtils.ListType?
) : BasePresenter() {

    private val companyOffersService = CompanyOffersService.getInstance()
    /**
     * Search text for inscription lists, where null means no search; setFilters never stores a
     * blank string.
     */
    private var filters: String? = null

    override fun getView(): CompanyOfferCandidatesListView = view

    fun getCandidates(refresh: Boolean, offerId: String?) {
        // Without an offer id nothing is requested, and the view shows the load error at once.
        if (offerId == null) return view.onGetCandidatesError()
        if (listType?.isRecommended == true) return getRecommendedCandidates(refresh, offerId)
        // Only PRESELECTED_BY_OFFER turns pending off; a null listType gives pending inscriptions.
        val pending = listType != InscriptionUtils.ListType.PRESELECTED_BY_OFFER
        companyOffersService.getInscriptionsByOffer(offerId, pending, filters, refresh, object : ServiceCallbackTyped<List<CJInscription>> {
            override fun onServiceResult(inscriptions: List<CJInscription>) {
                if (!isSafeManipulateView()) return
                view.setListTotal(companyOffersService.inscriptionsByOfferTotal)
                view.showCandidatesInscriptions(inscriptions)
                // An empty page during a search means no candidate matched, and it gets its own
                // empty view. Without a search, the empty list is only passed on to
                // showCandidatesInscriptions.
                if (inscriptions.isEmpty() && filters != null) view.setVisibilityNotResultsFoundEmptyView()
            }

            override fun onServiceError(code: Int, message: String?) {
                if (isSafeManipulateView()) view.onGetCandidatesError()
            }
        })
    }

    private fun getRecommendedCandidates(refresh: Boolean, offerId: String) {
        companyOffersService.getRecommendedCandidatesByOffer(offerId, refresh, object : ServiceCallbackTyped<List<CJCandidate>> {
            override fun onServiceResult(candidates: List<CJCandidate>) {
                if (!isSafeManipulateView()) return
                view.setListTotal(companyOffersService.inscriptionsByOfferTotal)
                view.showCandidates(candidates)
            }

            override fun onServiceError(code: Int, message: String?) {
                if (isSafeManipulateView()) view.onGetCandidatesError()
            }
        })
    }

    /** The footer shows the offer's recommended candidates under the lists of its inscriptions. */
    fun getRecommended(summary: CJRecommendedSummary?) {
        // The footer is shown on every list except the recommended one, and a null listType also
        // shows it.
        if (listType?.isRecommended != true) view.showRecommendedFooter(summary)
    }

    fun getAppliedFilters(): String? = filters

    fun clearFilters() {
        filters = null
    }

    /** An empty search text is no filter. */
    fun setFilters(searchText: String?) {
        // For example, "  " and "" both become null, so the next load is unfiltered, while "ana"
        // is kept as given.
        filters = searchText?.takeIf { it.isNotBlank() }
    }

    fun onSearchViewCloseClick() = view.clearSearchStringFilterApplied()

    fun onRecommendedPicturesClick() = view.showRecommendedCandidatesInformationalPopUp()

    fun onShowMoreRecommendedClick() = view.redirectToOfferRecommendedCandidatesList()

    fun onInscriptionImpression(inscriptionId: String) = EventsTracker.sendInscriptionImpression(inscriptionId)
}

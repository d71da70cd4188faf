/*
 * The screen side of the offer's candidate list, as CompanyOfferCandidatesListPresenter calls it.
 * It covers the inscriptions or recommended candidates to show, the list's total, the error and
 * no-match states, the recommended footer, and the navigation the presenter asks for on clicks.
 */
package com.zenmetra.jobs.company.offer.candidates

import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.common.model.CJRecommendedSummary
import com.zenmetra.jobs.common.model.inscription.CJInscription
import com.zenmetra.jobs.common.model.user.candidate.CJCandidate

/**
 * The candidates of one offer, as their presenter drives the screen.
 */
interface CompanyOfferCandidatesListView : BaseView {
    fun showCandidatesInscriptions(inscriptions: List<CJInscription>)
    fun showCandidates(candidates: List<CJCandidate>)
    fun clearSearchStringFilterApplied()
    fun showRecommendedCandidatesInformationalPopUp()
    fun redirectToOfferRecommendedCandidatesList()
    fun setListTotal(total: Int)
    fun onGetCandidatesError()
    fun setVisibilityNotResultsFoundEmptyView()
    fun showRecommendedFooter(summary: CJRecommendedSummary?)
}

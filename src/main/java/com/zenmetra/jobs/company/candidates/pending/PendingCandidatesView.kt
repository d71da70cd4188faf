package com.zenmetra.jobs.company.candidates.pending

import com.zenmetra.jobs.base.BaseView

/**
 * The pending candidates of all the company's offers, as their presenter drives the page.
 */
interface PendingCandidatesView : BaseView {
    fun populateCandidatesList()
    fun hideSearchView()
    fun onGetPendingCandidatesError()
    /**
     * isAcceptAction is true for preselecting and false for refusing.
     */
    fun showDialogConfirmation(resTxt: Int, isAcceptAction: Boolean)
    fun showDialogSubscriptionLimit()
    fun disableActionMode()
    fun updateList()
    fun collapseSearchView()
    fun refreshFunction()
    fun hideEmptyViews()
    fun setVisibleMustPublishOfferEmptyView()
    fun setVisibilityNotResultsFoundEmptyView()
    /**
     * Hidden and shown around a search, since the presenter calls it only while no filter is on.
     */
    fun updateMenuItemsVisibility(visible: Boolean)
}

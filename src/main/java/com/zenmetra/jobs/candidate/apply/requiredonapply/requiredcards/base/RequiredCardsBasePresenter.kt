package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.base

import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplySection
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted

/**
 * The presenter of a required card (its view): the section of the apply flow's configuration that the card fills, and the
 * data that the card has completed.
 */
abstract class RequiredCardsBasePresenter(private val view: BaseView, val section: InterstitialOnApplySection) : BasePresenter() {

    /**
     * Never null: the view is fixed at construction.
     */
    override fun getView(): BaseView? = view

    /**
     * Does nothing unless a card overrides it.
     */
    open fun initializeCard() {
    }

    abstract fun getCardCompletedData(): RequiredCardCompleted?
}

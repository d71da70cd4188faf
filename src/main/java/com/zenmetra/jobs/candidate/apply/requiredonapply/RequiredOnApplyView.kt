package com.zenmetra.jobs.candidate.apply.requiredonapply

import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestion
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplyScreen

/**
 * The screen that stacks the steps of an application (required cards, flash questions, profile preview), as its
 * presenter drives it: each step is shown in turn, and the whole ends continued or cancelled.
 */
interface RequiredOnApplyView : BaseView {
    fun navigateToRequiredCards(screen: InterstitialOnApplyScreen)
    /**
     * offerId and flashQuestions may be null. Each navigation call gets the screen configuration
     * it shows.
     */
    fun navigateToFlashQuestions(offerId: String?, flashQuestions: List<FlashQuestion>?, screen: InterstitialOnApplyScreen)
    fun navigateToProfilePreview(offerId: String?, screen: InterstitialOnApplyScreen)
    fun finishProcessAndContinue()
    /**
     * Only cancelling carries the offer id; continuing carries nothing.
     */
    fun finishProcessAndCancel(offerId: String?)
    fun setUpLastPage()
}

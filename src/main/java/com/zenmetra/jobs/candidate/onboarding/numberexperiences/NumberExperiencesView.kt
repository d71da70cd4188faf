package com.zenmetra.jobs.candidate.onboarding.numberexperiences

import com.zenmetra.jobs.base.BaseView

/**
 * The "how many experiences do you have?" question asked before an application, as its presenter drives it.
 */
interface NumberExperiencesView : BaseView {
    fun navigateToExperiencesFlow(seekBarProgress: Int)
    fun continueApplicationProcess()
    fun enableCTAButton()
    fun disableCTAButton()
}

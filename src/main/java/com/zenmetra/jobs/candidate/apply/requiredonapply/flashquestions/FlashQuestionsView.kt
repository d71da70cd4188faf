package com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions

import com.zenmetra.jobs.candidate.apply.requiredonapply.base.InterstitialScreenBaseView

/**
 * The flash questions step: the question after an answered one becomes active, the CTA shows once the last one is
 * answered, and the CTA goes on to the next step.
 */
interface FlashQuestionsView : InterstitialScreenBaseView {
    fun navigateNext()
    fun activateFlashQuestion(fqOrder: Int)
    /**
     * Called once the last question is answered; the CTA stays hidden until then.
     */
    fun showCTA()
}

/*
 * Records flash-question answers into the shared FlashQuestionsManager.fqResponses list and tells
 * FlashQuestionsView which row to activate and when to show the Next button. The fragment sorts
 * the question list by order before building this presenter, and onFlashQuestionAnswered relies on
 * that sort.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions

import com.zenmetra.jobs.candidate.apply.requiredonapply.base.InterstitialScreenBasePresenter
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestion
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestionResponse
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestionsManager
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplyScreen

class FlashQuestionsPresenter(private val view: FlashQuestionsView, screen: InterstitialOnApplyScreen, val flashQuestions: ArrayList<FlashQuestion>)
    : InterstitialScreenBasePresenter(view, screen) {

    override fun getView(): FlashQuestionsView {
        return view
    }

    /**
     * Left empty, though the fragment still calls it from onViewCreated.
     */
    fun initialize() {
    }

    /**
     * navigateNext fades the button and hands off to the activity's navigation delegate.
     */
    override fun onCTAButtonClicked() {
        getView().navigateNext()
    }

    /**
     * The CTA check compares against last().order, so the list must not be empty, because last()
     * throws NoSuchElementException on an empty list.
     */
    fun onFlashQuestionAnswered(questionId: String, questionOrder: Int, optionValue: String) {
        // A new answer replaces any earlier response to the same question id.
        FlashQuestionsManager.fqResponses.removeAll { it.questionId == questionId }
        FlashQuestionsManager.fqResponses.add(FlashQuestionResponse(optionValue, questionId))
        // Update active state
        getView().activateFlashQuestion(questionOrder)
        // Show next call to action button
        if (questionOrder == flashQuestions.last().order) {
            getView().showCTA()
        }
    }
}

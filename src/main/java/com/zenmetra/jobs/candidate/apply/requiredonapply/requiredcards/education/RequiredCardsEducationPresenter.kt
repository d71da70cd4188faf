/*
 * Holds the card's one field in an EducationCardCompleted that it creates, hands out by reference
 * and pushes to the view after every change. updateEducation only records the text, while
 * validateEducation is the check that also raises the field's error.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.education

import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplySection
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.base.RequiredCardsBasePresenter
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted

/**
 * Keeps the education that the card's field holds; it is valid, to be saved, once not blank. A required card must
 * hold one.
 */
class RequiredCardsEducationPresenter(private val view: RequiredCardsEducationFragment, section: InterstitialOnApplySection) :
    RequiredCardsBasePresenter(view, section) {

    private val completedCardData = RequiredCardCompleted.EducationCardCompleted(null, false, view)

    init {
        view.onFormDataChanged(completedCardData)
    }

    override fun getCardCompletedData(): RequiredCardCompleted = completedCardData

    fun updateEducation(education: String) {
        completedCardData.education = education.trim()
        // Validity is read from the untrimmed text, which gives the same answer: "  " is stored as
        // "" and is not valid.
        completedCardData.isDataValid = education.isNotBlank()
        view.onFormDataChanged(completedCardData)
    }

    fun validateEducation(): Boolean {
        val isValid = !section.required || completedCardData.isDataValid
        if (!isValid) view.setEducationError()
        return isValid
    }
}

package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards

import com.zenmetra.jobs.candidate.apply.requiredonapply.base.InterstitialScreenBaseView
import com.zenmetra.jobs.candidate.apply.requiredonapply.widget.RequiredCardSectionGroupFragment
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience

/**
 * The required cards step, as its presenter drives it: the groups of cards, the saving, the cards saved, the next step.
 */
interface RequiredCardsView : InterstitialScreenBaseView {
    fun navigateNext()
    fun showError()
    fun saveCJExperienceData(experience: CJNewExperience)
    /**
     * fragmentTag is the card's class name; the whole group holding that card goes.
     */
    fun removeCardWithTag(fragmentTag: String)
    /**
     * Groups stack in the order this is called.
     */
    fun addSectionGroup(sectionGroupFragment: RequiredCardSectionGroupFragment)
}

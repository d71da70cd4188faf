package com.zenmetra.jobs.candidate.apply.requiredonapply.widget

import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplySection

/**
 * A group of interchangeable required cards, one shown at a time, as its presenter drives it.
 */
interface RequiredCardSectionGroupView {
    fun loadCard(currentSection: InterstitialOnApplySection)
    /**
     * Swaps the shown card for the next one of the group.
     */
    fun replaceCard(currentSection: InterstitialOnApplySection, nextSection: InterstitialOnApplySection)
    /**
     * Removes the whole group, not just the current card.
     */
    fun removeSectionGroup()
}

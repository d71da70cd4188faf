/*
 * Tracks the position within a section group, sorted by ascending sectionOrder, and tells the view
 * which card to show. After the last section it cycles back to the first, and it asks for the
 * group's removal when only one section exists. initialize must run before loadFirstCard so that
 * currentSection is set.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.widget

import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplySection
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplySectionGroup

class RequiredCardSectionGroupPresenter(
    val view: RequiredCardSectionGroupView,
    val sectionGroup: InterstitialOnApplySectionGroup
) {
    var sections: ListIterator<InterstitialOnApplySection> = initializeSectionsIterator()
    var currentSection: InterstitialOnApplySection? = null

    fun initialize() {
        if (sections.hasNext()) {
            currentSection = sections.next()
        }
    }

    fun loadFirstCard() {
        currentSection?.let { view.loadCard(it) }
    }

    /**
     * With orders 2, 1, 3, the sorted order is 1, 2, 3. initialize takes 1, and clicks then show
     * 2, then 3, then 1 again after the restart. A group with one section has previousIndex 0 once
     * it is exhausted, so the group is removed.
     */
    fun onLoadNextSectionClicked() {
        if (sections.hasNext()) {
            loadNextSection()
        } else if (sections.asSequence().count() == 0 && sections.previousIndex() == 0) {
            // Only one section in the group: nothing to cycle to
            removeSectionGroup()
        } else {
            sections = initializeSectionsIterator()
            loadNextSection()
        }
    }

    /**
     * Needs currentSection set by initialize; the view receives the outgoing and incoming sections
     * before currentSection advances.
     */
    private fun loadNextSection() {
        if (sections.hasNext()) {
            val nextSection = sections.next()
            view.replaceCard(currentSection!!, nextSection)
            currentSection = nextSection
        }
    }

    private fun removeSectionGroup() {
        view.removeSectionGroup()
    }

    private fun initializeSectionsIterator(): ListIterator<InterstitialOnApplySection> {
        return sectionGroup.sections.sortedBy {
            it.sectionOrder
        }.listIterator()
    }
}

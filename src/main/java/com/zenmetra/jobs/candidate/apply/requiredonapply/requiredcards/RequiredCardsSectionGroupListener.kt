package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards

/**
 * The group of a required card, as the card's "other choice" link asks it: the group's next card, or the group gone.
 */
interface RequiredCardsSectionGroupListener {
    fun removeSectionGroup()
    /**
     * Called by a card that is given up; the group decides what follows, or removes itself.
     */
    fun loadNextSection()
}

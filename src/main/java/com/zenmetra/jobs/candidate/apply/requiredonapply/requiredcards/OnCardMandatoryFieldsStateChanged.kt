package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards

import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted
import com.zenmetra.jobs.candidate.apply.requiredonapply.widget.RequiredCardSectionGroupFragment

/**
 * Hears a card of the apply flow: its data, filled or not, and its errors; a card given up for another of its group,
 * or its whole group given up.
 */
interface OnCardMandatoryFieldsStateChanged {
    /**
     * Called on each edit, and once when the education card's presenter is built, at first with
     * isValid false.
     */
    fun onCardMandatoryFieldsFilled(isValid: Boolean, requiredCardCompleted: RequiredCardCompleted)
    fun onErrorOccured()
    fun onCardRemoved(requiredCardCompleted: RequiredCardCompleted)
    fun onRemoveSectionGroupClicked(sectionGroup: RequiredCardSectionGroupFragment)
}

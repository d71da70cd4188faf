package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards

import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted

/**
 * Hears a card of the apply flow: its data, filled or not, and its errors.
 */
interface OnCardMandatoryFieldsStateChanged {
    fun onCardMandatoryFieldsFilled(isValid: Boolean, requiredCardCompleted: RequiredCardCompleted)
    fun onErrorOccured()
}

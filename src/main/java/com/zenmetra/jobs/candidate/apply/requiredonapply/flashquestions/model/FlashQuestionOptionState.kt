/*
 * Wraps a flash question option with one of three selection states: Unknown, Selected or
 * NotSelected, each keeping the option itself.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model

sealed class FlashQuestionOptionState(open val option: FlashQuestionOption) {
    data class Unknown(override val option: FlashQuestionOption): FlashQuestionOptionState(option)
    data class Selected(override val option: FlashQuestionOption): FlashQuestionOptionState(option)
    data class NotSelected(override val option: FlashQuestionOption): FlashQuestionOptionState(option)
}

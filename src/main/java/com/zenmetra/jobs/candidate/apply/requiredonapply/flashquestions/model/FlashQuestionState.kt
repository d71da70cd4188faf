/*
 * Models a flash question's progress as pending, active or answered; only the answered case also
 * carries the chosen option.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model

sealed class FlashQuestionState(open val fq: FlashQuestion) {
    data class Pending(override val fq: FlashQuestion) : FlashQuestionState(fq)
    data class Active(override val fq: FlashQuestion) : FlashQuestionState(fq)
    data class Answered(override val fq: FlashQuestion, val optionSelected: FlashQuestionOption): FlashQuestionState(fq)
}

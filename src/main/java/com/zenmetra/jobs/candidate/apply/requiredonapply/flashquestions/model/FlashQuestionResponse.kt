/*
 * Pairs an answer value with the id of the question it answers.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model

data class FlashQuestionResponse(
        val value: String,
        val questionId: String
)

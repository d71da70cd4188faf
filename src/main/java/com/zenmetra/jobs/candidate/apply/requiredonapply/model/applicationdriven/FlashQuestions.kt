/*
 * Pairs a show flag with a question list; the list defaults to empty but, being nullable, can
 * still be null.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.model.applicationdriven

import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestion

data class FlashQuestions(
        val show: Boolean = false,
        val questions: List<FlashQuestion>? = arrayListOf()
)

package com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model

/**
 * The answers to the flash questions of the application under way, kept until the application exists and they are
 * sent with its inscription (SendFlashQuestionsInteractor), or until the application is cancelled.
 */
object FlashQuestionsManager {
    /**
     * A process-wide object: answers stay here across screens and applications until
     * clearFqResponses runs.
     */
    val fqResponses: MutableList<FlashQuestionResponse> = mutableListOf()

    fun clearFqResponses() {
        fqResponses.clear()
    }
}

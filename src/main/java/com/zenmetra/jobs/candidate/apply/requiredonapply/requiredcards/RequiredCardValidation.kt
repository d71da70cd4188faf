package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards

/**
 * A card that checks its own data before the apply flow saves it.
 */
interface RequiredCardValidation {
    /**
     * Returns false and shows the error itself. An optional education card always passes.
     */
    fun validate(): Boolean
    fun showError(error: String)
}

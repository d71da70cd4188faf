/*
 * Models the outcome of a save, with one subclass per kind of data saved; every subclass carries
 * success, isLast and an optional error, and only the experience variant adds a payload.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.model

import com.zenmetra.jobs.common.model.newexperience.CJNewExperience

/**
 * Sealed, so a when over these subclasses needs no else branch; the base properties are open so
 * each data class overrides them and includes them in equals and copy.
 */
sealed class RequiredCardSaveResponse(
    open val success: Boolean,
    open val isLast: Boolean,
    open val error: String?
) {
    /**
     * The only variant that can also return the saved CJNewExperience, null by default.
     */
    data class ExperienceSaveResponse(
        override val success: Boolean,
        override val isLast: Boolean,
        override val error: String? = null,
        val cjExperience: CJNewExperience? = null,
    ) : RequiredCardSaveResponse(success, isLast, error)

    data class LanguageSaveResponse(
        override val success: Boolean,
        override val isLast: Boolean,
        override val error: String? = null,
    ) : RequiredCardSaveResponse(success, isLast, error)

    data class EducationSaveResponse(
        override val success: Boolean,
        override val isLast: Boolean,
        override val error: String? = null,
    ) : RequiredCardSaveResponse(success, isLast, error)

    data class PhoneNumberSaveResponse(
        override val success: Boolean,
        override val isLast: Boolean,
        override val error: String? = null,
    ) : RequiredCardSaveResponse(success, isLast, error)

    data class PictureSaveResponse(
        override val success: Boolean,
        override val isLast: Boolean,
        override val error: String? = null,
    ) : RequiredCardSaveResponse(success, isLast, error)
}

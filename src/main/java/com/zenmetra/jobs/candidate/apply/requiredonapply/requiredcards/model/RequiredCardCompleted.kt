/*
 * Models five kinds of completed required card as a closed set, each pairing the card's entered
 * data with a mutable validity flag and a RequiredCardValidation. Code holding the base type can
 * read or flip isDataValid and reach the listener without knowing the card kind, then use an
 * exhaustive when to reach the card-specific data.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model

import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.RequiredCardValidation
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.picture.UserPicture
import com.zenmetra.jobs.common.model.language.LanguageParams
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience

/**
 * Both properties are open and each subclass overrides them, so reads and writes through the base
 * type go to the subclass's own fields.
 */
sealed class RequiredCardCompleted(open var isDataValid: Boolean, open val validationListener: RequiredCardValidation) {

    /**
     * As a data class, equals and hashCode cover the experience, the flag and the listener, so
     * changing any of these vars changes both.
     */
    data class ExperienceCardCompleted(var experience: CJNewExperience,
                                       override var isDataValid: Boolean,
                                       override val validationListener: RequiredCardValidation) : RequiredCardCompleted(isDataValid, validationListener)

    data class LanguageCardCompleted(var languageParams: LanguageParams,
                                     override var isDataValid: Boolean,
                                     override val validationListener: RequiredCardValidation) : RequiredCardCompleted(isDataValid, validationListener)

    /**
     * Education is a nullable String, so a null value can be stored alongside any validity flag.
     */
    data class EducationCardCompleted(var education: String?,
                                      override var isDataValid: Boolean,
                                      override val validationListener: RequiredCardValidation) : RequiredCardCompleted(isDataValid, validationListener)

    /**
     * Prefix and number are two separate nullable fields.
     */
    data class PhoneCardCompleted(var prefix: String?,
                            var phoneNumber: String?,
                            override var isDataValid: Boolean,
                            override val validationListener: RequiredCardValidation) : RequiredCardCompleted(isDataValid, validationListener)

    data class PictureCardCompleted(var pictures: UserPicture,
                                    override var isDataValid: Boolean,
                                    override val validationListener: RequiredCardValidation) : RequiredCardCompleted(isDataValid, validationListener)

}

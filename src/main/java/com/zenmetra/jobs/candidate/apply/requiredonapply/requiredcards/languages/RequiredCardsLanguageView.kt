/*
 * Declares the calls its presenter makes on the language card. Unlike the phone and experience
 * views it does not take in RequiredCardValidation, and onFormDataChanged comes in two forms: the
 * card's whole data, or just its validity with the chosen LanguageParams.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.languages

import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted
import com.zenmetra.jobs.common.model.language.LanguageParams

/**
 * The language card of the apply flow, as its presenter drives it.
 */
interface RequiredCardsLanguageView : BaseView {
    fun onFormDataChanged(completeCardData: RequiredCardCompleted)
    fun onFormDataChanged(isDataValid: Boolean, languageParams: LanguageParams?)
    /**
     * Called with no argument, each error setter turns its error on.
     */
    fun setLanguageError(isErrorEnabled: Boolean = true)
    fun setLanguageLevelError(isErrorEnabled: Boolean = true)
    fun showLanguageSelected(languageNameByLocale: String, languageId: String)
    fun showLevelSelected(levelNameByLocale: String, levelId: String)
    fun checkMandatoryFields()
    fun setNewLanguageId(languageId: String)
    fun setNewLanguageLevelId(levelId: String)
    fun clearErrors()
}

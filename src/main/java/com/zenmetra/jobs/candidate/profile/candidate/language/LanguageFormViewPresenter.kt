/*
 * Holds the language form's state and works out validation and navigation arguments for an
 * ILanguageForm view. The selected IDs and the certificate live in languageParams, which the view
 * also writes into directly. checkMandatoryFields and showMissingFields read the same two IDs but
 * differ in how they change the error state.
 */
package com.zenmetra.jobs.candidate.profile.candidate.language

import com.zenmetra.jobs.common.model.language.CJLanguage
import com.zenmetra.jobs.common.model.language.LanguageParams
import com.zenmetra.jobs.common.model.language.level.CJLanguageLevel
import com.zenmetra.jobs.common.utils.TextUtils

class LanguageFormViewPresenter(val view: ILanguageForm) {

    var language: CJLanguage? = CJLanguage.create(CJLanguage.Type.Custom, HashMap())
    var languageLevel: CJLanguageLevel? = null
    var certificate: String? = null
    var languageParams: LanguageParams? = LanguageParams()

    /**
     * This only clears errors for filled fields and never raises them, so it can run after each
     * selection without flagging untouched fields. Example: languageId "en" with a null level id
     * gives true and false, clears just the language error, and returns false.
     */
    fun checkMandatoryFields(): Boolean {
        val isLanguageIdFilled = TextUtils.isNotEmpty(languageParams?.languageId)
        val isLanguageLevelIdFilled = TextUtils.isNotEmpty(languageParams?.userLanguageLevelId)

        when(isLanguageIdFilled){
            true -> view.setLanguageError(false)
            false -> Unit
        }

        when(isLanguageLevelIdFilled){
            true -> view.setLanguageLevelError(false)
            false -> Unit
        }

        return isLanguageIdFilled && isLanguageLevelIdFilled
    }

    fun onLanguageSpinnerClicked() {
        view.navigateToSelectLanguage(languageParams?.languageId)
    }

    fun onLanguageLevelSpinnerClicked() {
        // Missing ids become empty strings, to fit the non-null parameters of
        // ILanguageForm.navigateToSelectLevel.
        val selectedLangId = languageParams?.languageId ?: ""
        val selectedLevelId = languageParams?.userLanguageLevelId ?: ""
        view.navigateToSelectLevel(selectedLangId, selectedLevelId)
    }

    fun updateCertificate(certificate: String) {
        this.certificate = certificate
        languageParams?.certificate = certificate
    }

    fun clearErrors() {
        view.clearErrors()
    }

    /**
     * Sets both errors from the current ids, raising an error for each empty field and clearing it
     * for each filled one.
     */
    fun showMissingFields() {
        val isLanguageIdFilled = TextUtils.isNotEmpty(languageParams?.languageId)
        val isLanguageLevelIdFilled = TextUtils.isNotEmpty(languageParams?.userLanguageLevelId)

        when(isLanguageIdFilled){
            true -> view.setLanguageError(false)
            false -> view.setLanguageError(true)
        }

        when(isLanguageLevelIdFilled){
            true -> view.setLanguageLevelError(false)
            false -> view.setLanguageLevelError(true)
        }
    }
}

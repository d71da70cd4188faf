package com.zenmetra.jobs.candidate.profile.candidate.language

import com.zenmetra.jobs.base.BaseView

/**
 * The screen that adds, edits or deletes one language of the candidate's profile, as its presenter drives it.
 */
interface AddEditDeleteLanguageView : BaseView {
    fun clearErrors()
    /**
     * The name arrives after setNewLanguageId, once the lookup has answered.
     */
    fun showLanguageSelected(languageNameByLocale: String, languageId: String)
    fun showLevelSelected(levelNameByLocale: String, levelId: String)
    /**
     * Null when the stored language has no certificate.
     */
    fun showCertificateText(certificate: String?)
    fun checkMandatoryFields()
    fun setLanguageError(isErrorEnabled: Boolean)
    fun setLanguageLevelError(isErrorEnabled: Boolean)
    fun setNewLanguageId(languageId: String)
    fun setNewLanguageLevelId(levelId: String)
    /**
     * Hidden while a create or update runs.
     */
    fun showMenu(hasToBeShown: Boolean)
    fun showCloseDialog()
    fun showDeleteDialog()
    fun onSuccess()
    fun onError()
}

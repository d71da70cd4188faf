/*
 * The operations a language form screen offers: the level spinner's state, errors, navigation to
 * the language and level pickers, and showing picked names with their ids.
 */
package com.zenmetra.jobs.candidate.profile.candidate.language

interface ILanguageForm {
    fun enableLevelSpinner()
    fun disableLevelSpinner()
    fun clearErrors()
    fun navigateToSelectLanguage(selectedLangId: String?)
    fun navigateToSelectLevel(selectedLangId: String, selectedLevelId: String)
    fun showLanguageSelected(languageNameByLocale: String, languageId: String)
    fun showLevelSelected(levelNameByLocale: String, levelId: String)
    fun setLanguageError(isErrorEnabled: Boolean)
    fun setLanguageLevelError(isErrorEnabled: Boolean)
}

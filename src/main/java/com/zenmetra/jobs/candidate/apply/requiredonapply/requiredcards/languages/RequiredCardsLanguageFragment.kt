/*
 * Fragment that shows a language form inside a required-on-apply card and hands every form event
 * to a RequiredCardsLanguagePresenter built from the "section" argument. Taps on the form call
 * navigateToSelectLanguage or navigateToSelectLevel, which open LanguageAndLevelSelectionActivity
 * under one request code. onActivityResult passes the returned ids to the presenter, which loads
 * the entities and calls back showLanguageSelected or showLevelSelected. Those calls rerun the
 * mandatory-field check, and the resulting RequiredCardCompleted reaches the host through
 * onCardMandatoryFieldsStateChanged. initialize must run before any getPresenter call, because the
 * presenter exists only after that.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.languages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenmetra.jobs.R
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplySection
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.RequiredCardValidation
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.base.RequiredCardsBaseFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.languages.selection.LanguageAndLevelSelectionActivity
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted
import com.zenmetra.jobs.candidate.profile.candidate.language.LanguageFormView
import com.zenmetra.jobs.common.model.language.LanguageParams

class RequiredCardsLanguageFragment : RequiredCardsBaseFragment(), RequiredCardsLanguageView, RequiredCardValidation,
    LanguageFormView.LanguageNavigation {

    /**
     * Looked up through requireView on each access, so it works only while the fragment has a
     * view.
     */
    private val languageFormView
        get() = requireView().findViewById<LanguageFormView>(R.id.custom_view_language_form)

    override fun getPresenter(): RequiredCardsLanguagePresenter {
        // The cast succeeds only after initialize has put a RequiredCardsLanguagePresenter in
        // cardPresenter.
        return cardPresenter as RequiredCardsLanguagePresenter
    }

    override fun getCardCompletedData(): RequiredCardCompleted? {
        return getPresenter().getCardCompletedData()
    }

    override fun initialize() {
        // Reads the key that newInstance writes; a fragment built without newInstance has no
        // section here.
        val section = getArgumentParcelable("section") as InterstitialOnApplySection
        this.cardPresenter = RequiredCardsLanguagePresenter(this, section)
    }

    override fun getInternalLayout(): Int {
        return R.layout.layout_include_language_view
    }

    override fun getAlternateTextCard(): String {
        return "addLanguage"
    }

    override fun getAlternateTextTarget(): String {
        return "noLanguage"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The language and level pickers share this request code, so one result can carry a new
        // language id, a new level id or both.
        if (requestCode == REQUEST_CODE_SELECT_LANGUAGE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val returnedBundle = data?.extras
                    if (returnedBundle != null) {
                        // A missing key becomes an empty string, which the presenter still stores
                        // and looks up. The language goes first because selecting it resets the
                        // certificate in the params.
                        val selectedLangId = returnedBundle.getString(LanguageAndLevelSelectionActivity.KEY_SELECTED_LANG_ID, "")
                        val selectedLangLevelId = returnedBundle.getString(LanguageAndLevelSelectionActivity.KEY_SELECTED_LEVEL_ID, "")
                        getPresenter().onLanguageSelected(selectedLangId)
                        getPresenter().onLevelSelected(selectedLangLevelId)
                    }
                }
                Activity.RESULT_CANCELED -> {
                    val returnedBundle = data?.extras
                    // A cancel is reported as an error only when the picker set KEY_ERROR; a
                    // cancel without extras is ignored.
                    if ((returnedBundle != null) &&
                        (returnedBundle.getBoolean(LanguageAndLevelSelectionActivity.KEY_ERROR, false))) {
                        onCardMandatoryFieldsStateChanged?.onErrorOccured()
                    }
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideSoftKeyboard()
        // The presenter starts loading the user's languages before the form's navigation callback
        // is attached on the next line.
        getPresenter().initializeCard()
        languageFormView.languageNavigation = this
    }

    override fun clearErrors() {
        languageFormView.clearViewErrors()
    }

    override fun showLanguageSelected(languageNameByLocale: String, languageId: String) {
        // The id is set here as well as by the presenter, because the locale-default path in the
        // presenter never pushes the id to the view.
        languageFormView.setNewLanguageId(languageId)
        languageFormView.setLanguageSpinnerText(languageNameByLocale)
        getPresenter().checkMandatoryFields()
    }

    /**
     * The level id was already pushed by the presenter before its lookup, so only the text is set
     * here.
     */
    override fun showLevelSelected(levelNameByLocale: String, levelId: String) {
        languageFormView.setLanguageLevelSpinnerText(levelNameByLocale)
        getPresenter().checkMandatoryFields()
    }

    override fun checkMandatoryFields() {
        languageFormView.checkMandatoryFields()
    }

    override fun setLanguageError(isErrorEnabled: Boolean) {
        languageFormView.setLanguageError(isErrorEnabled)
    }

    override fun setLanguageLevelError(isErrorEnabled: Boolean) {
        languageFormView.setLanguageLevelError(isErrorEnabled)
    }

    override fun setNewLanguageId(languageId: String) {
        languageFormView.setNewLanguageId(languageId)
    }

    override fun setNewLanguageLevelId(levelId: String) {
        languageFormView.setNewLanguageLevelId(levelId)
    }

    override fun onFormDataChanged(isDataValid: Boolean, languageParams: LanguageParams?) {
        // Wraps params supplied by the form in a new completed-card object; a null languageParams
        // throws.
        onCardMandatoryFieldsStateChanged?.onCardMandatoryFieldsFilled(isDataValid,
            RequiredCardCompleted.LanguageCardCompleted(languageParams!!, isDataValid, this))
    }

    override fun onFormDataChanged(completeCardData: RequiredCardCompleted) {
        // Used by the presenter, which always passes its own completedCardData instance.
        onCardMandatoryFieldsStateChanged?.onCardMandatoryFieldsFilled(completeCardData.isDataValid, completeCardData)
    }

    override fun navigateToSelectLanguage(selectedLangId: String?) {
        startActivityForResult(
            LanguageAndLevelSelectionActivity.createIntent(activity,
                selectedLangId, null), REQUEST_CODE_SELECT_LANGUAGE)
    }

    override fun navigateToSelectLevel(selectedLangId: String, selectedLevelId: String?) {
        startActivityForResult(
            LanguageAndLevelSelectionActivity.createIntent(activity,
                selectedLangId, selectedLevelId), REQUEST_CODE_SELECT_LANGUAGE)
    }

    override fun updateCertificate(it: String) {
        getPresenter().updateCertificate(it)
    }

    override fun validate(): Boolean {
        // Errors from an earlier run are cleared first, so only this run's errors stay visible.
        clearErrors()
        var isValid = false
        // false or x equals x, so the result is exactly validateLanguage; for example, a missing
        // level gives false.
        isValid = isValid or getPresenter().validateLanguage()
        return isValid
    }

    override fun showError(error: String) {

    }

    companion object {

        /**
         * Sent with both picker launches and matched in onActivityResult.
         */
        val REQUEST_CODE_SELECT_LANGUAGE = 1214

        fun newInstance(section: InterstitialOnApplySection): RequiredCardsLanguageFragment {
            val fragment = RequiredCardsLanguageFragment()
            val args = Bundle()
            // Stored under the key that initialize reads.
            args.putParcelable("section", section)
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * A custom LinearLayout that shows the required language card: a language spinner, a level spinner
 * and a certificate field. Taps and text edits go to a Koin-injected LanguageFormViewPresenter.
 * The presenter calls back through ILanguageForm to show errors or to ask for navigation. This
 * view passes navigation requests and certificate changes on to the host's LanguageNavigation, and
 * nothing happens until the host sets it. Hosts push in selected IDs and names through the public
 * setters, and validate with checkMandatoryFields and showMissingFields.
 */
package com.zenmetra.jobs.candidate.profile.candidate.language

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.extensions.afterTextChanged
import com.zenmetra.jobs.common.view.CustomTextInputLayoutSpinner
import com.google.android.material.textfield.TextInputLayout
import org.koin.core.parameter.parametersOf
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class LanguageFormView : LinearLayout, ILanguageForm, KoinComponent {

    /**
     * The presenter is resolved lazily on first access, with this view passed as its
     * ILanguageForm, so its callbacks land back on this instance.
     */
    private val presenter: LanguageFormViewPresenter by inject { parametersOf(this) }
    /**
     * Set by the host; while it is null, navigation requests and certificate updates are silently
     * dropped.
     */
    var languageNavigation: LanguageNavigation? = null

    /**
     * Each access runs findViewById, so these getters only work after the constructor has inflated
     * the layout into this view.
     */
    private val ctilsLanguage: CustomTextInputLayoutSpinner
        get() = findViewById(R.id.ctilsLanguage)

    private val ctilsLanguageLevel: CustomTextInputLayoutSpinner
        get() = findViewById(R.id.ctilsLanguageLevel)

    private val etCertificate: EditText
        get() = findViewById(R.id.etCertificate)

    /**
     * Extension lookups that reach the inner TextInputLayout and EditText of a
     * CustomTextInputLayoutSpinner by the ids it uses.
     */
    private val View.tilSpinner: TextInputLayout
        get() = findViewById(R.id.tilSpinner)

    private val View.etSpinner: EditText
        get() = findViewById(R.id.etSpinner)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflation must happen before the listeners are wired, because the wiring reads child views
     * through findViewById.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.include_required_card_language, this, true)
        setUpTextWatchers()
        setUpClickListeners()
    }

    override fun enableLevelSpinner() {
        ctilsLanguageLevel.isEnabled = true
    }

    override fun disableLevelSpinner() {
        ctilsLanguageLevel.isEnabled = false
    }

    /**
     * Resets the error state of both spinners only; the certificate field has no error handling
     * here.
     */
    override fun clearErrors() {
        ctilsLanguage.tilSpinner.isErrorEnabled = false
        ctilsLanguage.tilSpinner.error = ""
        ctilsLanguageLevel.tilSpinner.isErrorEnabled = false
        ctilsLanguageLevel.tilSpinner.error = ""
    }

    override fun navigateToSelectLanguage(selectedLangId: String?) {
        languageNavigation?.navigateToSelectLanguage(selectedLangId)
    }

    override fun navigateToSelectLevel(selectedLangId: String, selectedLevelId: String) {
        languageNavigation?.navigateToSelectLevel(selectedLangId, selectedLevelId)
    }

    /**
     * Only the shown name is set and languageId is not used, so the presenter sees the field as
     * filled only once its languageParams id has been set, for example through setNewLanguageId.
     */
    override fun showLanguageSelected(languageNameByLocale: String, languageId: String) {
        ctilsLanguage.etSpinner.setText(languageNameByLocale)
        presenter.checkMandatoryFields()
    }

    override fun showLevelSelected(levelNameByLocale: String, levelId: String) {
        ctilsLanguageLevel.etSpinner.setText(levelNameByLocale)
        presenter.checkMandatoryFields()
    }

    /**
     * The message text comes from string resources; turning the error off also blanks the message.
     */
    override fun setLanguageError(isErrorEnabled: Boolean) {
        ctilsLanguage.tilSpinner.isErrorEnabled = isErrorEnabled
        ctilsLanguage.tilSpinner.error = when(isErrorEnabled){
            true -> context.getString(R.string.intersitial_language_card_error_language)
            false -> ""
        }
    }

    override fun setLanguageLevelError(isErrorEnabled: Boolean) {
        ctilsLanguageLevel.tilSpinner.isErrorEnabled = isErrorEnabled
        ctilsLanguageLevel.tilSpinner.error = when(isErrorEnabled){
            true -> context.getString(R.string.intersitial_language_card_error_level)
            false -> ""
        }
    }

    /**
     * Each edit updates the presenter first and then notifies the host, so both hold the same
     * certificate text.
     */
    private fun setUpTextWatchers() {
        etCertificate.afterTextChanged {
            presenter.updateCertificate(it)
            languageNavigation?.updateCertificate(it)
        }
    }

    /**
     * The click handlers are set on the inner EditText, reached through tilSpinner; a tap asks the
     * presenter, which then asks the host to navigate.
     */
    private fun setUpClickListeners() {
        ctilsLanguage.tilSpinner.etSpinner.isClickable = true
        ctilsLanguage.tilSpinner.etSpinner.setOnClickListener { presenter.onLanguageSpinnerClicked() }
        ctilsLanguageLevel.tilSpinner.etSpinner.isClickable = true
        ctilsLanguageLevel.tilSpinner.etSpinner.setOnClickListener { presenter.onLanguageLevelSpinnerClicked() }
    }

    fun clearViewErrors() {
        presenter.clearErrors()
    }

    /**
     * Unlike showLanguageSelected, these setters change only the shown text and do not run
     * validation again.
     */
    fun setLanguageSpinnerText(languageNameByLocale: String) {
        ctilsLanguage.etSpinner.setText(languageNameByLocale)
    }

    fun setLanguageLevelSpinnerText(levelNameByLocale: String) {
        ctilsLanguageLevel.etSpinner.setText(levelNameByLocale)
    }

    /**
     * Writes straight into the presenter's params; it does nothing if the presenter's
     * languageParams is null.
     */
    fun setNewLanguageId(languageId: String) {
        presenter.languageParams?.languageId = languageId
    }

    fun setNewLanguageLevelId(levelId: String) {
        presenter.languageParams?.userLanguageLevelId = levelId
    }

    fun checkMandatoryFields(): Boolean{
        return presenter.checkMandatoryFields()
    }

    fun showMissingFields() {
        presenter.showMissingFields()
    }

    fun setLanguageFieldDisabled(){
        ctilsLanguage.setDisabledGreyMode()
    }

    fun setCertificateToEditText(certificate: String?){
        when(certificate){
            null -> Unit
            else -> etCertificate.setText(certificate)
        }
    }

    /**
     * Opens language selection from code, the same way a tap on the language spinner does.
     */
    fun clickLanguageSpinner() {
        presenter.onLanguageSpinnerClicked()
    }

    /**
     * Implemented by the host to perform the actual screen changes and to receive certificate
     * edits.
     */
    interface LanguageNavigation {
        fun navigateToSelectLanguage(selectedLangId: String?)
        /**
         * The presenter passes empty strings when nothing is selected.
         */
        fun navigateToSelectLevel(selectedLangId: String, selectedLevelId: String?)
        fun updateCertificate(certificate: String)
    }

}

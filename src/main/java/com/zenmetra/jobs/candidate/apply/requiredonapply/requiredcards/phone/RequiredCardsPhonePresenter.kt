/*
 * Keeps prefix and phoneNumber as its own state and copies both into cardCompletedData in
 * checkMandatoryFields, which every change goes through before the view hears of it.
 * initializeCard picks the starting prefix and fills the list. Picking runs out through
 * navigateToPrefixSelection and back through onPhonePrefixSelected.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.phone

import com.zenmetra.jobs.R
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplySection
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.base.RequiredCardsBasePresenter
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser

/**
 * Keeps the prefix (first the one of the candidate's country) and the number of the phone card; it is valid, to be
 * saved, once both are there. A number typed (or a required card) must be 6 to 12 digits.
 */
class RequiredCardsPhonePresenter(private val view: RequiredCardsPhoneView, section: InterstitialOnApplySection) :
    RequiredCardsBasePresenter(view, section) {

    val cardCompletedData = RequiredCardCompleted.PhoneCardCompleted(null, null, false, view)

    /** The country prefixes: the prefix, and the name shown (a string resource). */
    private val prefixes = listOf(
        KeyValuePair("+34", R.string.phone_prefix_es), KeyValuePair("+33", R.string.phone_prefix_fr),
        KeyValuePair("+39", R.string.phone_prefix_it), KeyValuePair("+351", R.string.phone_prefix_pt),
        KeyValuePair("+44", R.string.phone_prefix_gb), KeyValuePair("+52", R.string.phone_prefix_mx))
    /**
     * Index-aligned with prefixes. Example: country "FR" becomes "fr", index 1, so "+33"; a null
     * or unknown country gives -1, coerced to 0, so "+34".
     */
    private val countries = listOf("es", "fr", "it", "pt", "gb", "mx")

    private var prefix: String = ""
    private var phoneNumber: String = ""

    init {
        view.onFormDataChanged(cardCompletedData)
    }

    override fun getCardCompletedData(): RequiredCardCompleted = cardCompletedData

    override fun initializeCard() {
        val country = CJCurrentUser.getCurrentUser()?.country?.lowercase()
        val selected = countries.indexOf(country).coerceAtLeast(0)
        prefix = prefixes[selected].key
        view.fillPhonePrefixes(prefixes, selected)
        checkMandatoryFields()
    }

    fun onPhonePrefixSpinnerClicked() {
        view.navigateToPrefixSelection(ArrayList(prefixes), prefix)
    }

    fun onPhonePrefixSelected(option: KeyValuePair) {
        prefix = option.key
        view.setPrefixError(false)
        view.setSelectedPrefix(option)
        checkMandatoryFields()
    }

    fun updatePhoneNumber(number: String) {
        // Spaces and hyphens are dropped: "612 34-56 78" is kept as "612345678".
        phoneNumber = number.replace(Regex("[\\s-]"), "")
        checkMandatoryFields()
    }

    fun checkMandatoryFields() {
        cardCompletedData.prefix = prefix
        cardCompletedData.phoneNumber = phoneNumber
        // Any non-empty number counts as filled here; the digit count is checked only in
        // validatePhoneNumber.
        cardCompletedData.isDataValid = prefix.isNotEmpty() && phoneNumber.isNotEmpty()
        view.onFormDataChanged(cardCompletedData)
    }

    fun validatePhoneNumber(): Boolean {
        // An optional card with no number passes without touching the errors.
        if (!section.required && phoneNumber.isEmpty()) return true
        val prefixValid = prefix.isNotEmpty()
        val numberValid = phoneNumber.matches(Regex("\\d{6,12}"))
        // Both errors are set on every check, so a passing check clears earlier errors. Example:
        // "12345" fails and "123456789012" passes.
        view.setPrefixError(!prefixValid)
        view.setPhoneNumberError(!numberValid)
        return prefixValid && numberValid
    }
}

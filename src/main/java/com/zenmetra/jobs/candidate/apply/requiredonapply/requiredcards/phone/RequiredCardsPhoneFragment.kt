/*
 * Shows the phone card of the required-on-apply flow: a country-code prefix field and a phone
 * number field whose input is passed to RequiredCardsPhonePresenter. The presenter reports back
 * through the view methods here to fill the prefix, set or clear errors and signal when the card
 * is complete. newInstance stores the section argument, initialize builds the presenter from it,
 * and onViewCreated wires the listeners before calling initializeCard. A prefix is picked in
 * SingleOptionListActivity, and its result returns through onActivityResult to the presenter.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.phone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText

import com.zenmetra.jobs.R
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplySection
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.RequiredCardValidation
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.base.RequiredCardsBaseFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted
import com.zenmetra.jobs.common.extensions.afterTextChanged
import com.zenmetra.jobs.common.list.singleoption.SingleOptionListActivity
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.common.utils.TextUtils
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.main.include_required_card_phone.*

class RequiredCardsPhoneFragment : RequiredCardsBaseFragment(), RequiredCardsPhoneView, RequiredCardValidation {

    override fun getAlternateTextCard(): String {
        return "addPhone"
    }

    override fun getAlternateTextTarget(): String {
        return "noPhone"
    }

    override fun initialize() {
        // The non-null cast throws if the "section" argument is missing, so the fragment should be
        // created through newInstance.
        cardPresenter = RequiredCardsPhonePresenter(this, getArgumentParcelable("section") as InterstitialOnApplySection)
    }

    override fun getPresenter(): RequiredCardsPhonePresenter {
        // The cast throws while cardPresenter is still null or holds another presenter type, so
        // this must not be called before initialize.
        return cardPresenter as RequiredCardsPhonePresenter
    }

    override fun getCardCompletedData(): RequiredCardCompleted {
        return getPresenter().cardCompletedData
    }

    override fun getInternalLayout(): Int {
        return R.layout.include_required_card_phone
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideSoftKeyboard()

        // The nested prefix EditText is made clickable, and taps on it go to the presenter rather
        // than being handled here.
        ctilsPhonePrefix.findViewById<TextInputLayout>(R.id.tilSpinner).findViewById<EditText>(R.id.etSpinner).isClickable = true
        ctilsPhonePrefix.findViewById<TextInputLayout>(R.id.tilSpinner).findViewById<EditText>(R.id.etSpinner).setOnClickListener {
            getPresenter().onPhonePrefixSpinnerClicked()
        }

        // Each edit sends the whole current text to the presenter, not just the change.
        etPhoneNumber.afterTextChanged { text: String ->
            getPresenter().updatePhoneNumber(text)
        }

        // This runs after both listeners are attached, so the card is set up on views that are
        // already wired.
        getPresenter().initializeCard()

    }

    override fun onFormDataChanged(completeCardData: RequiredCardCompleted) {
        // The safe call skips reporting when no listener is set, and the validity flag is sent
        // together with the data it describes.
        onCardMandatoryFieldsStateChanged?.onCardMandatoryFieldsFilled(completeCardData.isDataValid, completeCardData)
    }

    // This clears only the number field; a prefix error set by setPrefixError stays until
    // setPrefixError(false) is called.
    override fun clearErrors() {
        tilPhoneNumber.isErrorEnabled = false
        tilPhoneNumber.error = ""
    }

    override fun fillPhonePrefixes(prefixes: List<KeyValuePair>, selectedPosition: Int) {
        // A pair's value is read as a string resource id, so a non-Int value fails the cast. A
        // selectedPosition outside the list throws. Only the selected label is shown.
        ctilsPhonePrefix.findViewById<EditText>(R.id.etSpinner).setText(getString(prefixes[selectedPosition].value as Int))
    }

    override fun navigateToPrefixSelection(phonePrefixes: List<KeyValuePair>, currentPrefix: String) {
        // The current choice is the pair whose key equals currentPrefix, or null if none matches.
        // The cast throws if the list is not an ArrayList.
        startActivityForResult(SingleOptionListActivity.createIntent(this.activity, getString(R.string.interstitial_on_apply_phone_card_select_country_code_title), phonePrefixes.firstOrNull { it.key == currentPrefix }, phonePrefixes as ArrayList), REQUEST_CODE_PREFIX)
    }

    override fun setPrefixError(isErrorEnabled: Boolean) {
        ctilsPhonePrefix.findViewById<TextInputLayout>(R.id.tilSpinner).isErrorEnabled = isErrorEnabled
        ctilsPhonePrefix.findViewById<TextInputLayout>(R.id.tilSpinner).error = (if (isErrorEnabled) getString(R.string.text_field_required) else "")
    }

    override fun setPhoneNumberError(isErrorEnabled: Boolean) {
        tilPhoneNumber.isErrorEnabled = isErrorEnabled
        // When the field has text, for example "12", the error reads as an invalid phone number;
        // when it is empty, the error reads as a required field.
        tilPhoneNumber.error = (if (isErrorEnabled) getString(if (TextUtils.isNotEmpty(etPhoneNumber.text.toString())) R.string.interstitial_on_apply_phone_card_error_invalid_phone else R.string.text_field_required) else "")
    }

    override fun setSelectedPrefix(optionSelected: KeyValuePair) {
        ctilsPhonePrefix.findViewById<EditText>(R.id.etSpinner).setText(getString(optionSelected.value as Int))
        // After the label changes, mandatory fields are checked again so the card's completion
        // state follows the new prefix.
        getPresenter().checkMandatoryFields()
    }

    override fun validate(): Boolean {
        // Old errors are cleared first, so only the errors from this check remain on the number
        // field.
        clearErrors()
        return getPresenter().validatePhoneNumber()
    }

    override fun showError(error: String) {
        tilPhoneNumber.isErrorEnabled = true
        tilPhoneNumber.error = error
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A missing intent or a missing selected-option extra is ignored, and the presenter is not
        // called.
        if (requestCode == REQUEST_CODE_PREFIX && resultCode == Activity.RESULT_OK) {
            data?.let {
                (it.getParcelableExtra(SingleOptionListActivity.KEY_SELECTED_OPTION) as KeyValuePair?)?.let { selectedOption ->
                    getPresenter().onPhonePrefixSelected(selectedOption)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        // The presenter is released before the base fragment finishes its own teardown.
        cardPresenter?.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * onActivityResult compares against this code to recognise the prefix picker's result.
         */
        val REQUEST_CODE_PREFIX: Int = 601

        fun newInstance(section: InterstitialOnApplySection): RequiredCardsPhoneFragment {
            return RequiredCardsPhoneFragment().apply {
                // The section is stored under the "section" key that initialize reads back.
                arguments = Bundle().apply {
                    putParcelable("section", section)
                }
            }
        }
    }

}

package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.phone

import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.RequiredCardValidation
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted
import com.zenmetra.jobs.common.model.KeyValuePair

/**
 * The phone card of the apply flow, as its presenter drives it: the country prefix (picked from a list) and the number.
 */
interface RequiredCardsPhoneView : BaseView, RequiredCardValidation {
    fun onFormDataChanged(completeCardData: RequiredCardCompleted)
    fun clearErrors()
    /**
     * selectedPosition is the index in prefixes to show as picked.
     */
    fun fillPhonePrefixes(prefixes: List<KeyValuePair>, selectedPosition: Int)
    /**
     * currentPrefix is the prefix string, such as "+34", to preselect.
     */
    fun navigateToPrefixSelection(phonePrefixes: List<KeyValuePair>, currentPrefix: String)
    fun setPrefixError(isErrorEnabled: Boolean)
    fun setPhoneNumberError(isErrorEnabled: Boolean)
    /**
     * Shows the picked prefix's name in place of the previous one.
     */
    fun setSelectedPrefix(optionSelected: KeyValuePair)
}

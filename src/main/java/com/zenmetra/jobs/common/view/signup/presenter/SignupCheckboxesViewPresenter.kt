/*
 * Handles the view's checkbox callbacks and reports them as tracking events. A general-box change
 * checks or unchecks all three sub-boxes through the view, while a sub-box change asks the view to
 * recompute the general box; either way one event follows with that box's target name and "check"
 * or "uncheck". Events are sent only when the current user type string is non-empty, and it is
 * lowercased first.
 */
package com.zenmetra.jobs.common.view.signup.presenter

import com.zenmetra.jobs.common.eventstracker.EventsTracker
import com.zenmetra.jobs.common.utils.TextUtils
import com.zenmetra.jobs.common.utils.UserUtils
import com.zenmetra.jobs.common.view.signup.SignupCheckboxesView

class SignupCheckboxesViewPresenter(val view: SignupCheckboxesView) {

    /**
     * Because the view detaches listeners while it sets boxes itself, each tap reaches this method
     * once. Example: checking the general box selects all three subs and sends one event with
     * target "commGeneralCheckbox" and state "check".
     */
    fun onCheckboxCheckedChanged(checkboxType: SignupCheckboxesView.CheckboxType, checked: Boolean) {
        when (checkboxType) {
            SignupCheckboxesView.CheckboxType.COMM_GENERAL -> {
                onGeneralCommCheckboxCheckChanged(checked)
            }
            else -> {
                onSecondaryCommCheckboxCheckChanged(checkboxType, checked)
            }
        }
    }

    fun onClickableLinkClicked() {
        // Reported with target "commMoreInfo" and state "click", before the view toggles the
        // container.
        UserUtils.getCurrentUserTypeAsString(view.context)
                .takeIf { TextUtils.isNotEmpty(it) }
                ?.let { EventsTracker.sendSignupCheckboxStateChanged("commMoreInfo", "click", it.toLowerCase()) }
    }

    private fun onGeneralCommCheckboxCheckChanged(isChecked: Boolean) {
        if (isChecked) {
            view.selectAllCommCheckboxes()
        } else {
            view.unselectAllCommCheckboxes()
        }

        sendCommCheckboxCheckStateEvent(getEventTargetForCheckboxType(SignupCheckboxesView.CheckboxType.COMM_GENERAL), isChecked)
    }

    private fun onSecondaryCommCheckboxCheckChanged(type: SignupCheckboxesView.CheckboxType, isChecked: Boolean) {
        view.onSomeCommCheckboxChanged()

        sendCommCheckboxCheckStateEvent(getEventTargetForCheckboxType(type), isChecked)
    }

    private fun getEventTargetForCheckboxType(type: SignupCheckboxesView.CheckboxType): String {
        return when (type) {
            SignupCheckboxesView.CheckboxType.COMM_GENERAL -> "commGeneralCheckbox"
            SignupCheckboxesView.CheckboxType.COMM_LORVOVIK -> "commLorvoVikCheckbox"
            SignupCheckboxesView.CheckboxType.COMM_THIRD_PARTY -> "commThirdPartyCheckbox"
            SignupCheckboxesView.CheckboxType.COMM_POLLS -> "commPollsCheckbox"
        }
    }

    private fun sendCommCheckboxCheckStateEvent(target: String, isChecked: Boolean) {
        val state = if (isChecked) "check" else "uncheck"
        UserUtils.getCurrentUserTypeAsString(view.context)
                .takeIf { TextUtils.isNotEmpty(it) }
                ?.let { EventsTracker.sendSignupCheckboxStateChanged(target, state, it.toLowerCase()) }
    }
}

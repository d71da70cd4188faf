package com.zenmetra.jobs.candidate.profile.candidate.email

import com.zenmetra.jobs.base.BaseView

/**
 * The screen to change the candidate email, as its presenter drives it.
 */
interface EditEmailView : BaseView {
    /**
     * Each error has its own set and clear call, so one can show while another is cleared.
     */
    fun setEmailsNotEqualError()
    fun clearEmailsNotEqualError()
    fun setEmailAlreadyExistsError(message: String)
    fun clearEmailAlreadyExistsError()
    fun setEmailFormatNotValidError()
    fun clearEmailFormatNotValidError()
    fun enableButton()
    fun disableButton()
    fun finishViewWithUpdatedEmail(newEmail: String)
}

/*
 * Validates the two email fields and runs the update through UpdateEmailInteractor. Along the way
 * it drives the view's three error messages, the update button and the loading state. Typing
 * clears every error and enables the button only when both fields are non-empty. A click checks
 * the format first, then equality, and only a pair that passes both reaches the network call.
 */
package com.zenmetra.jobs.candidate.profile.candidate.email

import android.widget.Toast

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.common.utils.TextUtils
import com.lorvovik.lorvovik_android_tools.extensions.isValidEmail

/**
 * Presenter which handles the screens to update the candidate email.
 */
class EditEmailPresenter(private val view: EditEmailView) : BasePresenter() {

    private val updateEmailInteractor = UpdateEmailInteractor(view.context())

    override fun getView(): EditEmailView = view

    fun onConfirmEmailTextChanged(email: String, confirmEmail: String) {
        clearAllErrors()
        if (email.isNotEmpty() && confirmEmail.isNotEmpty()) {
            view.enableButton()
        } else {
            view.disableButton()
        }

    }

    /**
     * Only the new email is checked for format. The confirmation just has to match it exactly,
     * character for character, case included.
     */
    fun onUpdateEmailButtonClicked(email: String, emailConfirmation: String) {
        if (!email.isValidEmail()) {
            setEmailFormatNotValidError()
        } else if (email != emailConfirmation) {
            setEmailsAreNotEqual()
        } else {
            clearEmailErrors()
            updateEmail(email)
        }
    }

    private fun setEmailFormatNotValidError() {
        view.clearEmailAlreadyExistsError()
        view.clearEmailsNotEqualError()
        view.setEmailFormatNotValidError()
    }

    private fun setEmailsAreNotEqual() {
        view.clearEmailFormatNotValidError()
        view.clearEmailAlreadyExistsError()
        view.setEmailsNotEqualError()
    }

    private fun clearEmailErrors() {
        view.clearEmailAlreadyExistsError()
        view.clearEmailFormatNotValidError()
        view.clearEmailsNotEqualError()
    }

    private fun updateEmail(email: String) {
        view.showLoading()
        // The subscription is registered with the base presenter. The callbacks touch the view
        // only while isSafeManipulateView holds, so a result that arrives after the screen is gone
        // is ignored.
        addSubscription(updateEmailInteractor.execute(email, object : BaseSubscriber<Boolean>() {
            override fun onNext(emailUpdated: Boolean) {
                if (isSafeManipulateView()) {
                    getView().finishViewWithUpdatedEmail(email)
                    getView().hideLoading()
                }
            }

            override fun onError(throwable: Throwable?) {
                if (isSafeManipulateView()) {
                    getView().hideLoading()
                    // A non-empty error message is shown on the new-email field as the reason the
                    // address was rejected. With no message, a generic long error appears instead.
                    if (TextUtils.isNotEmpty(throwable?.message)) {
                        getView().setEmailAlreadyExistsError(throwable?.message!!)
                    } else {
                        getView().showOnScreenMessage(Toast.LENGTH_LONG, R.string.error)
                    }
                }
            }
        }))
    }

    private fun clearAllErrors() {
        view.clearEmailsNotEqualError()
        view.clearEmailFormatNotValidError()
        view.clearEmailAlreadyExistsError()
    }

}

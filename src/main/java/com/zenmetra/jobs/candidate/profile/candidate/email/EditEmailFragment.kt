/*
 * Renders the email-change form and forwards its input to EditEmailPresenter, which answers
 * through the EditEmailView methods below. The presenter is created in initialize. Every listener
 * reaches it through a null-safe reference, so events before that do nothing. A text change in
 * either field sends both current texts for re-checking, and the update button sends both for
 * validation. A successful update returns the new email to the caller as an OK result, and a
 * missing current email closes the screen at once.
 */
package com.zenmetra.jobs.candidate.profile.candidate.email

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.common.utils.TextUtils
import com.zenmetra.jobs.common.utils.UIUtils
import com.lorvovik.lorvovik_android_tools.extensions.firstUppercase
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.fragment_edit_email.view.*

class EditEmailFragment : BaseFragment(), EditEmailView {

    private var presenter: EditEmailPresenter? = null

    override fun initialize() {
        presenter = EditEmailPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both fields are read at click time, so the presenter validates exactly what is on
        // screen.
        requireView().bUpdateEmail.setOnClickListener {
            presenter?.onUpdateEmailButtonClicked(
                    requireView().etUserNewEmail.text.toString(),
                    requireView().etUserConfirmEmail.text.toString())
        }
        // The current-email field has no watcher, so filling it in does not trigger validation.
        setUpEmailFieldTextWatchers()
        setUpCurrentEmail()
    }

    // Toast.LENGTH_SHORT maps to a short Snackbar and any other value to a long one. The message
    // always uses the red_danger and white colours.
    override fun showOnScreenMessage(duration: Int, message: Int) {
        UIUtils.showNativeSnackBarMessage(
                requireView().clEditEmailContainer,
                message,
                R.color.red_danger,
                R.color.white,
                if (duration == Toast.LENGTH_SHORT) Snackbar.LENGTH_SHORT else Snackbar.LENGTH_LONG
        )
    }

    override fun setEmailsNotEqualError() {
        requireView().tilUserConfirmEmail.isErrorEnabled = true
        requireView().tilUserConfirmEmail.error = getString(R.string.edit_email_error_not_equal)
    }

    override fun clearEmailsNotEqualError() {
        requireView().tilUserConfirmEmail.isErrorEnabled = false
        requireView().tilUserConfirmEmail.error = ""
    }

    // The message from the update failure is shown with its first letter capitalised, on the
    // new-email field.
    override fun setEmailAlreadyExistsError(message: String) {
        requireView().tilUserNewEmail.isErrorEnabled = true
        requireView().tilUserNewEmail.error = message.firstUppercase()
    }

    // The format error and the already-exists error share the new-email layout, so clearing either
    // one removes whichever message is showing.
    override fun clearEmailAlreadyExistsError() {
        requireView().tilUserNewEmail.isErrorEnabled = false
        requireView().tilUserNewEmail.error = ""
    }

    override fun setEmailFormatNotValidError() {
        requireView().tilUserNewEmail.isErrorEnabled = true
        requireView().tilUserNewEmail.error = getString(R.string.edit_email_error_format)
    }

    override fun clearEmailFormatNotValidError() {
        requireView().tilUserNewEmail.isErrorEnabled = false
        requireView().tilUserNewEmail.error = ""
    }

    override fun enableButton() {
        requireView().bUpdateEmail.isEnabled = true
    }

    override fun disableButton() {
        requireView().bUpdateEmail.isEnabled = false
    }

    // The new email goes under the same key used to launch the activity, so the caller reads it
    // back the way it passed it in.
    override fun finishViewWithUpdatedEmail(newEmail: String) {
        val intent = Intent().apply {
            putExtra(EditEmailActivity.EDIT_EMAIL_CURRENT_USER_EMAIL, newEmail)
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity.finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // The empty default means a launch without the extra ends the screen through finishView
    // instead of showing a blank current email.
    private fun setUpCurrentEmail() {
        val currentEmail = getArgumentString(EditEmailActivity.EDIT_EMAIL_CURRENT_USER_EMAIL, "")
        if (TextUtils.isEmpty(currentEmail)) {
            finishView()
        } else {
            requireView().etUserCurrentEmail.setText(currentEmail)
        }
    }

    private fun setUpEmailFieldTextWatchers() {
        requireView().etUserNewEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Sends the new text together with the confirmation field's current text. The
            // confirmation watcher below does the reverse, so the presenter always gets the full
            // pair.
            override fun onTextChanged(userNewEmail: CharSequence?, start: Int, before: Int, count: Int) {
                presenter?.onConfirmEmailTextChanged(
                        userNewEmail.toString(),
                        requireView().etUserConfirmEmail.text.toString()
                )
            }
        })
        requireView().etUserConfirmEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(userConfirmEmail: CharSequence?, start: Int, before: Int, count: Int) {
                presenter?.onConfirmEmailTextChanged(
                        requireView().etUserNewEmail.text.toString(),
                        userConfirmEmail.toString()
                )
            }
        })
    }

    override fun getFragmentLayout(): Int = R.layout.fragment_edit_email

    companion object {
        fun newInstance(): EditEmailFragment {
            return EditEmailFragment()
        }

    }

}

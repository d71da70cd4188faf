package com.zenmetra.jobs.common.login

import android.content.Intent
import android.view.ViewGroup
import android.widget.Toast
import com.parse.ParseException
import com.parse.ParseUser
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseActivity
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.common.currentuser.CurrentUserService
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser
import com.zenmetra.jobs.common.rest.ServiceError
import com.zenmetra.jobs.common.rest.ServiceResult
import com.zenmetra.jobs.common.rest.ServiceResultCallback
import com.zenmetra.jobs.common.utils.UserUtils
import com.zenmetra.jobs.databinding.ActivityLoginBinding

/**
 * Log in with email and password: the user becomes this device's user (installation, type, local
 * storage), the local current user is fetched, and the main screen of the user's type opens. Wrong
 * credentials are shown on the password field. "Forgot your password?" asks for a reset mail.
 */
class LoginActivity : BaseActivity() {
    private lateinit var binding: ActivityLoginBinding

    override fun getActivityLayout(): Int = R.layout.activity_login

    override fun getInitialFragment(): BaseFragment? = null

    override fun prepareView() {
        super.prepareView()
        // Binds to the layout's root view, which is the first child of the content frame.
        binding = ActivityLoginBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.bConnect.setOnClickListener { logIn() }
        binding.tvForgotPassword.setOnClickListener { requestPasswordReset() }
    }

    /** The typed email as sign-up stores it (lower case); an empty field is marked as required. */
    private fun requiredEmail(): String {
        val email = binding.etEmail.text.toString().trim().lowercase()
        binding.tilUserEmail.error = if (email.isEmpty()) getString(R.string.text_field_required) else null
        return email
    }

    /** Asks the backend to mail a password reset to the typed email, which is required. */
    private fun requestPasswordReset() {
        val email = requiredEmail()
        // Nothing is sent without an email; the field already shows the required error.
        if (email.isEmpty()) return
        showLoading()
        ParseUser.requestPasswordResetInBackground(email) { e ->
            hideLoading()
            // Both success and failure are shown as a long toast.
            showOnScreenMessage(Toast.LENGTH_LONG, if (e == null) getString(R.string.login_password_reset_sent) else getString(R.string.error) + " " + e.message)
        }
    }

    private fun logIn() {
        val email = requiredEmail()
        val password = binding.etPassword.text.toString()
        // Both fields are validated before returning, so each empty field shows its own error at
        // once.
        binding.tilUserPassword.error = if (password.isEmpty()) getString(R.string.text_field_required) else null
        if (email.isEmpty() || password.isEmpty()) return
        hideKeyboard(currentFocus)
        showLoading()
        ParseUser.logInInBackground(email, password) { user, e ->
            if (e != null) {
                hideLoading()
                // OBJECT_NOT_FOUND is taken as wrong credentials and shown on the password field.
                // Other failures go to a toast.
                if (e.code == ParseException.OBJECT_NOT_FOUND) {
                    binding.tilUserPassword.error = getString(R.string.login_wrong_credentials)
                } else {
                    showOnScreenMessage(Toast.LENGTH_LONG, getString(R.string.error) + " " + e.message)
                }
                return@logInInBackground
            }
            // This runs only after a successful login, and before the current user is fetched.
            UserUtils.startSessionOf(user)
            CJCurrentUser.fetchCurrentUser(object : ServiceResultCallback {
                override fun onServiceResult(result: ServiceResult?) {
                    // The current user was fetched, so any pending refetch is cancelled.
                    CurrentUserService.deleteRefetchCurrentUserFlag(storageManager)
                    openMainScreen()
                }

                // As at the start: a failed fetch is retried later.
                override fun onServiceError(error: ServiceError?) {
                    CurrentUserService.setRefetchCurrentUserFlag(storageManager)
                    openMainScreen()
                }
            })
        }
    }

    private fun openMainScreen() {
        hideLoading()
        // These flags start a new task and clear the old one, so Back does not return to login.
        launchMainActivity(Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK)
        finish()
    }
}

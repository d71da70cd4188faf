/*
 * Runs phone verification in two steps on one text field and one button: first the field holds the
 * number, then the code. phoneNumber marks the step. It stays null until a send-code call answers,
 * then holds the number the code went to, which the resend link reuses.
 */
package com.zenmetra.jobs.common.phoneverification

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.Toast
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseActivity
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.utils.UserUtils
import com.zenmetra.jobs.databinding.FragmentPhoneVerificationCodeBinding

/**
 * Verifies the user's phone: the number (prefilled when given), then the code sent to it; RESULT_OK once the backend
 * has the number as verified.
 */
class PhoneVerificationActivity : BaseActivity() {
    private lateinit var binding: FragmentPhoneVerificationCodeBinding
    private var phoneNumber: String? = null

    override fun getActivityLayout(): Int = R.layout.fragment_phone_verification_code

    override fun getInitialFragment(): BaseFragment? = null

    override fun prepareView() {
        super.prepareView()
        // Binds to the first child of the content view, which is the layout that getActivityLayout
        // names.
        binding = FragmentPhoneVerificationCodeBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.tvTitle.setText(R.string.phone_verification_title)
        binding.btnSend.setText(R.string.phone_verification_send_code)
        // Prefills the field with the number from createIntent, which may be absent.
        binding.tietVerificationCode.setText(getStringExtra(KEY_PHONE_NUMBER))
        // A null phoneNumber means the number step, so the button sends a code; afterwards it
        // checks the code.
        binding.btnSend.setOnClickListener { if (phoneNumber == null) sendCode() else verify() }
        binding.resendSmsTextview.setOnClickListener { phoneNumber?.let { sendCode(it) } }
    }

    /**
     * By default sends whatever the field holds, trimmed.
     */
    private fun sendCode(number: String = binding.tietVerificationCode.text.toString().trim()) {
        PhoneVerificationService.getInstance().sendVerificationCode(number, callback {
            // Any answer, true or false, moves to the code step; only a service error keeps the
            // number step.
            phoneNumber = number
            binding.tvTitle.text = getString(R.string.phone_verification_code_sent, number)
            binding.tietVerificationCode.setText("")
            binding.btnSend.setText(R.string.ok)
        })
    }

    private fun verify() {
        PhoneVerificationService.getInstance().verifyCode(binding.tietVerificationCode.text.toString().trim(), callback { verified ->
            if (verified) {
                showOnScreenMessage(Toast.LENGTH_SHORT, R.string.phone_verification_verified)
                // RESULT_OK tells the caller the number is verified.
                setResult(RESULT_OK)
                finish()
            } else {
                showOnScreenMessage(Toast.LENGTH_SHORT, R.string.phone_verification_wrong_code)
            }
        })
    }

    /**
     * Adapts ServiceCallbackTyped to a lambda: a null result counts as false, and an error shows
     * its message as a short toast.
     */
    private fun callback(onResult: (Boolean) -> Unit) = object : ServiceCallbackTyped<Boolean> {
        override fun onServiceResult(response: Boolean?) = onResult(response == true)
        override fun onServiceError(errorCode: Int, errorMessage: String?) = showOnScreenMessage(Toast.LENGTH_SHORT, errorMessage ?: "")
    }

    companion object {
        private const val KEY_PHONE_NUMBER = "phoneNumber"
        private const val KEY_USER_TYPE = "userType"

        @JvmStatic
        fun createIntent(activity: Activity?, phoneNumber: String?, userType: UserUtils.UserType): Intent =
            Intent(activity, PhoneVerificationActivity::class.java).putExtra(KEY_PHONE_NUMBER, phoneNumber).putExtra(KEY_USER_TYPE, userType)
    }
}

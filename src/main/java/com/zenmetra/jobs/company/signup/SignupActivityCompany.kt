/*
 * Signs up a company user from one form. The location field opens MapActivity, and the address
 * returned there fills it. signUp checks the fields in a fixed order, builds a ParseUser with the
 * company, person, place and consent fields, and starts a background sign-up. onSignUpDone either
 * starts the session and opens the main screen, or sorts the failure into a network dialog, the
 * main screen with an error, or a message.
 */
package com.zenmetra.jobs.company.signup

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.textfield.TextInputLayout
import com.parse.ParseException
import com.parse.ParseGeoPoint
import com.parse.ParseUser
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseSignupActivity
import com.zenmetra.jobs.common.map.MapActivity
import com.zenmetra.jobs.common.model.Address
import com.zenmetra.jobs.common.utils.AnalyticsUtils
import com.zenmetra.jobs.common.utils.DeviceUtils
import com.zenmetra.jobs.common.utils.LocationUtils
import com.zenmetra.jobs.common.utils.UserUtils
import com.zenmetra.jobs.common.utils.ValidationUtils
import com.zenmetra.jobs.common.view.CustomAlertDialog
import com.zenmetra.jobs.common.view.signup.SignupCheckboxesView
import com.zenmetra.jobs.databinding.ActivitySignupCompanyBinding

/**
 * The company sign-up: the company's name and place (picked on the map), the person's names,
 * email and password, the terms -> a company user -> the company main screen.
 */
class SignupActivityCompany : BaseSignupActivity() {
    private lateinit var binding: ActivitySignupCompanyBinding
    /**
     * Null until the map returns an address.
     */
    private var address: Address? = null

    override fun getActivityLayout(): Int = R.layout.activity_signup_company

    override fun getInitialFragment(): BaseFragment? = null

    override fun prepareView() {
        super.prepareView()
        binding = ActivitySignupCompanyBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        setUpTermsAndConditions(binding.cbTermsAndConditions)
        // Not focusable, so a tap opens the map instead of the keyboard.
        binding.etLocation.isFocusable = false
        binding.etLocation.setOnClickListener {
            // The map starts on the installation's default location.
            val location = LocationUtils.getInstance().defaultLocationFromInstallation
            startActivityForResult(MapActivity.createIntent(this, location.latitude, location.longitude, true, true), REQUEST_MAP)
        }
        binding.signup.setOnClickListener { signUp() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled map or a result without the extra keeps the previous address and text.
        if (requestCode == REQUEST_MAP && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("customLocationAddress")) {
            address = data.getSerializableExtra("customLocationAddress") as Address
            // The location text is set only here, just after address is assigned.
            binding.etLocation.setText(address!!.locationString)
        }
    }

    private fun signUp() {
        // Six required pairs of layout and field, the location included.
        val required = listOf(binding.tilCompanyName to binding.etCompanyName, binding.tilFirstname to binding.etFirstname,
                binding.tilLastname to binding.etLastname, binding.tilEmail to binding.etEmail,
                binding.tilPasswordsignup to binding.etPasswordsignup, binding.tilLocation to binding.etLocation)
        // Old errors are cleared first, so a field fixed since the last attempt loses its error.
        required.forEach { (layout, _) -> layout.error = null }
        val empty = required.filter { (_, field) -> field.text.isNullOrBlank() }
        // Every blank field is marked in one pass before any other check.
        empty.forEach { (layout, _) -> layout.error = getString(R.string.text_field_required) }
        val email = binding.etEmail.text.toString()
        val password = binding.etPasswordsignup.text.toString()
        // Only the first failing check in this order stops the sign-up. A bad email is reported
        // only when no field is blank, and the terms only after the email and password pass.
        when {
            empty.isNotEmpty() -> return
            !ValidationUtils.isValidEmail(email) -> return showError(binding.tilEmail, R.string.invalid_email)
            !ValidationUtils.isValidPassword(password) -> return showError(binding.tilPasswordsignup, R.string.register_invalid_password)
            !binding.cbTermsAndConditions.isChecked -> return Toast.makeText(this, R.string.accepttheterms, Toast.LENGTH_LONG).show()
        }
        // The location field got its text only in onActivityResult after address was set, so a
        // non-blank location means address is set.
        val place = address!!
        val user = ParseUser()
        // The email also serves as the username.
        user.username = email
        user.email = email
        user.setPassword(password)
        user.put("type", "company")
        user.put("companyName", binding.etCompanyName.text.toString())
        user.put("firstName", binding.etFirstname.text.toString())
        user.put("lastName", binding.etLastname.text.toString())
        user.put("locationString", place.locationString)
        user.put("locationGP", ParseGeoPoint(place.latitude, place.longitude))
        place.city?.let { user.put("city", it) }
        place.region?.let { user.put("region", it) }
        place.countryCode?.let { user.put("country", it) }
        // An unsupported or null country code gives "GB". For example, a place whose code
        // isLocation reports as unsupported is stored with legalCountry "GB".
        user.put("legalCountry", if (LocationUtils.getInstance().isSupportedCountry(place.countryCode)) place.countryCode else "GB")
        user.put("termsAccepted", true)
        // Only the general communications checkbox is stored.
        user.put("commsAccepted", binding.scvCheckboxesComm.isChecked(SignupCheckboxesView.CheckboxType.COMM_GENERAL))
        showLoading()
        // The loading state shown just before is hidden in onSignUpDone on both success and
        // failure.
        user.signUpInBackground { e -> onSignUpDone(user, e) }
    }

    private fun showError(layout: TextInputLayout, message: Int) {
        layout.error = getString(message)
    }

    /** As the candidate sign-up: offline -> the network dialog, a server failure -> the main screen, else the message. */
    private fun onSignUpDone(user: ParseUser, e: ParseException?) {
        hideLoading()
        if (e == null) {
            // On success the session starts before the analytics and event calls and the main
            // screen launch, which clears the task so back does not return here.
            UserUtils.startSessionOf(user)
            AnalyticsUtils.sendAnalyticsSignUpEventWithUser(user)
            sendSignUpPiperEvent(user.objectId)
            launchMainActivity(Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK)
            finish()
            return
        }
        // A failed attempt still sends the event, with a null id.
        sendSignUpPiperEvent(null)
        // These four codes are treated as transport or server failures. With no connection the
        // network dialog is shown, otherwise the main screen opens with an error.
        if (e.code in listOf(ParseException.OTHER_CAUSE, 0, ParseException.CONNECTION_FAILED, ParseException.SCRIPT_ERROR)) {
            if (!DeviceUtils.verifyConnection(this)) CustomAlertDialog(getString(R.string.network_error), this).showAlertDialogOk()
            else startMainActivityWithError()
        } else {
            // Any other code shows the server's message after the generic error word.
            showOnScreenMessage(Toast.LENGTH_LONG, getString(R.string.error) + " " + e.message)
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to pick out the map's result.
         */
        private const val REQUEST_MAP = 2001
    }
}

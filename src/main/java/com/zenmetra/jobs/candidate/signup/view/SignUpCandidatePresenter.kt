package com.zenmetra.jobs.candidate.signup.view

import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseException
import com.parse.ParseUser
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.common.model.Address
import com.zenmetra.jobs.common.utils.DateUtils
import com.zenmetra.jobs.common.utils.DeviceUtils
import com.zenmetra.jobs.common.utils.UserUtils
import com.zenmetra.jobs.common.utils.ValidationUtils

/**
 * The candidate sign-up: where the location comes from (the device, else the default map), the
 * legal texts of the chosen country, and the sign-up itself: checks, the new candidate user, then
 * onboarding.
 */
class SignUpCandidatePresenter(private val view: SignUpCandidateView) : BasePresenter() {

    override fun getView(): BaseView = view

    fun onLocationClicked() = view.showLocationPermissionOptions()

    /**
     * Without the permission, or with no position in time, the place is picked on the default map.
     */
    fun onDenyLocationPermission() = view.redirectToDefaultMap(false)

    fun onTakingToLongToConnect() = view.redirectToDefaultMap(false)

    fun onLocationChanged(latitude: Double, longitude: Double) = view.redirectToMap(latitude, longitude, false)

    /**
     * The legal texts follow the country of the chosen address, so a new address can change them.
     */
    fun onNewAddressSelected(address: Address) = view.setUpLegalAdvice(address.countryCode)

    /**
     * Nothing is sent while a mandatory field is missing or the password is too short. The email is
     * also the user name; the birthday goes as a date; empty values are left out.
     */
    fun onSignUpButtonClicked(fields: HashMap<String, Any?>) {
        // Errors from the last try are cleared first, so only this try's errors show.
        view.clearErrorMessageFromTil()
        view.removeFocusView()
        if (!areMandatoryFieldsFilled(fields)) {
            view.showErrorMessageForMandatoryFields()
            return
        }
        // Not null here: the mandatory check has already passed.
        val password = fields["password"] as String
        if (!ValidationUtils.isValidPassword(password)) {
            view.showErrorInvalidPassword()
            return
        }
        val user = ParseUser()
        user.username = fields["email"] as String
        user.email = user.username
        user.setPassword(password)
        // Every other non-null entry is stored under its own key, the checkbox flags included.
        // Email, password and birthday are set apart.
        for ((key, value) in fields) {
            if (value != null && key !in listOf("email", "password", "birthday")) user.put(key, value)
        }
        // When no date comes back from the text, no birthday is stored.
        DateUtils.getDateFromString(fields["birthday"] as String?)?.let { user.put("birthday", it) }
        // Set after the loop, so a field named "type" cannot replace it.
        user.put("type", "candidate")
        view.showLoading()
        user.signUpInBackground { e -> onSignUpDone(user, e) }
    }

    /**
     * Every condition must hold. An unset or non-true flag counts as not accepted, so a complete
     * form with the terms box unticked is refused.
     */
    private fun areMandatoryFieldsFilled(fields: Map<String, Any?>): Boolean =
            listOf("firstName", "lastName", "password", "locationString").all { !(fields[it] as String?).isNullOrEmpty() } &&
                    ValidationUtils.isValidEmail(fields["email"] as String?) && fields["locationGP"] != null &&
                    fields[SignupCandidateFragment.TERMS_ACCEPTED] == true && fields[SignupCandidateFragment.WORK_LEGALLY] == true

    /**
     * A connection or server failure shows the network dialog when the device is offline, else the
     * main screen opens with the error; any other failure (the email taken, say) shows its message.
     */
    private fun onSignUpDone(user: ParseUser, e: ParseException?) {
        // The answer can arrive after the screen is gone. Then nothing is done, not even hiding
        // the loading view.
        if (!isSafeManipulateView()) return
        view.hideLoading()
        if (e == null) {
            UserUtils.startSessionOf(user)
            view.sendAnalyticsSignUpEventWithUser(user)
            view.sendSignUpPiperEvent(user.objectId)
            view.navigateToOnboarding()
            return
        }
        // The failure is reported too, with no user id.
        view.sendSignUpPiperEvent(null)
        if (e.code in listOf(ParseException.OTHER_CAUSE, 0, ParseException.CONNECTION_FAILED, ParseException.SCRIPT_ERROR)) {
            if (!DeviceUtils.verifyConnection(view.context())) {
                view.showNetworkErrorDialog(R.string.network_error)
            } else {
                // The report carries the code and message under a tag naming this call.
                FirebaseCrashlytics.getInstance().recordException(ParseException(e.code, "[SignUpInBackground]: ${e.code} - ${e.message}"))
                view.startMainActivityWithError()
            }
        } else {
            // The shown text is the "error" string, a space, then the server's message.
            view.showOnScreenMessage(Toast.LENGTH_LONG, view.context().getString(R.string.error) + " " + e.message)
        }
    }
}

/*
 * fillCurrentData copies the current Parse user's fields into the form. saveUserData writes a map
 * of changes back to that user and then refreshes three fields of the stored current user.
 * selectedLocation is shared by onNewAddressSelected, which sets it, and onLocationClicked, which
 * reads it first. The remaining methods pass requests straight to the view, or resend the
 * confirmation email through a subscription that shows a message on success or failure.
 */
package com.zenmetra.jobs.candidate.profile.candidate.header

import com.parse.ParseGeoPoint
import com.parse.ParseUser
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.candidate.profile.candidate.email.ResendConfirmationEmailInteractor
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.Address
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser
import com.zenmetra.jobs.common.utils.DateUtils

/**
 * Fills the header form from the logged-in user and saves its changes on the server, in the Parse
 * user and in the stored current user.
 */
class CandidateEditProfileHeaderPresenter(private val view: CandidateEditProfileHeaderView) : BasePresenter() {

    private val resendConfirmationEmailInteractor = ResendConfirmationEmailInteractor()
    /**
     * Kept only in memory for reopening the map; saveUserData does not read it.
     */
    private var selectedLocation: ParseGeoPoint? = null

    override fun getView(): CandidateEditProfileHeaderView = view

    fun fillCurrentData() {
        // With no logged-in user the screen is closed with an error and no field is filled.
        val user = ParseUser.getCurrentUser() ?: return view.finishViewWithError()
        // A "profilePictureURL" string takes precedence. Otherwise the URL of the "profilePic"
        // file is used, or null if neither exists.
        view.setUpUserPicture(user.getString("profilePictureURL") ?: user.getParseFile("profilePic")?.url)
        view.setUpUserName(user.getString("firstName"), user.getString("lastName"))
        view.setUpUserEmail(user.email)
        // The not-verified notice is hidden when the email is verified or when there is no email
        // to verify.
        if (user.getBoolean("emailVerified") || user.email.isNullOrEmpty()) view.hideEmailNotVerifiedMessage() else view.showEmailNotVerifiedMessage()
        view.setUpUserBio(user.getString("aboutMe"))
        // A missing birthday stays null; otherwise it is formatted as dd-MM-yyyy.
        view.setUpUserBirthday(user.getDate("birthday")?.let { DateUtils.getStringFromTimestampCapitalize(it.time, "dd-MM-yyyy") })
        view.setUpUserLocationText(user.getString("locationString"))
        view.setUpUserPhoneNumber(user.getString("phoneNumber"))
    }

    /**
     * Puts every value of the map on the user and saves it; the stored current user gets the
     * fields it keeps.
     */
    fun saveUserData(userData: HashMap<String, Any?>) {
        val user = ParseUser.getCurrentUser()
        // A null value removes the key, so {"aboutMe": null} clears the bio instead of storing
        // null.
        userData.forEach { (key, value) -> if (value != null) user.put(key, value) else user.remove(key) }
        view.showLoading()
        user.saveInBackground { e ->
            if (!isSafeManipulateView()) return@saveInBackground
            view.hideLoading()
            if (e == null) {
                CJCurrentUser.getCurrentUser()?.let { currentUser ->
                    currentUser.setPropertyValue("phoneNumber", user.getString("phoneNumber"))
                    currentUser.setPropertyValue("profilePictureURL", user.getString("profilePictureURL"))
                    currentUser.setPropertyValue("profileThumbnailURL", user.getString("profileThumbnailURL"))
                    currentUser.saveToLocal(LocalStorageError())
                }
                view.onSavedSuccess()
            } else {
                view.showOnScreenErrorMessage(R.string.somethingwentwrong)
            }
        }
    }

    fun showDatePickerDialog() = view.showDatePickerDialog()

    /** The map opens on the place chosen last, else on the user's place, else on the default one. */
    fun onLocationClicked() {
        val location = selectedLocation ?: ParseUser.getCurrentUser()?.getParseGeoPoint("locationGP")
        // The map opens at the coordinates when any are known; otherwise the default map opens.
        if (location != null) view.navigateToMap(location.latitude, location.longitude) else view.navigateToDefaultMap()
    }

    fun onNewAddressSelected(address: Address) {
        selectedLocation = ParseGeoPoint(address.latitude, address.longitude)
    }

    /**
     * A null email is passed on when nobody is logged in or no email is set.
     */
    fun navigateToEditEmail() = view.navigateToEditEmail(ParseUser.getCurrentUser()?.email)

    fun onResendConfirmationEmailClicked() {
        addSubscription(resendConfirmationEmailInteractor.execute(object : BaseSubscriber<Boolean>() {
            override fun onNext(sent: Boolean?) {
                // The Boolean result is not checked; any success shows the "sent" message.
                if (isSafeManipulateView()) view.showOnScreenMessage(R.string.edit_email_verification_sent)
            }

            override fun onError(e: Throwable?) {
                if (isSafeManipulateView()) view.showOnScreenErrorMessage(R.string.somethingwentwrong)
            }
        }))
    }
}

/*
 * Serves the company edit screen from the logged-in ParseUser. fillCurrentUserData copies the
 * user's fields into the view and keeps the about text. That text is then replaced by
 * onAboutCompanyWrote and read by onAboutCompanyClicked and saveData. A location picked on the map
 * is kept only to reopen the map there. saveData writes the form's map and the about text onto the
 * user and reports the outcome once the background save ends.
 */
package com.zenmetra.jobs.company.profile.consumption.view

import com.parse.ParseGeoPoint
import com.parse.ParseUser
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.candidate.profile.candidate.email.ResendConfirmationEmailInteractor
import com.zenmetra.jobs.common.model.Address
import com.zenmetra.jobs.company.profile.CompanyEditProfileView

/**
 * Fills the company's edit form from the logged-in user and saves its changes, about text included, on the server.
 */
class CompanyEditProfilePresenter(private val view: CompanyEditProfileView) : BasePresenter() {

    private val resendConfirmationEmailInteractor = ResendConfirmationEmailInteractor()
    /**
     * Null until an address is picked, and then used only by onCompanyLocationClicked.
     */
    private var selectedLocation: ParseGeoPoint? = null
    /**
     * Null until fillCurrentUserData or onAboutCompanyWrote sets it.
     */
    private var aboutCompany: String? = null

    override fun getView(): CompanyEditProfileView = view

    fun fillCurrentUserData() {
        // With no logged-in user the screen closes. finishView returns Unit, so it can serve as
        // the return value.
        val user = ParseUser.getCurrentUser() ?: return view.finishView()
        aboutCompany = user.getString("aboutCompany")
        view.setUpUserName(user.getString("firstName"))
        view.setUpUserLastName(user.getString("lastName"))
        view.setUpCompanyEmail(user.email)
        // The warning is hidden when the email is verified or absent. For example, an empty email
        // hides it even when the email is unverified.
        if (user.getBoolean("emailVerified") || user.email.isNullOrEmpty()) view.hideEmailNotVerifiedMessage() else view.showEmailNotVerifiedMessage()
        view.setUpCompanyName(user.getString("companyName"))
        view.setUpUserLocationString(user.getString("locationString"))
        view.setUpPhoneNumber(user.getString("phoneNumber"))
        view.setUpAboutCompany(aboutCompany)
        // A missing file gives a null url, and setUpUserPicture receives null.
        view.setUpUserPicture(user.getParseFile("profilePic")?.url)
        view.setUpCompanyLogo(user.getParseFile("companyProfilePic")?.url)
    }

    fun onNewAddressSelected(address: Address) {
        selectedLocation = ParseGeoPoint(address.latitude, address.longitude)
    }

    fun onEmailEditedSuccessfully(email: String) {
        view.setUpCompanyEmail(email)
        // A new email always starts unverified, so the warning is shown without reloading the
        // user.
        view.showEmailNotVerifiedMessage()
        view.showAlertDialogEmailUpdated()
    }

    fun onAboutCompanyWrote(text: String) {
        // Kept so that a later save and the next full-screen edit use the new text.
        aboutCompany = text
        view.fillAboutCompanyText(text)
    }

    fun onCompanyUserProfileUpdateWithBitmapCalled() = view.setUpCompanyUserProfileBitmap()

    fun onCompanyUserProfileLogoUpdateWithBitmapCalled() = view.setUpCompanyUserLogoBitmap()

    fun onResendConfirmationEmailClicked() {
        addSubscription(resendConfirmationEmailInteractor.execute(object : BaseSubscriber<Boolean>() {
            override fun onNext(sent: Boolean?) {
                // The view may already be gone when the result arrives, so it is checked before
                // use.
                if (isSafeManipulateView()) view.showOnScreenMessage(R.string.edit_email_verification_sent)
            }

            override fun onError(e: Throwable?) {
                if (isSafeManipulateView()) view.showOnScreenErrorMessage(R.string.somethingwentwrong)
            }
        }))
    }

    fun onCompanyEmailClicked() = view.redirectToEditEmail()

    /** The map opens on the place chosen last, else on the company's place, else on the default one. */
    fun onCompanyLocationClicked() {
        // For example, after a pick the map opens on the picked point even if the user has a
        // stored locationGP.
        val location = selectedLocation ?: ParseUser.getCurrentUser()?.getParseGeoPoint("locationGP")
        if (location != null) view.navigateToMap(location.latitude, location.longitude) else view.navigateToDefaultMap()
    }

    fun onImageClicked(requestType: String) = view.navigateToImageIntent(requestType)

    /**
     * The editor receives "" instead of null when no text exists.
     */
    fun onAboutCompanyClicked() = view.navigateToFullScreenEditTex(aboutCompany ?: "")

    /** Puts the form's values and the about text on the user and saves it on the server. */
    fun saveData(userData: HashMap<String, Any>) {
        val user = ParseUser.getCurrentUser() ?: return view.finishView()
        // Each form key overwrites the user's value of the same name.
        userData.forEach { (key, value) -> user.put(key, value) }
        // A null about text leaves the user's stored value unchanged.
        aboutCompany?.let { user.put("aboutCompany", it) }
        view.showLoading()
        user.saveInBackground { e ->
            if (!isSafeManipulateView()) return@saveInBackground
            view.hideLoading()
            // Any save error shows one generic message.
            if (e == null) view.onSaveUserDataSuccess() else view.showOnScreenErrorMessage(R.string.somethingwentwrong)
        }
    }
}

/*
 * The presenter uses this contract to fill the company edit form, one setter per field. It opens
 * the email editor, the map, the image picker and the full-screen about editor. It toggles the
 * email-verification warning and the about-text errors. It reports the save result and shows
 * messages that it passes as string resource ids.
 */
package com.zenmetra.jobs.company.profile

import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.common.model.AddressList

/**
 * The company's profile edit screen, as its presenter drives it.
 */
interface CompanyEditProfileView : BaseView {
    fun setUpUserName(userName: String?)
    fun setUpUserLastName(userLastName: String?)
    fun setUpCompanyEmail(userEmail: String?)
    fun setUpCompanyName(companyName: String?)
    fun setUpUserLocationString(userLocation: String?)
    fun setUpPhoneNumber(phoneNumber: String?)
    fun setUpAboutCompany(aboutCompany: String?)
    fun setUpUserPicture(userPictureUrl: String?)
    fun setUpCompanyLogo(companyLogoUrl: String?)
    /**
     * These two take no image: the view applies the picture it already holds, and the presenter
     * calls them only after an image update.
     */
    fun setUpCompanyUserProfileBitmap()
    fun setUpCompanyUserLogoBitmap()
    fun navigateToImageIntent(requestType: String)
    /**
     * Receives the full address list in one call, not one field at a time.
     */
    fun updateAllUserAddressInformation(addressList: AddressList)
    fun redirectToEditEmail()
    fun hideEmailNotVerifiedMessage()
    fun showEmailNotVerifiedMessage()
    fun navigateToMap(latitude: Double, longitude: Double)
    fun navigateToDefaultMap()
    /**
     * The presenter passes the current about text, or "" when there is none.
     */
    fun navigateToFullScreenEditTex(aboutCompanyString: String)
    fun fillAboutCompanyText(aboutCompanyWrote: String)
    fun showAboutCompanyLimitReached()
    fun cleanAboutCompanyLimitReached()
    fun removeAboutCompanyEmptyError()
    fun showAboutCompanyEmptyError()
    /**
     * Called only after the server save completes with no error.
     */
    fun onSaveUserDataSuccess()
    /**
     * The int is a string resource id, as the presenter passes R.string values.
     */
    fun showOnScreenMessage(message: Int)
    fun showOnScreenErrorMessage(message: Int)
    fun showAlertDialogEmailUpdated()
}

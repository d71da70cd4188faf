/*
 * Lets a company user edit their profile. The presenter fills the form through the setUp
 * callbacks, and changes to pictures, location, email and the about text come back through
 * launched activities or image selection. The user HashMap gathers the fields to save: location
 * and picture files go in as soon as they arrive, the text fields only when Save is tapped, and
 * then the whole map goes to presenter.saveData. For pictures, a click passes a request id to the
 * presenter, updateViewWithBitmap stores the bitmap and tells the presenter which slot changed,
 * and onParseFilesCreated stores the files under matching keys.
 */
package com.zenmetra.jobs.company.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseSelectImageFragment
import com.zenmetra.jobs.candidate.profile.candidate.email.EditEmailActivity
import com.zenmetra.jobs.common.constants.SharedConstants
import com.zenmetra.jobs.common.map.MapActivity
import com.zenmetra.jobs.common.model.Address
import com.zenmetra.jobs.common.model.AddressList
import com.zenmetra.jobs.common.push.AppboyUtils
import com.zenmetra.jobs.common.utils.DeviceUtils
import com.zenmetra.jobs.common.utils.LocationUtils
import com.zenmetra.jobs.common.utils.UIUtils
import com.zenmetra.jobs.common.view.CustomCircleImageView
import com.zenmetra.jobs.common.view.CustomPhoneNumberInputLayout
import com.zenmetra.jobs.common.view.fullscreenedittext.FullScreenEditTextActivity
import com.zenmetra.jobs.company.profile.consumption.view.CompanyEditProfilePresenter
import com.lorvovik.cornertools.extensions.ClickableSpanListener
import com.lorvovik.cornertools.extensions.TextViewClickableSpan
import com.lorvovik.cornertools.extensions.hide
import com.lorvovik.cornertools.extensions.removeErrorIcon
import com.lorvovik.cornertools.extensions.setErrorIcon
import com.lorvovik.cornertools.extensions.setImageUrlWithTransformation
import com.lorvovik.cornertools.extensions.setTextWithClickableSpan
import com.lorvovik.cornertools.extensions.show
import com.lorvovik.cornertools.transformations.picasso.RoundedCornersTransformation
import com.google.android.material.textfield.TextInputLayout
import com.parse.ParseFile
import com.parse.ParseGeoPoint
import java.util.HashMap

/**
 * Implements CompanyEditProfileView so the presenter built in initialize can drive the view
 * changes; updateViewWithBitmap and onParseFilesCreated are the overrides through which picked
 * images arrive.
 */
class CompanyEditProfileFragment : BaseSelectImageFragment(), CompanyEditProfileView {

    /**
     * Kept so the presenter's limit callbacks can turn Save on and off; null until the options
     * menu is created.
     */
    private var saveMenuItem: MenuItem? = null
    /**
     * Holds the short address string from the last non-empty address list; starts empty.
     */
    private var addressOutput: String = ""
    /**
     * Holds only the fields to save, not a full copy of the user; it is created in initialize, and
     * each !! on it relies on that having run.
     */
    private var user: HashMap<String, Any>? = null
    /**
     * The last picked image, shared by both picture slots; the two bitmap setUp methods read it,
     * and lateinit throws if either runs before updateViewWithBitmap has assigned it.
     */
    private lateinit var bitmap :Bitmap
    /**
     * Picture files and thumbnails stay null until onParseFilesCreated fills them, and null ones
     * are never written to the user map, so an unchanged picture leaves its keys out of the save.
     */
    private var parseFileUserPicture: ParseFile? = null
    private var parseFileCompanyLogPicture: ParseFile? = null
    private var thumbnailParseUserPicture: ParseFile? = null
    private var thumbnailParseCompanyLogoPicture: ParseFile? = null

    /**
     * These ids tag which picture slot a request is for; the same string goes from the click
     * listener through the presenter and comes back in updateViewWithBitmap and
     * onParseFilesCreated.
     */
    private val requestEditUserProfilePicture = "EditUserProfilePicture"
    private val requestEditCompanyLogoPicture = "EditUserCompanyLogoPicture"

    private lateinit var presenter: CompanyEditProfilePresenter

    /**
     * Matched in onActivityResult to pick out the full-screen about editor's result.
     */
    private val requestCodeEditAboutCompany = 134
    /**
     * Passed to the full-screen editor as its character limit.
     */
    private val maxCharsAboutCompany = 100

    companion object {
        fun newInstance(): CompanyEditProfileFragment {
            return CompanyEditProfileFragment()
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_company_edit_profile
    }

    /**
     * Builds the user map and the presenter; onViewCreated and every click listener use the
     * lateinit presenter, so this has to run before them.
     */
    override fun initialize() {
        user = HashMap()
        setHasOptionsMenu(true)
        presenter = CompanyEditProfilePresenter(this)
    }

    /**
     * Asks the presenter to fill the form first, then wires keyboard hiding from the root
     * container down, then sets the click listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.fillCurrentUserData()
        setupUI(requireView().findViewById(R.id.llCompanyEditProfile))
        setOnClickListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.savemenu, menu)
        // If the inflated menu has no save item, saveMenuItem stays null and the later enable and
        // disable calls do nothing.
        if (menu.findItem(R.id.save) != null) {
            saveMenuItem = menu.findItem(R.id.save)
        }
    }

    /**
     * Save runs validation and the save itself; false is returned for every item, so the selection
     * is not marked as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save) {
            saveUserDataUpdated()
        }
        return false
    }

    /**
     * Routes results by request code: map, email editor and about editor are handled here, and any
     * other code goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 2001 is the request code that both map launches use.
        if (requestCode == 2001) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.hasExtra("customLocationAddress")) {
                    val addressReturned = data.getSerializableExtra("customLocationAddress") as Address
                    // An address that fails the check is dropped silently. A valid one updates the
                    // field text, writes the five location keys into user and tells the presenter,
                    // in that order.
                    if (Address.isAddressValid(addressReturned)) {
                        setUpUserLocationString(addressReturned.locationString)
                        updateUserLocation(addressReturned)
                        presenter.onNewAddressSelected(addressReturned)
                    }
                }
            }
        } else if (requestCode == EditEmailActivity.REQUEST_CODE_EDIT_EMAIL) {
            // The new email is applied only on RESULT_OK with data present.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val newEmail = data.getStringExtra(EditEmailActivity.EDIT_EMAIL_CURRENT_USER_EMAIL) as String
                presenter.onEmailEditedSuccessfully(newEmail)
            }
        }else if(requestCode == requestCodeEditAboutCompany) {
            // Applied whenever the text extra is present, whatever the result code.
            if (data != null && data.hasExtra(SharedConstants.FULLSCREEN_EDIT_TEXT_CURRENT_TEXT)) {
                val newAboutCompanyText =
                    data.getStringExtra(SharedConstants.FULLSCREEN_EDIT_TEXT_CURRENT_TEXT) as String
                presenter.onAboutCompanyWrote(newAboutCompanyText)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Rereads the text from the field after setting it, so the error icon follows what the field
     * actually shows.
     */
    private fun setAboutCompanyText(aboutCompanyWrote: String) {
        requireView().findViewById<EditText>(R.id.etAboutCompany).setText(aboutCompanyWrote)
        checkIfAboutCompanyIsFilled(requireView().findViewById<EditText>(R.id.etAboutCompany).text.toString())
    }

    /**
     * A null bitmap is ignored. Otherwise the bitmap is stored before the presenter is told, so
     * its bitmap callback can draw it; an unknown request id stores the bitmap but notifies
     * nothing.
     */
    override fun updateViewWithBitmap(requestId: String?, bitmap: Bitmap?) {
        bitmap?.let {
            this.bitmap = it
            // True only for the logo request id.
            val isProfileToUpdate = requestId == requestEditCompanyLogoPicture
            if (isProfileToUpdate){
                presenter.onCompanyUserProfileLogoUpdateWithBitmapCalled()
            }else if (requestId == requestEditUserProfilePicture){
                presenter.onCompanyUserProfileUpdateWithBitmapCalled()
            }
        }
    }

    /**
     * Stores both files for the matching slot and writes them into user at once;
     * saveUserDataUpdated writes them again, so the keys hold whichever files arrived last.
     */
    override fun onParseFilesCreated(
        requestId: String?,
        parseFile: ParseFile?,
        parseFileThumb: ParseFile?
    ) {
        if (requestId == requestEditUserProfilePicture){
            parseFileUserPicture = parseFile
            thumbnailParseUserPicture = parseFileThumb
            setUserDataProfilePicture()
        }else if (requestId == requestEditCompanyLogoPicture){
            parseFileCompanyLogPicture = parseFile
            thumbnailParseCompanyLogoPicture = parseFileThumb
            setUserDataCompanyLogoPicture()
        }
    }

    /**
     * This setter and the next four only overwrite their field when given non-empty text, so null
     * or empty keeps whatever the field already holds.
     */
    override fun setUpUserName(userName: String?) {
        if (!userName.isNullOrEmpty()) {
            requireView().findViewById<EditText>(R.id.etCompanyProfileFirstName).setText(userName)
        }
    }

    override fun setUpUserLastName(userLastName: String?) {
        if (!userLastName.isNullOrEmpty()) {
            requireView().findViewById<EditText>(R.id.etCompanyProfileLastName).setText(userLastName)
        }
    }

    override fun setUpCompanyEmail(userEmail: String?) {
        if (!userEmail.isNullOrEmpty()) {
            requireView().findViewById<EditText>(R.id.etCompanyUserEmail).setText(userEmail)
        }
    }

    override fun setUpCompanyName(companyName: String?) {
        if (!companyName.isNullOrEmpty()) {
            requireView().findViewById<EditText>(R.id.etCompanyName).setText(companyName)
        }
    }

    override fun setUpUserLocationString(userLocation: String?) {
        if (!userLocation.isNullOrEmpty()) {
            requireView().findViewById<EditText>(R.id.etCompanyLocation).setText(userLocation)
        }
    }

    /**
     * The phone field is shown only when there is a number and hidden otherwise.
     */
    override fun setUpPhoneNumber(phoneNumber: String?) {
        if (!phoneNumber.isNullOrEmpty()) {
            requireView().findViewById<CustomPhoneNumberInputLayout>(R.id.cpnilPhoneNumber).show()
            requireView().findViewById<CustomPhoneNumberInputLayout>(R.id.cpnilPhoneNumber)
                .setPhoneNumber(phoneNumber)
        } else {
            requireView().findViewById<CustomPhoneNumberInputLayout>(R.id.cpnilPhoneNumber).hide()
        }
    }

    /**
     * The empty check runs even when nothing is set, so null or empty text marks the about field
     * with the red icon; non-empty text is checked once inside setAboutCompanyText and again here.
     */
    override fun setUpAboutCompany(aboutCompany: String?) {
        if (!aboutCompany.isNullOrEmpty()) {
            setAboutCompanyText(aboutCompany)
        }
        checkIfAboutCompanyIsFilled(aboutCompany)
    }

    /**
     * With a URL, the add icon turns into the edit icon and the image loads with the profile
     * placeholder for both loading and failure. Without one, the placeholder is shown and the
     * account information heading gets the red icon; this branch with a URL does not remove that
     * icon.
     */
    override fun setUpUserPicture(userPictureUrl: String?) {
        if (!userPictureUrl.isNullOrEmpty()) {
            requireView().findViewById<ImageView>(R.id.ivCompanyProfilePictureAddIcon)
                .setImageResource(R.drawable.ic_edit_avatar)
            UIUtils.setUrlImageTo(
                activity,
                userPictureUrl,
                requireView().findViewById(R.id.ccivUserProfilePicture),
                R.drawable.ic_placeholder_profile_user,
                R.drawable.ic_placeholder_profile_user
            )
        } else {
            requireView().findViewById<ImageView>(R.id.ivCompanyProfilePictureAddIcon)
                .setImageResource(R.drawable.ic_add_avatar)
            requireView().findViewById<CustomCircleImageView>(R.id.ccivUserProfilePicture)
                    .setImageResource(R.drawable.ic_placeholder_profile_user)
            requireView().findViewById<TextView>(R.id.tvAccountInformation)
                .setErrorIcon(R.color.red_danger)
        }
    }

    /**
     * Same pattern for the logo, except a URL also removes the logo heading's error icon, and an
     * empty URL sets a grapefruit icon instead of red.
     */
    override fun setUpCompanyLogo(companyLogoUrl: String?) {
        if (!companyLogoUrl.isNullOrEmpty()) {
            requireView().findViewById<ImageView>(R.id.ivCompanyLogoPictureAddIcon)
                .setImageResource(R.drawable.ic_edit_avatar)
            setCompanyLogoTransform(companyLogoUrl)
            requireView().findViewById<TextView>(R.id.tvCompanyLogo).removeErrorIcon()
        } else {
            requireView().findViewById<ImageView>(R.id.ivCompanyLogoPictureAddIcon)
                .setImageResource(R.drawable.ic_add_avatar)
            requireView().findViewById<ImageView>(R.id.ivCompanyLogo)
                .setImageResource(R.drawable.ic_placeholder_company)
            requireView().findViewById<TextView>(R.id.tvCompanyLogo)
                .setErrorIcon(null, R.color.grapefruit)

        }
    }

    /**
     * Draws the stored bitmap with any color filter cleared, so it shows untinted, and clears the
     * account heading's error icon because a picture now exists.
     */
    override fun setUpCompanyUserProfileBitmap() {
        requireView().findViewById<ImageView>(R.id.ivCompanyProfilePictureAddIcon)
            .setImageResource(R.drawable.ic_edit_avatar)
        requireView().findViewById<CustomCircleImageView>(R.id.ccivUserProfilePicture).setImageBitmap(bitmap)
        requireView().findViewById<CustomCircleImageView>(R.id.ccivUserProfilePicture).colorFilter = null
        requireView().findViewById<TextView>(R.id.tvAccountInformation).removeErrorIcon()

    }

    /**
     * Logo version of the above: it draws the same shared bitmap, so it depends on
     * updateViewWithBitmap having just stored the logo image.
     */
    override fun setUpCompanyUserLogoBitmap() {
        requireView().findViewById<ImageView>(R.id.ivCompanyLogoPictureAddIcon).setImageResource(R.drawable.ic_edit_avatar)
        requireView().findViewById<ImageView>(R.id.ivCompanyLogo).setImageBitmap(bitmap)
        requireView().findViewById<ImageView>(R.id.ivCompanyLogo).colorFilter = null
        requireView().findViewById<TextView>(R.id.tvCompanyLogo).removeErrorIcon()
    }

    /**
     * The request type goes to the image picker, so the later bitmap and file callbacks carry it
     * back.
     */
    override fun navigateToImageIntent(requestType: String) {
        openImageIntent(2, 2, requestType)
    }

    /**
     * Only the first address is used; an empty list or a null first entry changes nothing. For
     * example, an address with locationString "A" and a list short string "B" puts "A" into user,
     * shows "B" in the field, and at save the field's "B" overwrites the locationString key.
     */
    override fun updateAllUserAddressInformation(addressList: AddressList) {
        if(!addressList.isEmpty()) {
            val address = addressList[0] ?: return
            addressOutput = addressList.shortAddressString
            updateUserLocation(address)
            setUpUserLocationString(addressOutput)
        }
    }

    /**
     * Starts the email editor with the field's current text; its result comes back under
     * REQUEST_CODE_EDIT_EMAIL.
     */
    override fun redirectToEditEmail() {
        startActivityForResult(
            EditEmailActivity.createIntent(activity,
                requireView().findViewById<EditText>(R.id.etCompanyUserEmail).text.toString()
            ),
            EditEmailActivity.REQUEST_CODE_EDIT_EMAIL
        )
    }

    override fun hideEmailNotVerifiedMessage() {
        requireView().findViewById<View>(R.id.inclUserEmailNotVerified).hide()


    }

    /**
     * Builds one line "first action" and makes only the action part clickable; the span's url is
     * empty and ignored, and a tap asks the presenter to resend the confirmation email.
     */
    override fun showEmailNotVerifiedMessage() {
        val messageFirst = getString(
            R.string.edit_email_verify_message
        )
        val messageAction = getString(
            R.string.edit_email_verify_message_action
        )
        requireView().findViewById<View>(R.id.inclUserEmailNotVerified).show()
        requireView().findViewById<TextView>(R.id.tv_user_profile_email_not_verified)
                .setTextWithClickableSpan(
                    "$messageFirst $messageAction",
                    TextViewClickableSpan(
                        messageAction,
                        "",
                        R.color.energy_blue,
                        object : ClickableSpanListener {
                            override fun onLinkClicked(url: String) {
                                presenter.onResendConfirmationEmailClicked()
                            }
                        })
                )

    }

    /**
     * Opens the map at the given point; the result comes back under 2001 and goes through the
     * address check in onActivityResult.
     */
    override fun navigateToMap(
        latitude: Double,
        longitude: Double
    ) {
        startActivityForResult(MapActivity.createIntent(
            activity,
            latitude,
            longitude,
            true
        ), 2001)
    }

    /**
     * Same as navigateToMap but centered on the default location from LocationUtils.
     */
    override fun navigateToDefaultMap() {
        val location = LocationUtils.getInstance().defaultLocationFromInstallation
        startActivityForResult(MapActivity.createIntent(
            activity,
            location.latitude,
            location.longitude,
            true
        ), 2001)
    }

    /**
     * Opens the full-screen editor with the current text, the 100-character limit and the
     * placeholder; its text comes back under requestCodeEditAboutCompany.
     */
    override fun navigateToFullScreenEditTex(aboutCompanyString: String) {
        startActivityForResult(
            FullScreenEditTextActivity.createIntent(
                activity,
                aboutCompanyString,
                maxCharsAboutCompany,
                getString(R.string.company_edit_profile_about_placeholder),
                false
            ),
            requestCodeEditAboutCompany
        )
    }

    /**
     * Presenter entry point that shows edited about text and updates its error icon.
     */
    override fun fillAboutCompanyText(aboutCompanyWrote: String) {
        setAboutCompanyText(aboutCompanyWrote)
    }

    /**
     * Disables Save and shows the limit error on the about layout until
     * cleanAboutCompanyLimitReached turns both back.
     */
    override fun showAboutCompanyLimitReached() {
        saveMenuItem?.isEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.tilAboutCompany).isErrorEnabled = true
        requireView().findViewById<TextInputLayout>(R.id.tilAboutCompany).error = getString(R.string.about_company_description_limit_characters_reached)
    }

    override fun cleanAboutCompanyLimitReached() {
        saveMenuItem?.isEnabled = true
        requireView().findViewById<TextInputLayout>(R.id.tilAboutCompany).isErrorEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.tilAboutCompany).error = null
    }

    /**
     * These two only toggle the icon; unlike the limit error they do not touch Save.
     */
    override fun removeAboutCompanyEmptyError() {
        requireView().findViewById<EditText>(R.id.etAboutCompany).removeErrorIcon()
    }

    override fun showAboutCompanyEmptyError() {
        requireView().findViewById<EditText>(R.id.etAboutCompany)
                .setErrorIcon(R.color.red_danger)
    }

    /**
     * Runs only while the fragment has a context. It refreshes the push user params, hands the
     * activity a RESULT_OK intent with the saved-changes flag, finishes the view, then shows the
     * saved message.
     */
    override fun onSaveUserDataSuccess() {
        context?.let { context ->
            AppboyUtils.setAppboyUserParams(context)

            val intent = Intent()
            intent.putExtra(SharedConstants.RESULT_SAVED_COMPANY_PROFILE_CHANGES, true)
            activity.setResult(Activity.RESULT_OK, intent)

            finishView()

            showOnScreenMessage(R.string.profilesaved)
        }
    }

    /**
     * Shows the message as a green snackbar on the form's container.
     */
    override fun showOnScreenMessage(message: Int) {
        UIUtils.showNativeSnackBarMessage(
            requireView().findViewById<ConstraintLayout>(R.id.clCompanyEditProfileContainer),
            message,
            R.color.peppermint,
            R.color.white,
            0
        )
    }

    /**
     * Shows the generic something-went-wrong text as a red snackbar on the root view for 4000.
     */
    override fun showOnScreenErrorMessage(message: Int) {
        UIUtils.showNativeSnackBarMessage(
            requireView(),
            R.string.somethingwentwrong,
            R.color.red_danger,
            R.color.white,
            4000
        )
    }

    /**
     * The dialog cannot be cancelled and the OK button only dismisses it. The button color is set
     * in the show listener because the dialog's buttons only exist once it is shown.
     */
    override fun showAlertDialogEmailUpdated() {
        val alert = AlertDialog.Builder(activity, R.style.AlertDialogStyle)
                .setTitle(R.string.edit_email_alert_title)
                .setMessage(R.string.edit_email_alert_text)
                .setPositiveButton(R.string.ok, null)
                .setCancelable(false)
                .create()
        alert.setOnShowListener { dialog ->
            alert.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context(), R.color.energy_blue))
        }
        alert.show()
    }

    /**
     * Each tap goes to the presenter; the two picture containers pass their own request id, which
     * decides the slot in every later image callback.
     */
    private fun setOnClickListeners() {
        requireView().findViewById<EditText>(R.id.etCompanyUserEmail).setOnClickListener {
            presenter.onCompanyEmailClicked()
        }
        requireView().findViewById<EditText>(R.id.etCompanyLocation).setOnClickListener {
            presenter.onCompanyLocationClicked()
        }
        requireView().findViewById<RelativeLayout>(R.id.rlCompanyProfilePicture).setOnClickListener {
            presenter.onImageClicked(requestEditUserProfilePicture)
        }
        requireView().findViewById<RelativeLayout>(R.id.rlCompanyLogoPicture).setOnClickListener {
            presenter.onImageClicked(requestEditCompanyLogoPicture)
        }
        requireView().findViewById<EditText>(R.id.etAboutCompany).setOnClickListener {
            presenter.onAboutCompanyClicked()
        }
    }

    /**
     * Walks the view tree from the given root. Every view that is not an EditText gets a touch
     * listener that hides the keyboard, including container views; EditTexts are skipped so
     * tapping them keeps the keyboard. The listener returns false, so the touch still reaches the
     * view's normal handling.
     */
    private fun setupUI(view: View) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                hideSoftKeyboard()
                false
            }
        }

        //If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            run {
                var i = 0
                val size = view.childCount
                while (i < size) {
                    val innerView = view.getChildAt(i)
                    setupUI(innerView)
                    i++
                }
            }
        }
    }

    /**
     * Writes five location keys; the geo point is built from the address latitude and longitude,
     * and the country code is stored under "country". Does nothing if user is null.
     */
    private fun updateUserLocation(
        address: Address
    ) {
        user?.let {
            it.put("locationString", address.locationString)
            it.put("locationGP", ParseGeoPoint(address.latitude, address.longitude))
            it.put("city", address.city)
            it.put("country", address.countryCode)
            it.put("region", address.region)
        }
    }

    /**
     * Null or empty text gets the red icon; anything else clears it.
     */
    private fun checkIfAboutCompanyIsFilled(aboutCompany : String?) {
        if(aboutCompany.isNullOrEmpty()) {
            requireView().findViewById<EditText>(R.id.etAboutCompany)
                    .setErrorIcon(R.color.red_danger)
        } else {
            requireView().findViewById<EditText>(R.id.etAboutCompany)
                    .removeErrorIcon()
        }
    }

    /**
     * All four required fields are marked first, so every empty one shows its error at once;
     * saving continues only if all are filled. The field texts go in before the email and picture
     * files, and presenter.saveData comes last with the finished map. The locationString key is
     * replaced here by the field text.
     */
    private fun saveUserDataUpdated() {
        markEmptyRequiredFieldsAsMandatory()
        if(allRequiredFieldsAreFilled()) {
            user?.let {
                it.put("firstName", requireView().findViewById<EditText>(R.id.etCompanyProfileFirstName).text.toString())
                it.put("lastName", requireView().findViewById<EditText>(R.id.etCompanyProfileLastName).text.toString())
                it.put("locationString", requireView().findViewById<EditText>(R.id.etCompanyLocation).text.toString())
                it.put("companyName", requireView().findViewById<EditText>(R.id.etCompanyName).text.toString())
                setUserEmail()
                setUserDataProfilePicture()
                setUserDataCompanyLogoPicture()
                presenter.saveData(user!!)
            }
        }
    }

    /**
     * The email is written only when the field is non-empty; otherwise the map's email key is left
     * as it was.
     */
    private fun setUserEmail(){
        if(requireView().findViewById<EditText>(R.id.etCompanyUserEmail).text.isNotEmpty()) user!!.put(
                "email",
                requireView().findViewById<EditText>(R.id.etCompanyUserEmail).text.toString()
        )
    }

    /**
     * Only files that have arrived are written; a missing logo or thumbnail leaves its key
     * unchanged.
     */
    private fun setUserDataCompanyLogoPicture() {
        parseFileCompanyLogPicture?.let {
            user!!.put("companyProfilePic", it)
        }
        thumbnailParseCompanyLogoPicture?.let {
            user!!.put("companyProfilePicThumbnail", it)
        }
    }

    private fun setUserDataProfilePicture(){
        parseFileUserPicture?.let {
            user!!.put("profilePic", it)
        }
        thumbnailParseUserPicture?.let {
            user!!.put("profilePicThumbnail", it)
        }
    }

    /**
     * For each of the four required fields, an empty field gets the required message and a
     * non-empty one has its error cleared and turned off.
     */
    private fun markEmptyRequiredFieldsAsMandatory(){
        if(requireView().findViewById<EditText>(R.id.etCompanyProfileFirstName).text.isNotEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.tilCompanyProfileFirstName).error = null
            requireView().findViewById<TextInputLayout>(R.id.tilCompanyProfileFirstName).isErrorEnabled = false
        }
        else {
            requireView().findViewById<TextInputLayout>(R.id.tilCompanyProfileFirstName).error = getString(R.string.text_field_required)
            requireView().findViewById<TextInputLayout>(R.id.tilCompanyProfileFirstName).isErrorEnabled = true
        }
        if(requireView().findViewById<EditText>(R.id.etCompanyProfileLastName).text.isNotEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.tilCompanyProfileLastName).error = null
            requireView().findViewById<TextInputLayout>(R.id.tilCompanyProfileLastName).isErrorEnabled = false
        }
        else {
            requireView().findViewById<TextInputLayout>(R.id.tilCompanyProfileLastName).error = getString(R.string.text_field_required)
            requireView().findViewById<TextInputLayout>(R.id.tilCompanyProfileLastName).isErrorEnabled = true
        }
        if(requireView().findViewById<EditText>(R.id.etCompanyName).text.isNotEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.tilCompanyName).error = null
            requireView().findViewById<TextInputLayout>(R.id.tilCompanyName).isErrorEnabled = false
        }
        else {
            requireView().findViewById<TextInputLayout>(R.id.tilCompanyName).error = getString(R.string.text_field_required)
            requireView().findViewById<TextInputLayout>(R.id.tilCompanyName).isErrorEnabled = true
        }
        if(requireView().findViewById<EditText>(R.id.etCompanyLocation).text.isNotEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.tilCompanyLocation).error = null
            requireView().findViewById<TextInputLayout>(R.id.tilCompanyLocation).isErrorEnabled = false
        }
        else {
            requireView().findViewById<TextInputLayout>(R.id.tilCompanyLocation).error = getString(R.string.text_field_required)
            requireView().findViewById<TextInputLayout>(R.id.tilCompanyLocation).isErrorEnabled = true
        }
    }

    /**
     * Clears the color filter, then loads the URL rounded on all corners using 4dp converted to
     * pixels for this device, with the company placeholder for both loading and failure.
     */
    private fun setCompanyLogoTransform(url: String) {
        requireView().findViewById<ImageView>(R.id.ivCompanyLogo).colorFilter = null
        val transformation =
            RoundedCornersTransformation(
                DeviceUtils.dpToPx(requireContext(), 4f),
                0f,
                RoundedCornersTransformation.Corner.ALL
            )
        requireView().findViewById<ImageView>(R.id.ivCompanyLogo).setImageUrlWithTransformation(
            url,
            transformation,
            R.drawable.ic_placeholder_company,
            R.drawable.ic_placeholder_company
        )
    }

    /**
     * Checks the same four fields as markEmptyRequiredFieldsAsMandatory and stops at the first
     * empty one; a field holding only spaces counts as filled.
     */
    private fun allRequiredFieldsAreFilled(): Boolean {
        return requireView().findViewById<EditText>(R.id.etCompanyProfileFirstName).text.isNotEmpty()
            && requireView().findViewById<EditText>(R.id.etCompanyProfileLastName).text.isNotEmpty()
            && requireView().findViewById<EditText>(R.id.etCompanyName).text.isNotEmpty()
            && requireView().findViewById<EditText>(R.id.etCompanyLocation).text.isNotEmpty()
    }
}

/*
 * Drives the first screen of a company's job-offer form, where the user sets title, description,
 * sector, position, required experience, location and picture, either for a new offer or for one
 * loaded by id. The fragment handles widgets only: clicks, text changes and child-screen results
 * go to PublishOfferPresenter, which calls back through the PublishOfferView methods to fill
 * cards, clear fields and toggle blocks. Most selections (position, experience, location, picture
 * files, full description) live in the presenter, while the chosen sector is kept here in
 * currentSector. The Next button and the menu item are enabled only when all five field checks
 * pass, and onSaveInstanceState and onActivityCreated move the same keys out and back in.
 */
package com.zenmetra.jobs.company.offer.publishoffer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.ViewCompat

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseActivity
import com.zenmetra.jobs.base.BaseSelectImageFragment
import com.zenmetra.jobs.candidate.network.service.OfferService
import com.zenmetra.jobs.common.constants.SharedConstants
import com.zenmetra.jobs.common.dialog.DialogTwoButtonBuilder
import com.zenmetra.jobs.common.extensions.afterTextChanged
import com.zenmetra.jobs.common.list.singleoption.SingleOptionListActivity
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.common.model.sector.CJSector
import com.zenmetra.jobs.common.model.sector.interactor.CJSectorParams
import com.zenmetra.jobs.common.utils.BitmapWorkerTask
import com.zenmetra.jobs.common.utils.TextUtils
import com.zenmetra.jobs.common.view.CustomCardTextIcon
import com.zenmetra.jobs.common.view.ParseImageViewRounded
import com.zenmetra.jobs.company.offer.postOfferSectorPremium.PostOfferSectorPremiumActivity
import com.zenmetra.jobs.company.offer.publishoffer.detail.PublishOfferDetailActivity
import com.zenmetra.jobs.company.offer.publishoffer.sector.SectorListActivity
import com.zenmetra.jobs.company.onboarding.PostOfferDescriptionActivity
import com.lorvovik.components.library.extensions.gone
import com.lorvovik.components.library.extensions.visible
import com.lorvovik.cornertools.extensions.disable
import com.lorvovik.cornertools.extensions.enable
import com.lorvovik.cornertools.extensions.hide
import com.lorvovik.cornertools.extensions.show
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.parse.ParseFile
import com.parse.ParseGeoPoint
import com.squareup.picasso.Picasso

/**
 * Every presenter call goes through a nullable reference, so once finishView clears it, clicks and
 * results are silently ignored rather than failing.
 */
class PublishOfferFragment : BaseSelectImageFragment(), PublishOfferView {
    /**
     * Last picture received through updateViewWithBitmap; onSaveInstanceState uses only its
     * non-null state to decide whether to store the presenter's base64 picture, and resetFields
     * clears it.
     */
    private var bitmap: Bitmap? = null
    /**
     * Set only by setOfferSector and cleared by clearSector; it is the sector passed on in
     * nextStepClicked and one of the conditions in isSectorFieldValid.
     */
    private var currentSector: CJSector? = null
    /**
     * Captured in onCreateOptionsMenu so the menu action can mirror the Next button's enabled
     * state; until the menu exists it is null and the safe call skips it.
     */
    private var menuNextItem: MenuItem? = null
    /**
     * Filled from the "offerId" argument; when non-empty, fillOfferFields asks the presenter to
     * load that offer instead of starting blank.
     */
    private var offerId: String? = null
    /**
     * Offer shown by fillOfferInformation; its offerId and typeOffer go to the presenter on Next,
     * so both are null for a brand-new offer.
     */
    private var offerToEdit: CJOffer? = null
    private var presenter: PublishOfferPresenter? = null
    /**
     * Suffix marking required fields; isSectorFieldValid compares the sector card's text with
     * label plus this suffix to tell the placeholder from a real choice.
     */
    private val mandatory = " *"
    /**
     * Defaults to PUBLISH and is replaced by the "BUNDLE_OFFER_PUBLISH_MODE" argument before the
     * presenter is built with it.
     */
    private var offerMode: PublishOfferMode = PublishOfferMode.PUBLISH
    /**
     * Toggled by showPositionBlock and hidePositionBlock; when false the position check in
     * isPositionFieldValid always passes.
     */
    private var isPositionMandatory = true

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_newoffer
    }

    override fun getFragmentTag(): String {
        return PublishOfferFragment::class.java.simpleName
    }

    override fun initialize() {
        // Builds the presenter from the arguments; the view callbacks below reach the presenter
        // only after this has run.
        prepareAllArguments()
    }

    override fun prepareView(rootView: View) {
        super.prepareView(rootView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this the host never calls onCreateOptionsMenu, so the menu Next action and
        // menuNextItem would not exist.
        setHasOptionsMenu(true)
        fillOfferFields()
        setOnClickListeners()
        // Walks the whole scroll view tree once so touching any non-text area hides the keyboard.
        setUpUI(requireView().findViewById<View>(R.id.cvRootLayout) as ScrollView)
        ViewCompat.setNestedScrollingEnabled(requireView().findViewById<View>(R.id.cvRootLayout) as ScrollView, true)
        if (requireView().findViewById<View>(R.id.etOfferDescription) != null) {
            // Deferred with post so the focus is cleared after the views finish their queued work;
            // the safety check is made when the runnable runs, because the view may be gone by
            // then.
            requireView().findViewById<View>(R.id.etOfferDescription).post(Runnable {
                if (isSafeManipulateView) {
                    requireView().findViewById<TextInputEditText>(R.id.etOfferDescription).clearFocus()
                }
            })
        }
        // Uses a literal " *", the same text as mandatory, so the position label matches the other
        // required labels.
        requireView().findViewById<CustomCardTextIcon>(R.id.cctiOfferPosition).setText(getString(R.string.position_label) + " *")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps this instance, and with it the presenter, across configuration changes; the bundle
        // below restores values when the fragment is rebuilt from saved state.
        setRetainInstance(true)
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(LAST_LOCATION_SAVED_KEY)) {
                presenter?.lastLocation = savedInstanceState.getParcelable(LAST_LOCATION_SAVED_KEY)
            }
            if (savedInstanceState.containsKey(GEOPOINT_LAT_SAVED_KEY)) {
                // Latitude and longitude are stored as two doubles; both keys are written together
                // in onSaveInstanceState, so only the latitude key is checked.
                presenter?.setGeoPoint(ParseGeoPoint(savedInstanceState.getDouble(GEOPOINT_LAT_SAVED_KEY), savedInstanceState.getDouble(GEOPOINT_LON_SAVED_KEY)))
            }
            val containsFormattedAddress: Boolean = savedInstanceState.containsKey(FORMATTED_ADDRESS_SAVED_KEY)
            if (containsFormattedAddress) {
                presenter?.setFormattedAddress(savedInstanceState.getString(FORMATTED_ADDRESS_SAVED_KEY))
                val icon: CustomCardTextIcon = requireView().findViewById<CustomCardTextIcon>(R.id.cctiOfferLocation)
                // Reads the address back from the presenter after setting it, so the card shows
                // whatever the presenter keeps.
                icon.setTextAndShowLeftIcon(presenter?.formattedLocation, true)
            }
            if (savedInstanceState.containsKey(BITMAP_SAVED_KEY)) {
                handleBitmapDecoded(savedInstanceState.getParcelable(BITMAP_SAVED_KEY))
            }
            if (savedInstanceState.containsKey(IMAGE_BASE64_SAVED_KEY)) {
                handleBase64Picture(savedInstanceState.getString(IMAGE_BASE64_SAVED_KEY))
            }
            if (savedInstanceState.containsKey(JOB_POSITION_SAVED_KEY)) {
                // Restored choices go through the same presenter handlers as a fresh pick, so the
                // cards and the Next state update exactly as for a user selection.
                presenter?.onPositionSelected(savedInstanceState.getParcelable(JOB_POSITION_SAVED_KEY))
            }
            if (savedInstanceState.containsKey(JOB_REQUIRED_EXPERIENCE_SAVED_KEY)) {
                presenter?.onRequiredExperienceSelected(savedInstanceState.getParcelable(JOB_REQUIRED_EXPERIENCE_SAVED_KEY))
            }
            if (savedInstanceState.containsKey(JOB_SECTOR_SAVED_KEY)) {
                presenter?.onSectorPicked(savedInstanceState.getParcelable(JOB_SECTOR_SAVED_KEY))
            }
            if (savedInstanceState.containsKey(JOB_DESCRIPTION_SAVED_KEY)) {
                presenter?.onOfferDescriptionWrote(savedInstanceState.getString(JOB_DESCRIPTION_SAVED_KEY))
            }
            Log.i(TAG, "onActivityCreated: address " + presenter?.formattedLocation)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The menu save item does the same as the Next button, handing control to the presenter's
        // onNextClick.
        return when (item.itemId) {
            com.zenmetra.jobs.R.id.save -> {
                presenter?.onNextClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates the save menu but relabels its first item as "next" and keeps it so its enabled
        // state can track the button.
        inflater.inflate(com.zenmetra.jobs.R.menu.savemenu, menu)
        if (menu.size() > 0) {
            val menuItem: MenuItem? = menu.getItem(0)
            if (menuItem != null) {
                menuNextItem = menuItem
                menuItem.setTitle(com.zenmetra.jobs.R.string.next)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only values that are set are written, so each containsKey check in onActivityCreated
        // corresponds to a non-empty field at save time.
        super.onSaveInstanceState(outState)
        if (presenter?.lastLocation != null) {
            outState.putParcelable(LAST_LOCATION_SAVED_KEY, presenter?.lastLocation)
        }
        if (presenter?.addressDialogPoint != null) {
            // Latitude and longitude are saved as plain doubles because the geo point itself is
            // rebuilt from them on restore.
            presenter?.addressDialogPoint?.let { outState.putDouble(GEOPOINT_LAT_SAVED_KEY, it.latitude) }
            presenter?.addressDialogPoint?.let { outState.putDouble(GEOPOINT_LON_SAVED_KEY, it.longitude) }
        }
        if (!TextUtils.isEmpty(presenter?.formattedLocation)) {
            outState.putString(FORMATTED_ADDRESS_SAVED_KEY, presenter?.formattedLocation)
        }
        if (this.bitmap != null) {
            // The picture is persisted as the presenter's base64 string, but only while this
            // fragment holds a bitmap.
            outState.putString(IMAGE_BASE64_SAVED_KEY, presenter?.base64Picture)
        }
        if (this.currentSector != null) {
            // The sector comes from the fragment's own field, not the presenter, because
            // currentSector is where the sector is held.
            outState.putParcelable(JOB_SECTOR_SAVED_KEY, this.currentSector)
        }
        if (presenter?.currentPosition != null) {
            outState.putParcelable(JOB_POSITION_SAVED_KEY, presenter?.currentPosition)
        }
        if (presenter?.experienceRequired != null) {
            outState.putParcelable(JOB_REQUIRED_EXPERIENCE_SAVED_KEY, presenter?.experienceRequired)
        }
        // A null or empty description is skipped, so a cleared description is not restored.
        if (presenter?.actualOfferDescription?.isNotEmpty() == true) {
            outState.putString(JOB_DESCRIPTION_SAVED_KEY, presenter?.actualOfferDescription)
        }
    }

    override fun finishView() {
        // After this every presenter?. call in the listeners and callbacks does nothing.
        presenter = null
    }

    override fun onDestroy() {
        (getActivity() as BaseActivity).hideLoading()
        super.onDestroy()
    }

    private fun setUpUI(view: View) {
        addListenersForHidingKeyboard(view)
    }

    private fun prepareAllArguments() {
        // Reads the keys written by newInstance; missing arguments leave offerId null and the mode
        // at PUBLISH.
        val extras: Bundle? = getArguments()
        if (extras != null) {
            if (extras.containsKey("offerId")) {
                this.offerId = extras.getString("offerId")
            }
            if (extras.containsKey("BUNDLE_OFFER_PUBLISH_MODE")) {
                this.offerMode = extras.getSerializable("BUNDLE_OFFER_PUBLISH_MODE") as PublishOfferMode
            }
        }
        // The presenter is created only after the mode is known because the mode is passed to its
        // constructor.
        this.presenter = PublishOfferPresenter(this, this.offerMode)
        // Positions are fetched up front only outside EDIT mode.
        if (this.offerMode != PublishOfferMode.EDIT) {
            presenter?.getPositions()
        }
    }

    private fun setSearchAddressDialog() {
        // The address dialog needs an activity, so nothing opens while the fragment is detached.
        val activity: Activity? = getActivity()
        if (activity != null) {
            presenter?.setSearchAddressDialog(activity)
        }
    }

    private fun fillOfferFields() {
        // Title, description, sector and experience labels get the mandatory suffix so the
        // placeholders read as required.
        requireView().findViewById<TextInputLayout>(R.id.tilOfferDescription).hint = getString(R.string.offer_description_title) + mandatory
        requireView().findViewById<TextInputLayout>(R.id.ccetOfferTitleInputLayout).hint = getString(R.string.offer_title_title) + mandatory
        requireView().findViewById<CustomCardTextIcon>(R.id.cctiOfferSector).setText(
                getString(R.string.post_offer_sector) + mandatory)
        // The sector card is first set as plain text and then again without its left icon, leaving
        // it in the empty placeholder state that isSectorFieldValid treats as invalid.
        requireView().findViewById<CustomCardTextIcon>(R.id.cctiOfferSector).setTextAndShowLeftIcon(
                resources.getString(R.string.post_offer_sector) + mandatory, false)
        requireView().findViewById<CustomCardTextIcon>(R.id.cctiRequiredExperience).setText(
                getString(R.string.requiredExperience) + mandatory)
        if (TextUtils.isNotEmpty(offerId)) {
            // With an offer id the form is filled from the loaded offer instead of local state.
            offerId?.let { presenter?.getOfferById(it) }
        } else {
            // With no offer id, a location the presenter already holds, for example in a retained
            // instance, is shown on the card right away.
            val formattedAddress: String? = presenter?.formattedLocation
            if (TextUtils.isNotEmpty(formattedAddress)) {
                requireView().findViewById<CustomCardTextIcon>(R.id.cctiOfferLocation).setTextAndShowLeftIcon(
                        formattedAddress, true)
            }
        }
    }

    private fun loadImageFromBase64(base64picture: String) {
        // Hands the string to BitmapWorkerTask with the "forBase64" argument and shows the decoded
        // bitmap through onImageDecoded in the callback.
        BitmapWorkerTask(BitmapWorkerTask.BitmapWorkerCallback { bitmap ->
            onImageDecoded(bitmap)
        }).execute(base64picture, "forBase64")
    }

    private fun onImageDecoded(bitmap: Bitmap) {
        requireView().findViewById<ParseImageViewRounded>(com.zenmetra.jobs.R.id.pivrOfferImage).setImageBitmap(bitmap)
        onImageLoaded()
    }

    private fun loadImageFromUri(url: String) {
        // The same light background drawable is used as placeholder and error image, so a failed
        // download leaves a plain area rather than an empty frame.
        Picasso.with(getActivity()).load(url).error(android.R.drawable.screen_background_light).placeholder(android.R.drawable.screen_background_light).into(
                requireView().findViewById<View>(R.id.pivrOfferImage) as ParseImageViewRounded?)
        // Called right after the request is queued, not when the download ends, so the image area
        // is shown at once with the placeholder.
        onImageLoaded()
    }

    private fun onImageLoaded() {
        // Switches from the upload state to the picture state: spinner and upload card hidden,
        // picture layout shown and resized.
        val progressBar: ProgressBar = requireView().findViewById<ProgressBar>(R.id.pbOfferProgressbarPhoto)
        progressBar.gone()
        val imageLayout: RelativeLayout = requireView().findViewById<RelativeLayout>(R.id.rlOfferImageLayout)
        imageLayout.visible()
        val uploadPictureCard: CustomCardTextIcon = requireView().findViewById<CustomCardTextIcon>(R.id.cctiOfferUploadPicture)
        uploadPictureCard.gone()
        setAspectRatioToImage()
    }

    private fun onImageDismissed() {
        // Clears only the displayed picture; the bitmap field and the presenter's files are
        // cleared elsewhere (resetFields, the dismiss dialog).
        requireView().findViewById<ParseImageViewRounded>(R.id.pivrOfferImage).setImageBitmap(null as Bitmap?)
        val progressBar: ProgressBar = requireView().findViewById<ProgressBar>(R.id.pbOfferProgressbarPhoto)
        progressBar.gone()
        val imageLayout: RelativeLayout = requireView().findViewById<RelativeLayout>(R.id.rlOfferImageLayout)
        imageLayout.gone()
        val uploadPictureCard: CustomCardTextIcon = requireView().findViewById<CustomCardTextIcon>(R.id.cctiOfferUploadPicture)
        uploadPictureCard.visible()
    }

    private fun addListenersForHidingKeyboard(view: View?) {
        // Every view except text inputs gets a touch listener that hides the keyboard and returns
        // false, so the touch is still handled normally; text inputs are skipped so tapping a
        // field does not close its own keyboard.
        if (view !is EditText && view !is TextInputLayout && view != null) {
            view.setOnTouchListener(View.OnTouchListener { _, _ ->
                hideSoftKeyboard()
                false
            })
        }
        // Recurses into every child of a ViewGroup, so nested containers are covered too.
        if (view is ViewGroup) {
            val childCount: Int = view.getChildCount()
            for (i in 0 until childCount) {
                addListenersForHidingKeyboard(view.getChildAt(i))
            }
        }
    }

    private fun setAspectRatioToImage() {
        // Posted so it runs after layout, when the layout's width is known; before that getWidth
        // would report zero.
        requireView().findViewById<RelativeLayout>(R.id.rlOfferImageLayout).post(Runnable {
                    if (requireView().findViewById<View>(R.id.rlOfferImageLayout) != null) {
                        // Height is two thirds of the width, giving a 3:2 box: a 900 px wide
                        // layout becomes 600 px high, and integer division drops remainders (100
                        // gives 66).
                        val imageViewHeight: Int = requireView().findViewById<RelativeLayout>(R.id.rlOfferImageLayout).getWidth() * 2 / 3
                        // The cast requires the image layout's parent to be a FrameLayout.
                        val rlImageLayoutLp: FrameLayout.LayoutParams = requireView().findViewById<RelativeLayout>(R.id.rlOfferImageLayout).getLayoutParams() as FrameLayout.LayoutParams
                        rlImageLayoutLp.height = imageViewHeight
                        requireView().findViewById<RelativeLayout>(R.id.rlOfferImageLayout).setLayoutParams(rlImageLayoutLp)
                    }
                })
    }

    private fun showImageDismissDialogFragment(
        iconDialog: Int,
        titleDialog: String,
        messageDialog: String,
        textButtonNo: String,
        textButtonYes: String
    ) {
        val builder: DialogTwoButtonBuilder = DialogTwoButtonBuilder()
        builder.addIconDialog(iconDialog)
        builder.addTitleDialog(titleDialog)
        builder.addMessageDialog(messageDialog)
        builder.addTextButtonNo(textButtonNo)
        builder.addTextButtonYes(textButtonYes)
        // The No button has no listener of its own, leaving the picture in place.
        builder.addOnClickListenerButtonNo(null)
        // Yes closes the dialog, tells the presenter the uploaded files are gone and returns the
        // card to its upload state, in that order.
        builder.addOnClickListenerButtonYes(View.OnClickListener {
            builder.dismissDialog()
            presenter?.onParseFilesRemoved()
            onImageDismissed()
        })
        builder.buildDialogFragment(getActivity())
    }

    private fun setOnClickListeners() {
        requireView().findViewById<CustomCardTextIcon>(com.zenmetra.jobs.R.id.cctiOfferUploadPicture).setOnClickListener(View.OnClickListener {
            // Picture selection is delegated to the base class's requestOpenImageIntent; the
            // chosen picture returns through onBitmapDownloadStart and updateViewWithBitmap.
            requestOpenImageIntent(3, 2, null, 1.0f)
        })
        requireView().findViewById<CustomCardTextIcon>(com.zenmetra.jobs.R.id.cctiOfferPosition).setOnClickListener(View.OnClickListener { presenter?.onPositionClicked() })
        requireView().findViewById<CustomCardTextIcon>(com.zenmetra.jobs.R.id.cctiRequiredExperience).setOnClickListener(View.OnClickListener { presenter?.onRequiredExperienceClick() })
        requireView().findViewById<Button>(com.zenmetra.jobs.R.id.bOfferNext).setOnClickListener(View.OnClickListener { presenter?.onNextClick() })
        requireView().findViewById<CustomCardTextIcon>(com.zenmetra.jobs.R.id.cctiOfferLocation).setOnClickListener(View.OnClickListener { setSearchAddressDialog() })
        requireView().findViewById<CustomCardTextIcon>(com.zenmetra.jobs.R.id.cctiOfferSector).setOnClickListener(View.OnClickListener { presenter?.onSectorClick() })
        requireView().findViewById<TextInputEditText>(com.zenmetra.jobs.R.id.etOfferDescription).setOnClickListener(View.OnClickListener { presenter?.onOfferDescriptionClicked() })
        requireView().findViewById<FrameLayout>(com.zenmetra.jobs.R.id.flOfferImageDismissLayout).setOnClickListener(View.OnClickListener { onImageDismissLayout() })
        requireView().findViewById<FrameLayout>(com.zenmetra.jobs.R.id.flOfferImageReloadLayout).setOnClickListener(View.OnClickListener { openImageIntent() })
        // Only title and description have text watchers; changes to sector, position and
        // experience update the Next state only when setEnabledStateOfNextButton is invoked
        // through the view interface.
        requireView().findViewById<TextInputEditText>(R.id.ccetOfferTitle).afterTextChanged { setEnabledStateOfNextButton() }
        requireView().findViewById<TextInputEditText>(R.id.etOfferDescription).afterTextChanged { setEnabledStateOfNextButton() }
    }

    override fun navigateToNextStep(cjOffer: CJOffer?, offerMode: PublishOfferMode?, countryCode: String?) {
        // In EDIT or COPY mode the detail screen is started from the activity, so its result goes
        // to the activity; in other modes the fragment starts it and handles the result under
        // REQUEST_CODE_PUBLISH_ACTIVITY. With a null mode nothing is launched.
        val intent: Intent = PublishOfferDetailActivity.createIntent(getActivity(), cjOffer, offerMode, countryCode)
        if (offerMode != null) {
            if (offerMode.isEdit() || offerMode.isCopy()) {
                getActivity()!!.startActivityForResult(intent, REQUEST_CODE_PUBLISH_ACTIVITY)
            } else {
                startActivityForResult(intent, REQUEST_CODE_PUBLISH_ACTIVITY)
            }
        }
    }

    /**
     * The description comes from the caller rather than the field, because the field may show text
     * cut to 200 characters by setOfferDescriptionEllipsize.
     */
    override fun nextStepClicked(offerDescription: String) {
        val title: String = requireView().findViewById<TextInputEditText>(R.id.ccetOfferTitle).getText().toString()
        presenter?.onNextStepClicked(
            title, offerDescription, this.currentSector, offerToEdit?.offerId,
            offerToEdit?.typeOffer
        )
    }

    override fun setOfferLocation(addressDialogFormattedAddress: String) {
        requireView().findViewById<CustomCardTextIcon>(R.id.cctiOfferLocation).setTextAndShowLeftIcon(addressDialogFormattedAddress, true)
        // A new location makes the chosen sector stale, so the presenter is asked to clear it.
        presenter?.clearSector()
    }

    override fun clearSector() {
        // Restores the placeholder, hides the premium tag and drops currentSector, which makes
        // isSectorFieldValid fail until a new sector is picked.
        requireView().findViewById<CustomCardTextIcon>(
                R.id.cctiOfferSector).setTextAndShowLeftIcon(getString(R.string.post_offer_sector) + mandatory, false)
        requireView().findViewById<CustomCardTextIcon>(R.id.cctiOfferSector).showPremiumTag(false)
        currentSector = null
    }

    override fun clearPosition() {
        requireView().findViewById<CustomCardTextIcon>(R.id.cctiOfferPosition).setTextAndShowLeftIcon(
                getString(R.string.position_label) + mandatory, false)
    }

    override fun showPremiumTag(visibility: Boolean) {
        requireView().findViewById<CustomCardTextIcon>(R.id.cctiOfferSector).showPremiumTag(visibility)
    }

    override fun clearExperience() {}

    override fun navigateToOfferDescriptionScreen(offerDescription: String) {
        // Opens the full description editor with the current text; the edited text comes back
        // under REQUEST_CODE_OFFER_DESCRIPTION.
        startActivityForResult(
                PostOfferDescriptionActivity.createIntent(
                        activity,
                        offerDescription
                ),
                REQUEST_CODE_OFFER_DESCRIPTION
        )
    }

    override fun setOfferDescriptionField(offerDescriptionText: String) {
        // The field shows at most 200 characters plus "..." of the given text.
        setOfferDescriptionEllipsize(offerDescriptionText)
    }

    override fun cleanOfferDescriptionField() {
        requireView().findViewById<TextInputEditText>(R.id.etOfferDescription).setText(null)
    }

    override fun fillOfferInformation(offer: CJOffer?) {
        // Loads an existing offer into the form; each part is filled only when the offer carries
        // it, and the presenter keeps the experience value.
        offerToEdit = offer
        if (offer?.description != null) {
            offerToEdit?.description?.let { setOfferDescriptionEllipsize(it) }
        }
        requireView().findViewById<TextInputEditText>(R.id.ccetOfferTitle).setText(
                offerToEdit?.title)
        if (TextUtils.isNotEmpty(offerToEdit?.locationString)) {
            requireView().findViewById<CustomCardTextIcon>(R.id.cctiOfferLocation)
                .setTextAndShowLeftIcon(offerToEdit?.locationString, true)
            // In edit mode the location card is not clickable, so the location cannot change; in
            // copy mode it stays selectable.
            requireView().findViewById<CustomCardTextIcon>(R.id.cctiOfferLocation)
                .setClickable(offerMode.isCopy())
        }
        if (offerToEdit?.sector != null) {
            if (TextUtils.isNotEmpty(offerToEdit?.sector?.sectorId)) {
                // A sector counts only with a non-empty id; like location, it can be changed only
                // in copy mode.
                offerToEdit?.sector?.let { setOfferSector(it) }
                requireView().findViewById<CustomCardTextIcon>(R.id.cctiOfferSector)
                    .setClickable(offerMode.isCopy())
            }
        }
        val offerMonth: Int? = offerToEdit?.experienceMonths
        if (offerMonth != null) {
            // Stored months are turned into an experience key pair, and with no months a generic
            // value (or null) is used; both go through the presenter's selection handler.
            presenter?.onRequiredExperienceSelected(
                ExperienceRequiredUtils.getExperienceKeyPairValueBasedOnMonths(
                    context(),
                    offerMonth
                )
            )
        } else {
            presenter?.onRequiredExperienceSelected(
                ExperienceRequiredUtils.getExperienceKeyPairValueGenericOrNull(
                    context()
                )
            )
        }
        // Only EDIT mode reuses the offer's picture, preferring the stored base64 string over the
        // URL; any other mode starts with an empty picture area.
        if (offerMode.isEdit()) {
            if (TextUtils.isNotEmpty(offerToEdit?.base64Picture)) {
                offerToEdit?.base64Picture?.let { loadImageFromBase64(it) }
            } else {
                if (TextUtils.isNotEmpty(offerToEdit?.pictureUrl)) {
                    offerToEdit?.pictureUrl?.let { loadImageFromUri(it) }
                }
            }
        } else {
            onImageDismissed()
        }
        // The remove-picture overlay is always hidden after filling, even when a picture was
        // loaded.
        requireView().findViewById<FrameLayout>(R.id.flOfferImageDismissLayout).gone()
    }

    override fun showOfferDescriptionLimitReached() {
        // Marks the description layout with the limit error and hides the example text to make
        // room; cleanOfferDescriptionLimitReached undoes both.
        requireView().findViewById<TextInputLayout>(R.id.tilOfferDescription).isErrorEnabled = true
        requireView().findViewById<TextInputLayout>(R.id.tilOfferDescription).error = getString(
            R.string.offer_description_limit_characters_reached
        )
        requireView().findViewById<TextView>(R.id.tvOfferDescriptionExample).gone()
    }

    override fun cleanOfferDescriptionLimitReached() {
        requireView().findViewById<TextInputLayout>(R.id.tilOfferDescription).isErrorEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.tilOfferDescription).error = null
        requireView().findViewById<TextView>(R.id.tvOfferDescriptionExample).visible()
    }

    override fun setEnabledStateOfNextButton() {
        // All five checks must pass; with && the remaining checks are skipped once one fails, and
        // the result is applied to both the button and the menu item.
        val isButtonEnabled: Boolean = (isDescriptionFieldValid() && isTitleFieldValid() && isSectorFieldValid() && isPositionFieldValid()
                && isRequiredExperienceValid())
        requireView().findViewById<Button>(R.id.bOfferNext).isEnabled = isButtonEnabled
        menuNextItem?.isEnabled = isButtonEnabled
    }

    private fun isDescriptionFieldValid(): Boolean {
        val description: String =
                requireView().findViewById<TextInputEditText>(R.id.etOfferDescription).getText().toString()
        // Measured on the text the field shows, which may be the 200-character excerpt plus "...",
        // against SharedConstants.OFFER_DESCRIPTION_CHARACTER_LIMIT.
        return (TextUtils.isNotEmpty(description)
                && description.length <= SharedConstants.OFFER_DESCRIPTION_CHARACTER_LIMIT)
    }

    private fun isTitleFieldValid(): Boolean {
        val title: String = requireView().findViewById<TextInputEditText>(R.id.ccetOfferTitle).getText().toString()
        return TextUtils.isNotEmpty(title)
    }

    private fun isSectorFieldValid(): Boolean {
        // Needs a sector with a non-empty id and a card that no longer shows the placeholder label
        // plus " *".
        return ((this.currentSector != null
                && TextUtils.isNotEmpty(this.currentSector?.sectorId))
                && requireView().findViewById<CustomCardTextIcon>(R.id.cctiOfferSector)
            .text != resources.getString(R.string.post_offer_sector) + mandatory)
    }

    private fun isPositionFieldValid(): Boolean {
        val currentPosition: KeyValuePair? = presenter?.currentPosition
        // If the position is mandatory, a selection with a non-empty key is required; if the block
        // is hidden (not mandatory) the check passes even with no selection.
        return ((isPositionMandatory
                && currentPosition != null && TextUtils.isNotEmpty(currentPosition.getKey()))
                || !isPositionMandatory)
    }

    private fun isRequiredExperienceValid(): Boolean {
        val experienceRequired: KeyValuePair? = presenter?.experienceRequired
        // Experience is always required: a null pair or an empty key fails.
        return (experienceRequired != null && TextUtils.isNotEmpty(experienceRequired.getKey()))
    }

    override fun updatePosition(currentPositionId: String?, value: String?) {
        // Only the display value is shown; the id is not used here, as the presenter holds the
        // selection.
        requireView().findViewById<CustomCardTextIcon>(com.zenmetra.jobs.R.id.cctiOfferPosition).setTextAndShowLeftIcon(
            value, true
        )
    }

    override fun updateExperienceRequired(currentPositionId: String?, value: String?) {
        requireView().findViewById<CustomCardTextIcon>(com.zenmetra.jobs.R.id.cctiRequiredExperience).setTextAndShowLeftIcon(
            value, true
        )
    }

    override fun showPositionBlock() {
        // Showing the block makes a position required again for Next.
        isPositionMandatory = true
        requireView().findViewById<CustomCardTextIcon>(com.zenmetra.jobs.R.id.cctiOfferPosition).show()
    }

    override fun hidePositionBlock() {
        // Hiding the block also removes the position requirement, so Next can enable without it.
        isPositionMandatory = false
        requireView().findViewById<CustomCardTextIcon>(com.zenmetra.jobs.R.id.cctiOfferPosition).hide()
    }

    override fun enablePositionBlock() {
        // Both enabled state and clickability are set, so the card looks and behaves enabled.
        requireView().findViewById<CustomCardTextIcon>(com.zenmetra.jobs.R.id.cctiOfferPosition).enable()
        requireView().findViewById<CustomCardTextIcon>(com.zenmetra.jobs.R.id.cctiOfferPosition).setClickable(true)
    }

    override fun disablePositionBlock() {
        requireView().findViewById<CustomCardTextIcon>(com.zenmetra.jobs.R.id.cctiOfferPosition).disable()
        requireView().findViewById<CustomCardTextIcon>(com.zenmetra.jobs.R.id.cctiOfferPosition).setClickable(false)
    }

    override fun showOnScreenErrorMessage(resId: Int) {
        Toast.makeText(context(), resId, Toast.LENGTH_LONG).show()
    }

    override fun finishViewWithError(errorResId: Int, requestCode: Int) {
        // Reports EDIT_OFFER_ERROR to whoever started the host activity and closes it.
        activity.setResult(EDIT_OFFER_ERROR)
        activity.finish()
    }

    override fun launchMainActivity() {
        super.launchMainActivity()
    }

    override fun navigateToPositionList(
        currentPosition: KeyValuePair?,
        positions: ArrayList<KeyValuePair>?
    ) {
        val title: String = getString(com.zenmetra.jobs.R.string.position_label)
        // A null list is replaced by an empty one before launching the picker; the choice comes
        // back under REQUEST_CODE_OFFER_POSITION.
        startActivityForResult(
            SingleOptionListActivity.createIntent(
                activity,
                title,
                currentPosition,
                positions ?: ArrayList(),
                false
            ), REQUEST_CODE_OFFER_POSITION
        )
    }

    override fun showSectorPopUp(offer: CJOffer?) {
        // Started without a result code, so nothing comes back to onActivityResult; the offer,
        // when present, is passed as a map built by OfferService.
        startActivity(
            PostOfferSectorPremiumActivity.createIntent(
                activity,
                "Go premium",
                offer?.let { OfferService.createOfferMap(it) }, false
            )
        )
    }

    override fun resetFields() {
        // Clears picture, geo data, files, position, experience and both text fields, but keeps
        // the presenter's formatted address and re-applies it, which through setOfferLocation also
        // clears the sector.
        bitmap = null
        presenter?.setGeoPoint(null)
        presenter?.lastLocation = null
        presenter?.onParseFilesCreated(null, null)
        presenter?.clearPosition()
        presenter?.clearExperienceRequired()
        requireView().findViewById<TextInputEditText>(com.zenmetra.jobs.R.id.etOfferDescription).text?.clear()
        requireView().findViewById<TextInputEditText>(com.zenmetra.jobs.R.id.ccetOfferTitle).text?.clear()
        onImageDismissed()
        presenter?.formattedLocation?.let { setOfferLocation(it) }
    }

    override fun onParseFilesCreated(requestId: String?, parseFile: ParseFile?, parseFileThumb: ParseFile?) {
        // Forwards the uploaded picture and thumbnail so the presenter holds them for the offer.
        presenter?.onParseFilesCreated(parseFile, parseFileThumb)
    }

    override fun showSectorList(sectorParams: CJSectorParams?) {
        // An intent is built only when both params and a context exist; the result comes back
        // under REQUEST_CODE_OFFER_SECTOR.
        var intent: Intent? = null
        if (sectorParams != null) {
            val context: Context? = getContext()
            if (context != null) {
                intent = SectorListActivity.createIntent(context, sectorParams)
            }
        }
        startActivityForResult(intent, REQUEST_CODE_OFFER_SECTOR)
    }

    override fun showRequiredExperienceList(
        experienceRequired: KeyValuePair?,
        experiencesRequiredList: ArrayList<KeyValuePair>
    ) {
        // The picker marks the current experience as selected; the choice returns under
        // REQUEST_CODE_OFFER_EXPERIENCE_REQUIRED.
        val title: String = getString(com.zenmetra.jobs.R.string.requiredExperience)
        startActivityForResult(
            SingleOptionListActivity.createIntent(
                activity,
                title,
                experienceRequired,
                experiencesRequiredList,
                false
            ), REQUEST_CODE_OFFER_EXPERIENCE_REQUIRED
        )
    }

    override fun setOfferSector(sector: CJSector) {
        // The field is set before the card so a later isSectorFieldValid sees both the id and the
        // non-placeholder text.
        currentSector = sector
        requireView().findViewById<CustomCardTextIcon>(R.id.cctiOfferSector).setTextAndShowLeftIcon(sector.localizedName, true)
    }

    override fun onBitmapDownloadStart() {
        super.onBitmapDownloadStart()
        // Shows the picture spinner while the base class fetches the picture; onImageLoaded hides
        // it again.
        requireView().findViewById<ProgressBar>(R.id.pbOfferProgressbarPhoto).visible()
    }

    override fun updateViewWithBitmap(requestId: String?, bitmap: Bitmap?) {
        // A null bitmap leaves both the field and the views as they were.
        if (bitmap != null) {
            this.bitmap = bitmap
            if ((requireView().findViewById<ParseImageViewRounded?>(R.id.pivrOfferImage) != null) && requireView().findViewById<CustomCardTextIcon?>(
                    R.id.cctiOfferUploadPicture
                ) != null
            ) {
                requireView().findViewById<ParseImageViewRounded>(R.id.pivrOfferImage).setImageBitmap(bitmap)
                onImageLoaded()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each request code selects one handler; unknown codes, including ones from the base
        // class's image picker, go to super.
        when (requestCode) {
            REQUEST_CODE_OFFER_SECTOR -> if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                if (data.extras?.containsKey(
                        "BUNDLE_KEY_SECTOR"
                    )!!
                ) {
                    // A sector result goes to the presenter only when its extra is present; a
                    // cancel or missing extras changes nothing.
                    presenter?.onSectorPicked(data.extras?.getParcelable("BUNDLE_KEY_SECTOR"))
                }
            }
            REQUEST_CODE_PUBLISH_ACTIVITY -> if (resultCode == Activity.RESULT_OK) {
                // Only a successful detail screen counts; in edit and copy modes that screen's
                // result goes to the activity instead of here.
                presenter?.onOfferSuccessfullyCreated()
            }
            REQUEST_CODE_OFFER_DESCRIPTION -> if (resultCode == Activity.RESULT_OK
                    && data != null
                    && data.extras != null
                    && data.extras!!.containsKey("offerDescription")
            ) {
                // The extra is turned into text by a string template, so any stored type is
                // accepted; empty text takes the presenter's empty path.
                val offerDescription: String = "${data.extras!!.get("offerDescription")}"
                if (TextUtils.isNotEmpty(offerDescription)) {
                    presenter?.onOfferDescriptionWrote(offerDescription)
                } else {
                    presenter?.onOfferDescriptionWroteEmpty()
                }
            }
            REQUEST_CODE_OFFER_POSITION -> if (resultCode == Activity.RESULT_OK
                    && data != null
                    && data.extras != null
                    && data.extras!!.containsKey(SingleOptionListActivity.KEY_SELECTED_OPTION)
            ) {
                // Position and experience results use the same option key from
                // SingleOptionListActivity and are told apart only by request code.
                val keyValueSelectedOption: KeyValuePair? = data.getParcelableExtra(SingleOptionListActivity.KEY_SELECTED_OPTION)
                presenter?.onPositionSelected(keyValueSelectedOption)
            }
            REQUEST_CODE_OFFER_EXPERIENCE_REQUIRED -> if (resultCode == Activity.RESULT_OK
                    && data != null
                    && data.extras != null
                    && data.extras!!.containsKey(SingleOptionListActivity.KEY_SELECTED_OPTION)
            ) {
                val keyValueSelectedOption: KeyValuePair? = data.getParcelableExtra(SingleOptionListActivity.KEY_SELECTED_OPTION)
                presenter?.onRequiredExperienceSelected(keyValueSelectedOption)
            }
            else ->                 super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun setOfferDescriptionEllipsize(offerDescriptionText: String) {
        var offerDescriptionText: String = offerDescriptionText
        // Text of 200 characters or fewer is shown unchanged; a 250-character text becomes its
        // first 200 characters plus "...", 203 in all.
        if (offerDescriptionText.length > 200) {
            offerDescriptionText = (offerDescriptionText.substring(
                0,
                (minOf(offerDescriptionText.length, 200))
            )
                    + "...")
        }
        requireView().findViewById<TextInputEditText>(
                R.id.etOfferDescription).setText(offerDescriptionText)
    }

    private fun onImageDismissLayout() {
        // Builds the confirmation texts; the actual removal happens only in the dialog's Yes
        // handler.
        val offerImageDismissTitle: String = getString(
            R.string.offer_remove_pic_confirmation_title
        )
        val offerImageDismissDescription: String = getString(
            R.string.offer_remove_pic_confirmation_description
        )
        val textButtonYes: String = getString(R.string.experience_yes)
        val textButtonNo: String = getString(R.string.no)
        showImageDismissDialogFragment(
            R.drawable.ic_warning_yellow,
            offerImageDismissTitle,
            offerImageDismissDescription,
            textButtonNo,
            textButtonYes
        )
    }

    companion object {
        /**
         * Writes the same argument keys that prepareAllArguments reads; a null offerId is left
         * out, so the form starts blank.
         */
        fun newInstance(offerId: String?, offerMode: PublishOfferMode): PublishOfferFragment {
            val arguments = Bundle()
            if (offerId != null) {
                arguments.putString("offerId", offerId)
            }
            arguments.putSerializable("BUNDLE_OFFER_PUBLISH_MODE", offerMode)
            val fragment = PublishOfferFragment()
            fragment.setArguments(arguments)
            return fragment
        }

        /**
         * Tag for the restore log line in onActivityCreated.
         */
        private val TAG: String = "CompanyPublishOffer"
        /**
         * Each request code must differ from the others, since onActivityResult tells the child
         * screens apart only by this number.
         */
        private val REQUEST_CODE_PUBLISH_ACTIVITY: Int = 8568
        private val REQUEST_CODE_OFFER_SECTOR: Int = 4463
        /**
         * Key names for values saved in onSaveInstanceState and read back in onActivityCreated.
         */
        private val BITMAP_SAVED_KEY: String = "BITMAP_SAVED_KEY"
        private val LAST_LOCATION_SAVED_KEY: String = "LAST_LOCATION_SAVED_KEY"
        private val GEOPOINT_LAT_SAVED_KEY: String = "GEOPOINT_LAT_SAVED_KEY"
        private val GEOPOINT_LON_SAVED_KEY: String = "GEOPOINT_LON_SAVED_KEY"
        private val FORMATTED_ADDRESS_SAVED_KEY: String = "FORMATTED_ADDRESS_SAVED_KEY"
        private val IMAGE_BASE64_SAVED_KEY: String = "IMAGE_BASE64_SAVED_KEY"
        private val JOB_SECTOR_SAVED_KEY: String = "JOB_SECTOR_SAVED_KEY"
        private val JOB_POSITION_SAVED_KEY: String = "JOB_POSITION_SAVED_KEY"
        private val JOB_REQUIRED_EXPERIENCE_SAVED_KEY: String = "JOB_REQUIRED_EXPERIENCE_SAVED_KEY"
        private val JOB_DESCRIPTION_SAVED_KEY: String = "JOB_DESCRIPTION_SAVED_KEY"
        private val REQUEST_CODE_OFFER_DESCRIPTION: Int = 5445
        private val REQUEST_CODE_OFFER_POSITION: Int = 5446
        private val REQUEST_CODE_OFFER_EXPERIENCE_REQUIRED: Int = 5447
    }
}

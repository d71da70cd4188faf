/*
 * Drives a screen that builds a job offer in publish, edit or copy mode, keeping the user's
 * choices in its fields until the next step. getOfferById zips the default position with the
 * stored offer, saves the offer through setData, fills the view and decides whether the position
 * block is shown. Position, experience, sector, description, picture files and the picked address
 * (held in a lazily created AddressDialog) are updated by the view callbacks. onNextStepClicked
 * turns this state into a new CJOffer through createOffer, merges data from the loaded offer
 * according to the mode, then resolves a country code and navigates on.
 */
package com.zenmetra.jobs.company.offer.publishoffer

import android.app.Activity
import android.location.Location
import android.util.Base64
import android.widget.Toast
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.common.constants.SharedConstants
import com.zenmetra.jobs.common.currentuser.interactor.GetCurrentUserCountryInteractor
import com.zenmetra.jobs.common.interactor.GetOfferByIdInteractor
import com.zenmetra.jobs.common.interactor.positions.GetDefaultPositionInteractor
import com.zenmetra.jobs.common.interactor.positions.GetPositionByIdInteractor
import com.zenmetra.jobs.common.interactor.positions.GetPositionsByCountryInteractor
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.common.model.offer.CJOfferRealm
import com.zenmetra.jobs.common.model.offer.CJOfferRealmWrapper
import com.zenmetra.jobs.common.model.position.CJPosition
import com.zenmetra.jobs.common.model.sector.CJSector
import com.zenmetra.jobs.common.model.sector.interactor.CJSectorParams
import com.zenmetra.jobs.common.utils.ListUtils
import com.zenmetra.jobs.common.utils.LocationUtils
import com.zenmetra.jobs.common.utils.TextUtils
import com.zenmetra.jobs.company.offer.publishoffer.detail.OfferDetailServiceImpl
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseGeoPoint
import java.util.ArrayList
import rx.Observable
import rx.functions.Func2

class PublishOfferPresenter(private val view: PublishOfferView,
                            private val offerMode: PublishOfferMode) : BasePresenter() {
    /**
     * Offer loaded by getOfferById and assigned through setData. It stays null until a load
     * succeeds; while null, the description comes from actualOfferDescription and nothing is
     * carried over in onNextStepClicked.
     */
    private var offer: CJOffer? = null

    /**
     * Last known device location, read from LocationUtils at construction and replaceable through
     * setLastLocation. It is the fallback position for sectorParams and createOffer when no
     * address was picked.
     */
    internal var lastLocation: Location? = null
    /**
     * Created on first use by getAddressDialog. It holds the picked point, formatted address and
     * country code that the next step reads.
     */
    private var addressDialog: AddressDialog? = null
    private val getOfferByIdInteractor: GetOfferByIdInteractor
    private val getCurrentUserCountryInteractor: GetCurrentUserCountryInteractor
    private val getPositionsByCountryInteractor: GetPositionsByCountryInteractor
    private val getPositionByIdInteractor: GetPositionByIdInteractor
    private val getDefaultPositionInteractor: GetDefaultPositionInteractor
    /**
     * Description text typed by the user. onOfferDescriptionWrote and onOfferDescriptionWroteEmpty
     * keep it in step with the loaded offer's description, and it is checked against the character
     * limit.
     */
    var actualOfferDescription: String
    /**
     * Full-size picture, set by onParseFilesCreated and cleared by onParseFilesRemoved.
     * createOffer embeds pictures only when both this and the thumbnail are non-null.
     */
    internal var parseFile: ParseFile? = null
    private var thumbParseFile: ParseFile? = null

    /**
     * Built by getPositionsByCountry from a non-empty result and handed to the position list
     * screen; null until then.
     */
    private var positionsList: MutableList<KeyValuePair>? = null
    /**
     * Key is the position's objectId and value its name; the key becomes the new offer's
     * positionId.
     */
    var currentPosition: KeyValuePair? = null
    /**
     * Its key is parsed as an Int number of experience months in onNextStepClicked, so a selection
     * must exist before the next step.
     */
    var experienceRequired: KeyValuePair? = null

    val addressDialogPoint: ParseGeoPoint?
        get() = getAddressDialog().addressDialogPoint

    /**
     * Encodes the full picture's bytes to Base64. It returns null when no file is set or when
     * reading the data throws ParseException, which is only printed.
     */
    val base64Picture: String?
        get() {
            if (parseFile != null) {
                var base64Image: String? = null
                try {
                    base64Image = Base64.encodeToString(parseFile!!.data, Base64.DEFAULT)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                return base64Image
            }
            return null
        }

    /**
     * Wraps the callback-based interactor in an Observable. Each subscription starts a new execute
     * registered through addSubscription and emits a single position, which is what zip in
     * getOfferById waits for.
     */
    private val defaultPositionObservable: Observable<CJPosition>
        get() = Observable.create<CJPosition> { subscriber ->
            addSubscription(getDefaultPositionInteractor.execute(object : BaseSubscriber<CJPosition>() {
                override fun onNext(position: CJPosition) {
                    subscriber.onNext(position)
                    subscriber.unsubscribe()
                }

                override fun onError(e: Throwable) {
                    subscriber.onError(e)
                    subscriber.unsubscribe()
                }
            }))
        }

    /**
     * Recomputed on every read from the picked point, the formatted address and lastLocation
     * through AddressDialog.getGeoPointFromLocations. It is null when none of them yields a point,
     * and onSectorClick shows an error in that case.
     */
    private val sectorParams: CJSectorParams?
        get() {
            val addressDialog = getAddressDialog()
            val point = AddressDialog.getGeoPointFromLocations(addressDialog.addressDialogPoint,
                    addressDialog.addressDialogFormattedAddress,
                    lastLocation)
            return if (point != null) {
                CJSectorParams(point.latitude, point.longitude)
            } else null
        }

    /**
     * Address text chosen by AddressDialog from the picked point and formatted address;
     * lastLocation plays no part here.
     */
    internal val formattedLocation: String?
        get() = AddressDialog.getFormattedAddressFromLocations(getAddressDialog().addressDialogPoint,
                getAddressDialog().addressDialogFormattedAddress)

    override fun getView(): BaseView {
        return view
    }

    /**
     * Creates the interactors with the view's context, takes a snapshot of the last location and
     * asks OfferDetailServiceImpl for currencies.
     */
    init {
        actualOfferDescription = ""
        getOfferByIdInteractor = GetOfferByIdInteractor()
        getCurrentUserCountryInteractor = GetCurrentUserCountryInteractor(view.context())
        getPositionsByCountryInteractor = GetPositionsByCountryInteractor(view.context())
        getPositionByIdInteractor = GetPositionByIdInteractor()
        getDefaultPositionInteractor = GetDefaultPositionInteractor()
        lastLocation = LocationUtils.getInstance().lastLocation
        OfferDetailServiceImpl.getInstance()!!.getCurrencies(view.context(), null)

    }

    /**
     * Zips the default position with the offer and emits true only when the offer's positionId is
     * non-empty and differs from the default position's objectId. Example: default "A" and offer
     * positionId "B" give true, so getPositionById("B") runs; positionId "A" gives false and the
     * block is hidden. A failed default-position load is replaced by a position built with
     * CJPosition.create, so only an offer failure reaches onError.
     */
    internal fun getOfferById(offerId: String) {
        Observable.zip(defaultPositionObservable
                .onErrorResumeNext(Observable.just(CJPosition.create("", "", "", 0))),
                getOfferByIdObservable(offerId),
                // The position block is only loaded when the offer has a position other than the default one
                Func2 { position, offer -> offer != null && TextUtils.isNotEmpty(offer.positionId) && position.objectId != offer.positionId })
                .subscribe(object : BaseSubscriber<Boolean>() {
                    // The offer field was already assigned by setData inside
                    // getOfferByIdObservable before this emission, so fillOfferInformation and
                    // offer!! can rely on it.
                    override fun onNext(showPositionBlock: Boolean?) {
                        if (isSafeManipulateView() && offer != null) {
                            fillOfferInformation()
                            if (showPositionBlock!!) {
                                getPositionById(offer!!.positionId!!)
                            } else {
                                view.hidePositionBlock()
                                view.setEnabledStateOfNextButton()
                            }
                        }
                    }

                    // Only edit mode closes the screen, passing error code 10; publish and copy
                    // modes stay open and show a message.
                    override fun onError(e: Throwable) {
                        if (isSafeManipulateView()) {
                            when (offerMode) {
                                PublishOfferMode.EDIT -> view.finishViewWithError(R.string.error, 10)
                                PublishOfferMode.PUBLISH -> view.showOnScreenErrorMessage(R.string.error)
                                PublishOfferMode.COPY -> view.showOnScreenErrorMessage(R.string.error)
                            }
                        }
                    }
                })
    }

    /**
     * setData runs before onNext is forwarded, and getOfferById's zip callback depends on that
     * order to find the offer field set.
     */
    private fun getOfferByIdObservable(offerId: String): Observable<CJOffer> {
        return Observable.create { subscriber ->
            addSubscription(getOfferByIdInteractor.execute(offerId, object : BaseSubscriber<CJOffer>() {
                override fun onNext(offer: CJOffer) {
                    setData(offer)
                    subscriber.onNext(offer)
                    subscriber.unsubscribe()
                }

                override fun onError(e: Throwable) {
                    subscriber.onError(e)
                    subscriber.unsubscribe()
                }
            }))
        }
    }

    /**
     * Requires the offer field to be non-null. A null description becomes empty text, and the
     * limit indicator is then refreshed for it.
     */
    private fun fillOfferInformation() {
        view.fillOfferInformation(offer)
        actualOfferDescription = offer!!.description ?: ""
        setOfferDescriptionLimitReached()
    }

    /**
     * A loaded offer's description takes priority over the locally typed text.
     */
    internal fun onOfferDescriptionClicked() {
        val description: String
        if (offer != null) {
            description = offer!!.description ?: ""
        } else {
            description = actualOfferDescription
        }
        view.navigateToOfferDescriptionScreen(description)
    }

    /**
     * sectorParams is computed twice here, once for the check and again for the argument.
     */
    internal fun onSectorClick() {
        if (sectorParams != null) {
            view.showSectorList(sectorParams)
        } else {
            view.showOnScreenMessage(Toast.LENGTH_LONG, R.string.verify_phone_errormessage_oops)
        }
    }

    /**
     * The experience options come from ExperienceRequiredUtils for the view's context, with the
     * current selection passed so it can be marked.
     */
    internal fun onRequiredExperienceClick() {
        if (isSafeManipulateView()) {
            view.showRequiredExperienceList(experienceRequired, ExperienceRequiredUtils.getExperiencesRequiredList(getView()!!
                    .context()))
        }
    }

    /**
     * positionsList is always filled as a java.util.ArrayList, so the cast holds, and null passes
     * through unchanged.
     */
    internal fun onPositionClicked() {
        view.navigateToPositionList(currentPosition, positionsList as ArrayList<KeyValuePair>?)
    }

    /**
     * Proceeds only when title and description are non-empty, the description is within the limit
     * and a sector is picked. With limit L, a description of length L passes and L+1 shows the
     * missing-fields message.
     */
    internal fun onNextStepClicked(title: String, description: String, sector: CJSector?, offerId: String?, offerType: String?) {
        if (TextUtils.isNotEmpty(title) && TextUtils.isNotEmpty(description)
                && description.length <= SharedConstants.OFFER_DESCRIPTION_CHARACTER_LIMIT
                && sector != null) {

            val addressGeopoint = addressDialogPoint
            val formattedAddress = getAddressDialog().addressDialogFormattedAddress
            val lastLocation = this.lastLocation
            val realImageFile = parseFile
            val thumbnailFile = thumbParseFile
            // Becomes null when no position is chosen, and createOffer then leaves positionId
            // unset.
            val positionId = if (currentPosition != null) currentPosition!!.key else null

            // experienceRequired!!.key.toInt() throws if no experience was selected or its key is
            // not numeric.
            val offer = createOffer(title, description, sector, addressGeopoint,
                    formattedAddress,
                    lastLocation, realImageFile, thumbnailFile,
                    offerType,
                    positionId, experienceRequired!!.key.toInt())
            // Without a newly picked address, keep the location of the original offer
            if (!offerMode.isPublish && getAddressDialog().addressDialogPoint == null) {
                // All three location values must exist on the original offer. Otherwise the
                // coordinates and address derived by createOffer, possibly from lastLocation, are
                // kept.
                if (this.offer?.longitude != null && this.offer?.latitude != null && this.offer?.locationString != null) {
                    offer.latitude = this.offer?.latitude
                    offer.longitude = this.offer?.longitude
                    offer.locationString = this.offer?.locationString
                }
            }
            // A non-null offerId makes the new offer refer to an existing one.
            if (offerId != null) {
                offer.offerId = offerId
            }
            // In edit mode the original picture URLs are kept. The original Base64 data is copied
            // only where createOffer produced none, so a newly chosen picture takes precedence.
            if (offerMode.isEdit) {
                if (this.offer?.pictureUrl != null) {
                    offer.pictureUrl = this.offer?.pictureUrl
                }
                if (this.offer?.thumbnailPictureUrl != null) {
                    offer.thumbnailPictureUrl = this.offer?.thumbnailPictureUrl
                }
                if (this.offer?.base64Picture != null && offer.base64Picture == null) {
                    offer.base64Picture = this.offer?.base64Picture
                }
                if (this.offer?.base64Thumbnail != null && offer.base64Thumbnail == null) {
                    offer.base64Thumbnail = this.offer?.base64Thumbnail
                }
            }
            // Without a place picked (edit, copy), the contract types are those of the company's country.
            val countryCode = getAddressDialog().addressDialogCountryCode
            // With a country code from the dialog, navigation happens at once. Otherwise it waits
            // for the current user's country, registered through addSubscription.
            if (countryCode != null) view.navigateToNextStep(offer, offerMode, countryCode)
            else addSubscription(getCurrentUserCountryInteractor.execute(object : BaseSubscriber<String>() {
                override fun onNext(country: String) = view.navigateToNextStep(offer, offerMode, country)
            }))
        } else {
            view.showOnScreenMessage(Toast.LENGTH_SHORT, R.string.offerMissingFields)
        }
    }

    /**
     * Uses the same priority as onOfferDescriptionClicked: the loaded offer's description first,
     * then the typed text.
     */
    internal fun onNextClick() {
        val offerDescription: String
        if (offer != null) {
            offerDescription = offer?.description.toString()
        } else {
            offerDescription = actualOfferDescription
        }
        view.nextStepClicked(offerDescription)
    }

    /**
     * A null result keeps the previous text but still writes it to the offer and the view and
     * rechecks the limit.
     */
    internal fun onOfferDescriptionWrote(offerDescriptionWrote: String?) {
        if (offerDescriptionWrote != null) {
            actualOfferDescription = offerDescriptionWrote
        }
        if (offer != null) {
            offer!!.description = actualOfferDescription
        }
        view.setOfferDescriptionField(actualOfferDescription)
        setOfferDescriptionLimitReached()
    }

    /**
     * Clears the description everywhere and removes the limit warning without checking the limit.
     */
    internal fun onOfferDescriptionWroteEmpty() {
        if (offer != null) {
            offer!!.description = ""
        }
        actualOfferDescription = ""
        view.cleanOfferDescriptionField()
        view.cleanOfferDescriptionLimitReached()
    }

    /**
     * The option's value is expected to hold the position name as a String.
     */
    internal fun onPositionSelected(optionSelected: KeyValuePair?) {
        currentPosition = optionSelected
        view.updatePosition(optionSelected?.key, optionSelected?.value as String)
        view.setEnabledStateOfNextButton()
    }

    /**
     * The key stored here is parsed as months in onNextStepClicked.
     */
    internal fun onRequiredExperienceSelected(optionSelected: KeyValuePair?) {
        experienceRequired = optionSelected
        view.updateExperienceRequired(optionSelected?.key, optionSelected?.value as String)
        view.setEnabledStateOfNextButton()
    }

    /**
     * A null sector is ignored. A premium sector shows the premium popup for the loaded offer
     * instead of re-evaluating the next button.
     */
    internal fun onSectorPicked(sector: CJSector?) {
        if (isSafeManipulateView()) {
            if (sector != null) {
                view.setOfferSector(sector)
                view.showPremiumTag(sector.isPremium)
                if (sector.isPremium) {
                    view.showSectorPopUp(offer)
                } else {
                    view.setEnabledStateOfNextButton()
                }
            }
        }
    }

    /**
     * Clears the view's fields but leaves this presenter's fields as they are.
     */
    internal fun onOfferSuccessfullyCreated() {
        view.resetFields()
    }

    /**
     * Only the view is cleared; no sector is stored in this presenter.
     */
    fun clearSector() {
        view.clearSector()
    }

    /**
     * Clearing currentPosition makes the next offer carry no positionId.
     */
    fun clearPosition() {
        currentPosition = null
        view.clearPosition()
    }

    /**
     * After this, onNextStepClicked needs a new experience selection before it can build the
     * offer.
     */
    fun clearExperienceRequired() {
        experienceRequired = null
        view.clearExperience()
    }

    /**
     * Both files are stored together, and createOffer embeds pictures only when both are non-null.
     */
    internal fun onParseFilesCreated(parsefile: ParseFile?, parseFileThumb: ParseFile?) {
        this.parseFile = parsefile
        this.thumbParseFile = parseFileThumb
    }

    internal fun onParseFilesRemoved() {
        this.parseFile = null
        this.thumbParseFile = null
    }

    /**
     * Setting a point here stops edit and copy modes from keeping the original offer's location.
     */
    internal fun setGeoPoint(geoPoint: ParseGeoPoint?) {
        getAddressDialog().addressDialogPoint = geoPoint
    }

    internal fun setData(offer: CJOffer) {
        this.offer = offer
    }

    /**
     * A null address is ignored, so the previous formatted address stays in the dialog.
     */
    internal fun setFormattedAddress(formattedAddress: String?) {
        if (formattedAddress != null) {
            getAddressDialog().addressDialogFormattedAddress = formattedAddress
        }
    }

    /**
     * The dialog opens only after the user's country is resolved; if that lookup fails, nothing is
     * shown.
     */
    internal fun setSearchAddressDialog(activity: Activity) {
        addSubscription(getCurrentUserCountryInteractor.execute(object : BaseSubscriber<String>() {
            override fun onNext(country: String) {
                val addressDialog = getAddressDialog()
                addressDialog?.showAddressDialog(activity, country, view)
            }

            override fun onError(e: Throwable) {

            }
        }))
    }

    fun getLastLocation(): Location? {
        return lastLocation
    }

    fun setLastLocation(location: Location?) {
        lastLocation = location
    }

    /**
     * Builds a CJOfferRealm wrapped in CJOfferRealmWrapper. positionId is set only when non-empty
     * and typeOffer only when non-null. Coordinates come from the same helper as sectorParams and
     * the address text from the same helper as formattedLocation.
     */
    private fun createOffer(
            title: String,
            description: String,
            sector: CJSector,
            addressDialogPoint: ParseGeoPoint?,
            addressDialogFormattedAddress: String?,
            lastLocation: Location?,
            parsefile: ParseFile?,
            thumbparsefile: ParseFile?,
            typeOffer: String?,
            currentPositionId: String?,
            experienceRequired: Int): CJOffer {
        val offerRealm = CJOfferRealm()
        offerRealm.title = title
        offerRealm.description = description
        offerRealm.sector = sector
        offerRealm.experienceMonths = experienceRequired
        if (TextUtils.isNotEmpty(currentPositionId)) {
            offerRealm.positionId = currentPositionId
        }
        if (typeOffer != null) {
            offerRealm.typeOffer = typeOffer
        }

        val geoPoint = AddressDialog.getGeoPointFromLocations(addressDialogPoint,
                addressDialogFormattedAddress, lastLocation)
        if (geoPoint != null) {
            offerRealm.latitude = geoPoint!!.latitude
            offerRealm.longitude = geoPoint!!.longitude
        }
        val location = AddressDialog.getFormattedAddressFromLocations(addressDialogPoint,
                addressDialogFormattedAddress)
        if (location != null) {
            offerRealm.locationString = location
        }
        // Both images are encoded only when both files exist. If reading the thumbnail throws
        // after the main picture was encoded, the offer keeps the picture without a thumbnail.
        if (parsefile != null && thumbparsefile != null) {
            try {
                offerRealm.base64Picture = Base64.encodeToString(parsefile.data, Base64.DEFAULT)
                offerRealm.base64Thumbnail = Base64.encodeToString(thumbparsefile.data, Base64.DEFAULT)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

        }
        val offer = CJOfferRealmWrapper()
        offer.setObject(offerRealm)
        return offer
    }

    /**
     * Lazily creates the single dialog instance that every address getter and setter shares.
     */
    private fun getAddressDialog(): AddressDialog {
        if (addressDialog == null) {
            addressDialog = AddressDialog()
        }
        return addressDialog as AddressDialog
    }

    /**
     * Loads positions for the current user's country, or for "en" when that lookup fails.
     */
    fun getPositions() {
        addSubscription(getCurrentUserCountryInteractor.execute(object : BaseSubscriber<String>() {
            override fun onNext(country: String) {
                getPositionsByCountry(country)
            }

            override fun onError(e: Throwable) {
                getPositionsByCountry("en")
            }
        }))
    }

    /**
     * A non-empty result replaces positionsList with a fresh list and shows the block. An empty
     * result or an error hides the block and re-evaluates the next button.
     */
    private fun getPositionsByCountry(country: String) {
        addSubscription(getPositionsByCountryInteractor.execute(country, object : BaseSubscriber<List<CJPosition>>() {
            override fun onNext(positions: List<CJPosition>) {
                if (ListUtils.isNotEmpty(positions)) {
                    positionsList = ArrayList<KeyValuePair>()
                    for (position in positions) {
                        val pair = KeyValuePair(position.objectId, position.name)
                        positionsList!!.add(pair)
                    }
                    view.showPositionBlock()
                } else {
                    view.hidePositionBlock()
                    view.setEnabledStateOfNextButton()
                }
            }

            override fun onError(e: Throwable) {
                view.hidePositionBlock()
                view.setEnabledStateOfNextButton()
            }
        }))
    }

    private fun setOfferDescriptionLimitReached() {
        if (isOfferDescriptionLimitReached(actualOfferDescription)) {
            view.showOfferDescriptionLimitReached()
        } else {
            view.cleanOfferDescriptionLimitReached()
        }
    }

    /**
     * Strictly greater than the limit, which matches the <= check in onNextStepClicked: a
     * description exactly at the limit is accepted and not flagged.
     */
    private fun isOfferDescriptionLimitReached(offerDescription: String): Boolean {
        return offerDescription.length > SharedConstants.OFFER_DESCRIPTION_CHARACTER_LIMIT
    }

    /**
     * Stores the found position as currentPosition. The block is editable only in copy mode and
     * locked in the other modes. A null result hides the block, and the next button is
     * re-evaluated in every case.
     */
    private fun getPositionById(positionId: String) {
        addSubscription(getPositionByIdInteractor.execute(positionId, object : BaseSubscriber<CJPosition>() {
            override fun onNext(position: CJPosition?) {
                if (position != null) {
                    currentPosition = KeyValuePair(position.objectId, position.name)
                    view.showPositionBlock()
                    if (offerMode == PublishOfferMode.COPY) {
                        view.enablePositionBlock()
                    } else {
                        view.disablePositionBlock()
                    }
                    view.updatePosition(position.objectId, position.name)
                } else {
                    view.hidePositionBlock()
                }
                view.setEnabledStateOfNextButton()
            }

            override fun onError(e: Throwable) {
                view.hidePositionBlock()
                view.setEnabledStateOfNextButton()
            }
        }))
    }
}

/*
 * Drives CandidateOfferDetailView for one offer. getOfferViewByOfferId tries the local CJOfferView
 * and falls back to fetchOfferById, which fetches through OfferService and saves the result
 * locally. Both paths end in showOffer, which fills the view in a fixed order and then starts
 * loading the similar offers for the carousel. The other methods answer the view's clicks, mostly
 * by sending an EventsTracker event tagged with fromRecommended or by handing the action back to
 * the view. Answers that arrive later check isSafeManipulateView before touching the view.
 */
package com.zenmetra.jobs.candidate.offer

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.apply.ApplyToFarAwayOfferDialogFragment
import com.zenmetra.jobs.candidate.apply.BaseApplyPresenter
import com.zenmetra.jobs.candidate.interactor.HasUserSystemNotificationsEnabledInteractor
import com.zenmetra.jobs.candidate.network.service.OfferService
import com.zenmetra.jobs.candidate.offer.detail.CandidateOfferDetailView
import com.zenmetra.jobs.candidate.wall.CandidateOfferWallItemPresenter
import com.zenmetra.jobs.candidate.wall.usecase.GetOfferViewFromOfferIdInteractor
import com.zenmetra.jobs.common.eventstracker.EventsTracker
import com.zenmetra.jobs.common.interactor.UpdatePushNotificationSubscriptionIfCorrespondsInteractor
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.common.model.offer.CJOfferSchedule
import com.zenmetra.jobs.common.model.view.offer.CJOfferView
import com.zenmetra.jobs.common.model.view.offer.CustomStates
import com.zenmetra.jobs.common.model.view.offer.IOfferWallView
import com.zenmetra.jobs.common.model.view.offer.StatusView
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.sharedpref.StorageManager
import com.zenmetra.jobs.common.utils.OfferUtils
import com.zenmetra.jobs.common.utils.TextUtils
import com.zenmetra.jobs.common.utils.UserUtils
import com.zenmetra.jobs.common.utils.Utils
import com.lorvovik.lorvovik_android_tools.LocationTools
import kotlin.math.roundToInt
import org.koin.java.standalone.KoinJavaComponent.inject

/**
 * The candidate's offer detail: the offer (the wall's local copy, else fetched), its company, its
 * details, the offers like it, and what the candidate does with it (report, apply, company page).
 */
class CandidateOfferDetailPresenter(private val view: CandidateOfferDetailView, private val fromRecommended: Boolean) : BaseApplyPresenter() {

    /**
     * One instance serves the presenter's whole life. Its subscriptions are registered through
     * addSubscription.
     */
    private val getOfferViewFromOfferIdInteractor = GetOfferViewFromOfferIdInteractor()
    /**
     * Injected lazily by Koin. It holds the user's choice not to be asked again about push
     * notifications.
     */
    private val storageManager: StorageManager by inject(StorageManager::class.java)

    override fun getView(): BaseView = view

    /**
     * Loading shows at once. hideLoading runs only if the view is still usable when the answer
     * arrives.
     */
    fun fetchOfferById(offerId: String) {
        view.showLoading()
        OfferService.getInstance().getOfferById(offerId, object : ServiceCallbackTyped<CJOffer> {
            override fun onServiceResult(offer: CJOffer?) {
                if (!isSafeManipulateView()) return
                view.hideLoading()
                // A null offer just hides loading. A non-null one becomes a CJOfferView, is saved
                // to local storage and is then shown.
                offer?.let { showOffer(CJOfferView.create(it).apply { saveToLocal(LocalStorageError()) }) }
            }

            override fun onServiceError(errorCode: Int, errorMessage: String?) {
                if (!isSafeManipulateView()) return
                view.hideLoading()
                view.showSomethingWentWrongMessage()
            }
        })
    }

    /** The wall's local copy of the offer; an offer not kept locally is fetched. */
    fun getOfferViewByOfferId(offerId: String) {
        // Registered with addSubscription, like the push-notification checks below.
        addSubscription(getOfferViewFromOfferIdInteractor.execute(offerId, object : BaseSubscriber<CJOfferView>() {
            override fun onNext(offerView: CJOfferView?) {
                if (offerView != null) showOffer(offerView) else fetchOfferById(offerId)
            }
        }))
    }

    private fun showOffer(offer: CJOfferView) {
        // showOffer is reached from both loading paths, so the view check is repeated here.
        if (!isSafeManipulateView()) return
        val context = view.context()
        view.setOfferView(offer)
        if (TextUtils.isNotEmpty(offer.offerPictureUrl)) view.setOfferPicture(offer.offerPictureUrl)
        // The same StatusView both draws the status and decides below whether the candidate can
        // apply.
        val statusView = StatusView(offer, context)
        view.setOfferStatusView(statusView)
        view.setOfferTitle(offer.title)
        view.setOfferLocation(offer.locationString, distanceText(offer))
        view.setOfferDescription(offer.description)
        // Turns the offer's age in milliseconds into fractional minutes for Utils.howLongAgo. For
        // example, 90000 ms gives 1.5.
        val minutesAgo = (System.currentTimeMillis() - offer.offerPostedAt).toFloat() / 60000
        view.setOfferPostedDate(context.getString(R.string.wall_offer_posted) + " " + Utils.howLongAgo(minutesAgo, context))
        // The candidate's detail shows no last-seen line or last connection for the company.
        view.setCompanyLastSeenInscription(null)
        view.setCompanyVerified(offer.isCompanyVerified)
        view.setCompanyName(offer.companyName)
        if (TextUtils.isNotEmpty(offer.companyPictureUrl)) view.setCompanyPicture(offer.companyPictureUrl)
        view.hideCompanyLastConnection()
        // Apply is allowed only when the offer is open or the inscription has expired. Every other
        // state passes false with the same label.
        val canApply = statusView.customState == CustomStates.OFFER_OPENED || statusView.customState == CustomStates.INSCRIPTION_EXPIRED
        view.setupApplyButton(canApply, context.getString(R.string.apply))
        addDetailsRows(offer)
        // The menu item's title follows whether the offer is still open.
        view.updateMenuItemTitle(!offer.isOfferClosed)
        // Started last, once the main content is in place.
        loadSimilarOffers(offer.offerId)
    }

    /** "12 km" from the candidate's place, when it is known. */
    private fun distanceText(offer: IOfferWallView): String? {
        // Without known coordinates, the location row gets no distance text.
        val user = UserUtils.getCurrentUserLocationCoordinates() ?: return null
        // The distance in kilometres is rounded to a whole number by roundToInt, so 12.4 shows as
        // 12 and 12.5 as 13.
        val km = LocationTools.distance(user.latitude, user.longitude, offer.offerLatitude, offer.offerLongitude, LocationTools.DistanceUnit.UNIT_KM)
        return view.context().getString(R.string.offer_detail_distance_km, km.roundToInt())
    }

    /**
     * Rows are added in a fixed order. Immediate incorporation appears only when it is set.
     * Salary, experience and schedule are always added, the salary and schedule possibly with a
     * null value.
     */
    private fun addDetailsRows(offer: IOfferWallView) {
        val context = view.context()
        if (offer.isImmediateIncorporation) {
            view.addOfferImmediateIncorporationRow(context.getString(R.string.offer_detail_incorporation_title), context.getString(R.string.immediateIncorporation))
        }
        // As on the wall: the salary range's text, else the label of the older salary fields.
        val salary = if (TextUtils.isNotEmpty(offer.salaryRangeId)) offer.salaryRangeDisplayText
                else CandidateOfferWallItemPresenter().getFormerSalaryLabel(offer.salaryType, offer.salaryValue, offer.currencySymbol, context)
        // An empty salary text is passed as null, the same as a missing one.
        view.addOfferDetailsRow(context.getString(R.string.offer_detail_salary_title), salary?.takeIf { it.isNotEmpty() })
        view.addOfferDetailsRow(context.getString(R.string.offer_detail_experience_title), OfferUtils.getExperienceLevelStringLiteral(context, offer.experienceMonths))
        // A null schedule, or one that mapIntToSchedule can't map, gives a null value. Any mapped
        // schedule other than PART_TIME shows as full time.
        val schedule = offer.hiringSchedule?.let { CJOfferSchedule.mapIntToSchedule(it) }?.let {
            context.getString(if (it == CJOfferSchedule.Schedule.PART_TIME) R.string.post_offer_schedule_part else R.string.post_offer_schedule_full)
        }
        view.addOfferDetailsRow(context.getString(R.string.offer_detail_schedule_title), schedule)
    }

    private fun loadSimilarOffers(offerId: String) {
        // Loading shows until an answer comes. A failure hides the carousel, and a null list shows
        // it empty.
        view.showCarouselLoading()
        OfferService.getInstance().getSimilarOffers(offerId, object : ServiceCallbackTyped<List<CJOffer>> {
            override fun onServiceResult(offers: List<CJOffer>?) {
                if (isSafeManipulateView()) view.showRelatedOffersCarousel(offers.orEmpty())
            }

            override fun onServiceError(errorCode: Int, errorMessage: String?) {
                if (isSafeManipulateView()) view.hideRelatedOffersCarousel()
            }
        })
    }

    /**
     * The base apply flow asks for this dialog. This method only hands the request to the view.
     */
    override fun showApplyFarAwayOfferDialog(offerId: String, distanceInKm: Double, listener: ApplyToFarAwayOfferDialogFragment.ApplyToFarAwayOfferListener) {
        view.showApplyFarAwayOfferDialog(offerId, distanceInKm, listener)
    }

    /**
     * The action name is what tells the detail's actions apart in tracking. Each event also
     * carries fromRecommended.
     */
    fun onMenuBulletsClicked(offerId: String) = EventsTracker.sendOfferDetailActioned(offerId, "menu", fromRecommended)

    fun sendReportActionedEvent(offerId: String?) = EventsTracker.sendOfferDetailActioned(offerId, "report", fromRecommended)

    fun onReportProblemClicked() = view.showReportProblem()

    /**
     * The event is sent first, and then the view confirms that the report went out.
     */
    fun sendReportSentEvent(optionId: Int, option: String?, extra: String?, offerId: String?) {
        EventsTracker.sendReportSentEvent(optionId, option, extra, offerId)
        view.showReportSent()
    }

    fun onDescriptionReadMoreClicked(offerId: String) = EventsTracker.sendOfferDetailActioned(offerId, "readMore", fromRecommended)

    fun onMapClicked() = view.showFullScreenMap()

    fun onVerifiedCompanyIconClicked() = view.showVerifiedCompanyNotification()

    fun onCompanyIconClicked(companyId: String) = view.navigateToCompanyDetail(companyId)

    fun onCompanyOfferClicked(offerId: String) = view.navigateToOfferDetail(offerId)

    fun onApplyButtonClicked(offerId: String?) = EventsTracker.sendOfferDetailActioned(offerId, "apply", fromRecommended)

    fun onNotDefinedUser() = view.navigateToWelcomeActivity()

    /**
     * This event carries no offer id.
     */
    fun onApplicationErrorOccured() = EventsTracker.sendOfferDetailActioned(null, "applyError", fromRecommended)

    /** Once the application shows as sent, a candidate whose notifications are off is asked to turn them on. */
    fun applySnackbarShowed(offerView: IOfferWallView?) {
        // The dialog shows only when notifications are off, the user hasn't chosen not to be asked
        // again, and the view is still usable. A null answer does not count as off.
        addSubscription(HasUserSystemNotificationsEnabledInteractor(view.context()).execute(object : BaseSubscriber<Boolean?>() {
            override fun onNext(enabled: Boolean?) {
                if (enabled == false && !storageManager.getBoolean(KEY_PUSH_NOT_SHOW_AGAIN, false) && isSafeManipulateView()) {
                    view.showEnablePushNotificationsDialog(R.string.offer_detail_enable_push)
                }
            }
        }))
    }

    fun onPushNotificationsAuthorized() = view.openAppDetailsSettingsScreen()

    fun onPushNotificationsNotAuthorized(notShowAgain: Boolean) {
        // Only a true choice is stored. False leaves any earlier choice unchanged.
        if (notShowAgain) storageManager.putBoolean(KEY_PUSH_NOT_SHOW_AGAIN, true)
    }

    /** Back from the system settings: the user's push subscription follows what was set there. */
    fun updatePushSubscriptionStateIfCorresponds() {
        // The result is not used here. An empty subscriber just makes the interactor run.
        addSubscription(UpdatePushNotificationSubscriptionIfCorrespondsInteractor(view.context()).execute(BaseSubscriber()))
    }

    companion object {
        /**
         * The storage key for the choice not to be asked again. Renaming it would ask users who
         * declined once more.
         */
        private const val KEY_PUSH_NOT_SHOW_AGAIN = "applyEnablePushNotShowAgain"
    }
}

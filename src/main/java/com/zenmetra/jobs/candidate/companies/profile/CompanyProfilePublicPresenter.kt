/*
 * setCompanyId must come before initialize, which reads the company through the cloud function
 * and, in showCompany, fills the view and keeps the coordinates and the alert id. The bell depends
 * on two events that may come in either order, the company loaded and the action bar menu loaded,
 * and whichever comes second draws it. alertId then holds the followed state, set by
 * createNewAlert and cleared by removeAlert. Every asynchronous answer checks isSafeManipulateView
 * before touching the view.
 */
package com.zenmetra.jobs.candidate.companies.profile

import android.widget.Toast
import com.parse.ParseCloud
import com.parse.ParseUser
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.interactor.HasUserSystemNotificationsEnabledInteractor
import com.zenmetra.jobs.candidate.search.alert.SearchAlertService
import com.zenmetra.jobs.candidate.wall.WallItem
import com.zenmetra.jobs.candidate.wall.usecase.GetOfferViewFromOffersInteractor
import com.zenmetra.jobs.common.eventstracker.EventsTracker
import com.zenmetra.jobs.common.interactor.UpdatePushNotificationSubscriptionIfCorrespondsInteractor
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.common.model.offer.CJOfferCustom
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.sharedpref.StorageManager
import com.zenmetra.jobs.common.utils.UserUtils
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

/**
 * A company's page for a candidate: the company's profile and open offers (cloud function getCompanyProfile; the
 * offers are kept as local offer views, as the wall's are, for the offer detail), the map of its place, a report of a
 * problem, and the bell that follows the company: a company alert, created (createCompanyAlert) once the candidate
 * has a location, with a word when the device's notifications are off, and removed as my alerts removes it.
 */
class CompanyProfilePublicPresenter(private val view: CompanyProfilePublicView) : BasePresenter(), KoinComponent {

    /**
     * Keeps only the flag that the alerts tip was shown.
     */
    private val storageManager: StorageManager by inject()
    private var companyId: String? = null
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var companyLoaded = false
    private var menuLoaded = false
    /**
     * Null while the company is not followed.
     */
    private var alertId: String? = null

    override fun getView(): BaseView = view

    fun setCompanyId(companyId: String?) {
        this.companyId = companyId
    }

    fun initialize() {
        // With no company id the page closes and nothing is loaded.
        val id = companyId ?: return view.finishView()
        view.showLoading()
        ParseCloud.callFunctionInBackground<Map<String, Any?>>("getCompanyProfile", hashMapOf("companyId" to id)) { company, e ->
            if (!isSafeManipulateView()) return@callFunctionInBackground
            view.hideLoading()
            // A failed read closes the page after the error message.
            if (e != null) {
                view.showOnScreenMessage(Toast.LENGTH_LONG, R.string.generic_error)
                view.finishView()
            } else {
                showCompany(company)
            }
        }
    }

    private fun showCompany(company: Map<String, Any?>) {
        // A missing name or place shows as empty text; the company counts as verified only when
        // the value is exactly true.
        view.setCompanyName(company["companyName"] as String? ?: "")
        view.setCompanyVerified(company["verified"] == true)
        (company["aboutCompany"] as String?)?.takeIf { it.isNotBlank() }?.let { view.setCompanyDescription(it) }
        (company["createdAt"] as Number?)?.let { view.setCompanyMemberSince(it.toLong()) }
        (company["pictureUrl"] as String?)?.let { view.setPicture(it) }
        view.setLocationString(company["locationString"] as String? ?: "")
        // Kept as read, null when missing, and passed as is to the full-screen map.
        latitude = (company["latitude"] as Number?)?.toDouble()
        longitude = (company["longitude"] as Number?)?.toDouble()
        val responseHours = (company["responseTimeHours"] as Number?)?.toFloat() ?: CompanyProfilePublicFragment.RESPONSE_RATE_N_A_VALUE
        // A missing response time falls back to the N/A value, and then no response rate is shown.
        if (responseHours != CompanyProfilePublicFragment.RESPONSE_RATE_N_A_VALUE) view.showResponseRateData(responseTimeText(responseHours))
        alertId = company["alertId"] as String?
        companyLoaded = true
        // One of the two triggers of showAlertState; onActionBarMenuLoaded is the other.
        showAlertState()
        @Suppress("UNCHECKED_CAST")
        val offers: List<CJOffer> = (company["offers"] as List<Map<String, Any?>>?).orEmpty().map { CJOfferCustom.createFromDictionary(HashMap(it)) }
        if (offers.isEmpty()) return view.hideCompanyOffersCarousel()
        addSubscription(GetOfferViewFromOffersInteractor(view.context()).execute(offers, object : BaseSubscriber<List<WallItem>>() {
            override fun onNext(stored: List<WallItem>) {
                // The carousel is shown, with the parsed offers, only after the interactor has
                // answered.
                if (isSafeManipulateView()) view.showCompanyOffersCarousel(offers)
            }
        }))
    }

    /** "5 hours" under two days, else whole days. */
    private fun responseTimeText(hours: Float): String {
        val resources = view.context().resources
        val wholeHours = Math.round(hours)
        // Example: 30.4 rounds to 30, giving "30 hours". 47.6 rounds to 48 and 71 stays 71, and
        // both give 2 days by integer division.
        return if (wholeHours < 48) resources.getQuantityString(R.plurals.company_response_time_hours, wholeHours, wholeHours)
        else resources.getQuantityString(R.plurals.company_response_time_days, wholeHours / 24, wholeHours / 24)
    }

    fun onActionBarMenuLoaded() {
        menuLoaded = true
        showAlertState()
    }

    /** The bell as the company alert is, once both the menu and the company are there; its tip the first time. */
    private fun showAlertState() {
        if (!menuLoaded || !companyLoaded) return
        // Users who are not candidates get no bell.
        if (!UserUtils.isCurrentUserOfType(view.context(), UserUtils.UserType.CANDIDATE)) return view.hideAlertsIcon()
        view.setAlertIconEnabled(alertId != null)
        // The tip shows once, and only to a candidate who is not following the company.
        if (alertId == null && !storageManager.getBoolean(ALERTS_TOOLTIP_SHOWN, false)) {
            storageManager.putBoolean(ALERTS_TOOLTIP_SHOWN, true)
            view.showAlertsTooltip()
        }
    }

    fun onCompanyAlertClick() {
        val followed = alertId
        // Checks run in this order: the company is loaded, the company is already followed (then
        // it is unfollowed), the user has a location, then the device's notifications.
        when {
            !companyLoaded -> return
            followed != null -> removeAlert(followed)
            ParseUser.getCurrentUser()?.getParseGeoPoint("locationGP") == null -> view.showDialogSetLocation()
            else -> addSubscription(HasUserSystemNotificationsEnabledInteractor(view.context()).execute(object : BaseSubscriber<Boolean?>() {
                override fun onNext(enabled: Boolean?) {
                    if (!isSafeManipulateView()) return
                    // Only a false answer shows the dialog; null lets the alert be created.
                    if (enabled == false) view.showDialogEnablePushNotifications() else createNewAlert()
                }
            }))
        }
    }

    fun createNewAlert() {
        // Public, and skips the location and notification checks of onCompanyAlertClick.
        ParseCloud.callFunctionInBackground<String>("createCompanyAlert", hashMapOf("companyId" to companyId)) { id, e ->
            if (!isSafeManipulateView()) return@callFunctionInBackground
            if (e != null) return@callFunctionInBackground view.showOnScreenMessage(Toast.LENGTH_LONG, R.string.generic_error)
            // The new alert's id is kept, so the next click removes it.
            alertId = id
            view.setAlertIconEnabled(true)
            view.showAlertCreatedMessage()
        }
    }

    private fun removeAlert(followed: String) {
        // The first list is passed empty; only the followed alert's id goes in the second.
        SearchAlertService.getInstance().deleteAlerts(emptyList(), listOf(followed), object : ServiceCallbackTyped<Boolean> {
            override fun onServiceResult(response: Boolean) {
                // Cleared even when the view is gone, so the state matches the deletion. On error
                // alertId is kept and the bell stays on.
                alertId = null
                if (isSafeManipulateView()) view.setAlertIconEnabled(false)
            }

            override fun onServiceError(errorCode: Int, errorMessage: String?) {
                if (isSafeManipulateView()) view.showOnScreenMessage(Toast.LENGTH_LONG, R.string.generic_error)
            }
        })
    }

    /** The notifications dialog's button: the app's system settings. */
    fun enableAlerts() = view.openAppDetailsSettingsScreen()

    /** Back from the system settings: the user's stored notifications state follows the device's. */
    fun onNotificationSettingsCouldHaveChanged() {
        addSubscription(UpdatePushNotificationSubscriptionIfCorrespondsInteractor(view.context()).execute(BaseSubscriber<Boolean>()))
    }

    /** The location dialog's button: the profile, where the candidate sets a location. */
    fun onAddLocationClicked() = view.showUserProfile()

    fun onVerifiedCompanyClick() = view.showVerifiedCompanyInformation()

    fun onMapClicked() = view.showFullScreenMap(latitude, longitude)

    fun onCarouselOfferClicked(offerId: String) = view.navigateToOfferDetail(offerId)

    /**
     * Both events are sent with the company id, which is null when none was set.
     */
    fun onMenuBulletsClicked() = EventsTracker.sendCompanyProfileUserActioned("menu", companyId)

    fun sendReportActionedEvent() = EventsTracker.sendCompanyProfileUserActioned("report", companyId)

    fun onReportProblemClicked() = view.showReportProblem()

    /** The report dialog's pick, sent as the report of this company. */
    fun sendReportSentEvent(option: Int, optionText: String?, description: String?) {
        EventsTracker.sendReportSentEvent(option, optionText, description, companyId)
        // The sent confirmation follows the event right away, without waiting for any answer.
        view.showReportSent()
    }

    companion object {
        /**
         * Stored under this key through storageManager and read by every company page.
         */
        private const val ALERTS_TOOLTIP_SHOWN = "companyAlertsTooltipShown"
    }
}

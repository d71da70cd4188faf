/*
 * Loads and manages the candidate's alerts for the alerts screen. start runs two requests side by
 * side: one asks whether system notifications are on, the other loads the search alerts. Company
 * alerts are fetched only after the search alerts arrive or fail, so both lists reach showAlerts
 * together. Deletion goes to the backend first, and the view removes rows only on success.
 */
package com.zenmetra.jobs.candidate.alerts

import android.content.Context
import android.widget.Toast
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.alerts.adapter.AlertsListItem
import com.zenmetra.jobs.candidate.interactor.HasUserSystemNotificationsEnabledInteractor
import com.zenmetra.jobs.candidate.interactor.alerts.GetSearchAlertsInteractor
import com.zenmetra.jobs.candidate.network.service.OfferWallService
import com.zenmetra.jobs.candidate.search.alert.SearchAlertService
import com.zenmetra.jobs.common.entities.BaseObjectIdNameEntity
import com.zenmetra.jobs.common.entities.SearchAlertEntity
import com.zenmetra.jobs.common.model.Address
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped

/**
 * My alerts: the saved searches and the followed companies, each under its header; deleting
 * selected ones on the backend; a tapped search alert becomes the wall's search.
 */
class CandidateAlertsPresenter(private val view: CandidateAlertsView, context: Context) : BasePresenter() {

    /**
     * Keyed by objectId. showAlerts fills it and onSearchAlertClicked reads it to turn a tapped
     * row back into search parameters.
     */
    private val searchAlerts = HashMap<String, SearchAlertEntity>()
    private val hasNotificationsEnabledInteractor = HasUserSystemNotificationsEnabledInteractor(context)

    override fun getView(): BaseView = view

    fun start() {
        addSubscription(hasNotificationsEnabledInteractor.execute(object : BaseSubscriber<Boolean?>() {
            override fun onNext(enabled: Boolean?) {
                // Only an explicit false shows the banner; null or true leaves it hidden.
                if (enabled == false) view.showNotificationsDisabledBanner()
            }
        }))
        view.showLoading()
        addSubscription(GetSearchAlertsInteractor().execute(object : BaseSubscriber<List<SearchAlertEntity>>() {
            override fun onNext(alerts: List<SearchAlertEntity>) = loadCompanyAlerts(alerts)

            // A failed search-alert load still goes on to the company alerts with an empty list,
            // so the screen shows whatever part did load.
            override fun onError(e: Throwable) = loadCompanyAlerts(emptyList())
        }))
    }

    private fun loadCompanyAlerts(alerts: List<SearchAlertEntity>) {
        SearchAlertService.getInstance().getCompanyAlerts(object : ServiceCallbackTyped<List<BaseObjectIdNameEntity>> {
            override fun onServiceResult(companyAlerts: List<BaseObjectIdNameEntity>) = showAlerts(alerts, companyAlerts)

            // Likewise, a failed company load still shows the search alerts on their own.
            override fun onServiceError(errorCode: Int, errorMessage: String?) = showAlerts(alerts, emptyList())
        })
    }

    private fun showAlerts(alerts: List<SearchAlertEntity>, companyAlerts: List<BaseObjectIdNameEntity>) {
        // The callbacks can arrive after the screen has gone, and this check keeps them from
        // touching it.
        if (!isSafeManipulateView()) return
        view.hideLoading()
        val items = ArrayList<AlertsListItem>()
        // A section gets a header only when it has rows. For example, 2 search alerts and 0
        // companies give 3 items (one header and two rows). Zero of each gives no items and the
        // empty view.
        if (alerts.isNotEmpty()) items.add(AlertsListItem(HEADER, headerText = R.string.search_alerts_page_title))
        alerts.forEach {
            searchAlerts[it.objectId] = it
            items.add(AlertsListItem(SEARCH_ALERT, it.objectId, text = it.searchString, subtext = it.locationString,
                    positionsList = it.positions, scheduleList = it.schedules, contractTypeList = it.contractTypes,
                    sectorsList = it.sectors, isExperienceNotRequired = it.experienceNotRequired))
        }
        if (companyAlerts.isNotEmpty()) items.add(AlertsListItem(HEADER, headerText = R.string.company_alerts_page_title))
        companyAlerts.forEach { items.add(AlertsListItem(COMPANY_ALERT, it.objectId, text = it.name)) }
        if (items.isEmpty()) view.showEmptyView() else view.showAlerts(items)
    }

    fun onDeleteClicked(selected: List<AlertsListItem>) {
        // Rows are split by type, so headers drop out, and mapNotNull drops any row without an id.
        val searchIds = selected.filter { it.type == SEARCH_ALERT }.mapNotNull { it.relatedAlertId }
        val companyIds = selected.filter { it.type == COMPANY_ALERT }.mapNotNull { it.relatedAlertId }
        view.showLoading()
        SearchAlertService.getInstance().deleteAlerts(searchIds, companyIds, object : ServiceCallbackTyped<Boolean> {
            override fun onServiceResult(response: Boolean) {
                if (!isSafeManipulateView()) return
                view.hideLoading()
                // The view gets the same id lists that were sent, so it removes exactly what the
                // backend was asked to delete.
                view.removeAlerts(searchIds, companyIds)
            }

            override fun onServiceError(errorCode: Int, errorMessage: String?) {
                if (!isSafeManipulateView()) return
                view.hideLoading()
                view.showOnScreenMessage(Toast.LENGTH_LONG, R.string.generic_error)
            }
        })
    }

    /** The wall searches as the alert did: its keyword, place and filters. */
    fun onSearchAlertClicked(item: AlertsListItem) {
        // An id not in searchAlerts, such as a company row's, leaves the wall untouched and the
        // screen open.
        val alert = searchAlerts[item.relatedAlertId] ?: return
        // The fields of the wall service's requestParams are set one by one. A filter the alert
        // lacks becomes null through ids.
        val params = OfferWallService.getInstance().requestParams
        params.searchString = alert.searchString
        params.searchAddress = Address(alert.latitude, alert.longitude, null, null, null, alert.locationString, alert.locationString)
        params.isExperienceNotRequired = alert.experienceNotRequired
        params.sectorsIds = ids(alert.sectors)
        params.positionIds = ids(alert.positions)
        params.scheduleValues = ids(alert.schedules)
        params.contractTypeIds = ids(alert.contractTypes)
        view.finishWithSearchAlert()
    }

    /**
     * Null gives null; otherwise the ids come back in the entities' order in a new ArrayList.
     */
    private fun ids(entities: List<BaseObjectIdNameEntity>?) = entities?.mapTo(ArrayList()) { it.objectId }

    companion object {
        /**
         * These are the values that AlertsListItem.type takes, and they are matched in
         * onDeleteClicked and showAlerts.
         */
        const val HEADER = 1
        const val SEARCH_ALERT = 2
        const val COMPANY_ALERT = 3
    }
}

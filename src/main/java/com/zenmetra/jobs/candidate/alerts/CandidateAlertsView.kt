/*
 * Lists the alerts presenter's calls on its screen: the notifications banner, the list or empty
 * state, removal of deleted alerts, and closing on a chosen search alert.
 */
package com.zenmetra.jobs.candidate.alerts

import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.alerts.adapter.AlertsListItem

interface CandidateAlertsView : BaseView {
    fun showNotificationsDisabledBanner()

    fun showAlerts(items: ArrayList<AlertsListItem>)

    fun showEmptyView()

    fun removeAlerts(searchAlertIds: List<String>, companyAlertIds: List<String>)

    fun finishWithSearchAlert()
}

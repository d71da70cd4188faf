package com.zenmetra.jobs.candidate.alerts.adapter

import com.zenmetra.jobs.common.entities.BaseObjectIdNameEntity

/**
 * A row of the alerts list: a section header (type 1, headerText), a search alert (type 2: its text,
 * place and filter tags) or a company alert (type 3: the company's name). relatedAlertId is the
 * alert's id.
 */
data class AlertsListItem(
        val type: Int,
        val relatedAlertId: String? = null,
        val headerText: Int = 0,
        val text: String? = null,
        val subtext: String? = null,
        val positionsList: List<BaseObjectIdNameEntity>? = null,
        val scheduleList: List<BaseObjectIdNameEntity>? = null,
        val contractTypeList: List<BaseObjectIdNameEntity>? = null,
        val sectorsList: List<BaseObjectIdNameEntity>? = null,
        val isExperienceNotRequired: Boolean = false
)

package com.zenmetra.jobs.company.profile.consumption.view

import java.io.Serializable

/** A row of the company's consumption detail: a header or a kind of consumption. */
interface ConsumptionDetailItem : Serializable

/** A header row, with its title. */
class CJConsumptionHeaderView(val title: Int) : ConsumptionDetailItem

/** What the company acquired ("pack", "subscription", ...), when, and how much of its limit it has consumed. */
class CJConsumptionTypeView : ConsumptionDetailItem {
    var consumptionType: String? = null
    var acquisitionTime: Long? = null
    /**
     * Both counts start at 0, so a row whose limit is never set reads as 0 of 0.
     */
    var consumed: Int = 0
    var limit: Int = 0
}

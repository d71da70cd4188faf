/*
 * Models the candidate wall filters as a sealed hierarchy, so a when over FilterType can be
 * exhaustive. Every subtype pairs a mutable active flag with its own selection. As data classes
 * with var properties, their equality and hash follow current values, so mutating one held in a
 * hash set changes its hash.
 */
package com.zenmetra.jobs.candidate.wall.filter.model

import com.zenmetra.jobs.common.contracttype.model.CJContractType
import com.zenmetra.jobs.common.model.OrderBy
import com.zenmetra.jobs.common.model.offer.CJOfferSchedule
import com.zenmetra.jobs.common.model.position.CJPosition
import com.zenmetra.jobs.common.model.sector.CJSector

/**
 * Filter types in candidate wall.
 */

sealed class FilterType(open var active: Boolean) {
    data class LocationFilter(override var active: Boolean, var distanceText: String?) :
        FilterType(active)

    data class SectorsFilter(override var active: Boolean, var sectors: List<CJSector>?) :
        FilterType(active)

    data class ScheduleFilter(override var active: Boolean, var schedules: List<CJOfferSchedule>?) :
        FilterType(active)

    data class ContractType(
        override var active: Boolean,
        var contractTypes: List<CJContractType>?
    ) :
        FilterType(active)

    data class PositionsFilter(override var active: Boolean, var positions: List<CJPosition>?) :
        FilterType(active)

    /**
     * orderBy is non-null, unlike the other payloads, so an ordering exists even while the filter
     * is inactive.
     */
    data class OrderFilter(override var active: Boolean, var orderBy: OrderBy) :
        FilterType(active)

    data class ExperienceFilter(override var active: Boolean) :
        FilterType(active)
}

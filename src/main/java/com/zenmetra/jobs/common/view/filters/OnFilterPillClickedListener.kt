package com.zenmetra.jobs.common.view.filters

import com.zenmetra.jobs.candidate.wall.filter.model.FilterType

/**
 * Told when a wall filter pill is tapped, with the filter that pill shows.
 */
interface OnFilterPillClickedListener {
    /**
     * Gets the filter shown by the tapped pill, not the pill's position.
     */
    fun filterPillClicked(filterType: FilterType)
}

/*
 * These are the calls the offer wall presenter makes on its screen. They cover the filters, which
 * are prepared once and then updated one by one, the offer rows, the keyword, the alert switch and
 * its messages, and navigation to the map, the option lists or the order choices. An option list
 * answers back with the request code it was opened with.
 */
package com.zenmetra.jobs.candidate.wall

import com.zenmetra.jobs.candidate.apply.ApplyProcessView
import com.zenmetra.jobs.candidate.apply.ApplyToFarAwayOfferDialogFragment
import com.zenmetra.jobs.candidate.wall.filter.model.FilterType
import com.zenmetra.jobs.common.model.KeyValuePair

interface CandidateOfferWallView : ApplyProcessView {
    fun prepareFilters(filterTypes: List<FilterType>)

    fun updateFilter(filterType: FilterType)

    /**
     * With firstPage true the rows are replaced; with false they are appended.
     */
    fun showOffers(items: List<WallItem>, firstPage: Boolean)

    fun showEmptyView()

    fun showSearchString(searchString: String)

    fun showCreateAlert(visible: Boolean)

    fun showAlertCreated()

    fun showAlertNotCreated()

    fun navigateToMap(latitude: Double, longitude: Double)

    fun navigateToOptions(requestCode: Int, title: Int, options: ArrayList<KeyValuePair>, selectedOptions: ArrayList<KeyValuePair>)

    fun showOrderByChoices(fields: List<String>)

    fun showApplyFarAwayOfferDialog(offerId: String, distanceInKm: Double, listener: ApplyToFarAwayOfferDialogFragment.ApplyToFarAwayOfferListener)
}

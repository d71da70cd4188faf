package com.zenmetra.jobs.candidate.wall.adapter

import android.location.Location
import android.view.View

import com.zenmetra.jobs.candidate.wall.CandidateOfferWallItemPresenter
import com.zenmetra.jobs.common.model.view.offer.IOfferWallView
import com.zenmetra.jobs.common.utils.LocationUtils

class CandidateOfferWallItemConfigurator {

    companion object {
        enum class OfferItemType { PROD_ITEM, AB_TEST_ITEM }

        private val candidateOfferWallItemPresenter = CandidateOfferWallItemPresenter()
        /**
         * Initialised once, when the companion object first loads, so later location updates never
         * reach the wall items.
         */
        private val location = getUserLocation()

        // Falls back to the installation's default location when no last location is known
        private fun getUserLocation(): Location {
            val lastLocation = LocationUtils.getInstance().lastLocation
            return lastLocation ?: LocationUtils.getInstance().defaultLocationFromInstallation
        }

        /**
         * Returns Any because the presenter may build either wall model; every item shares the
         * same presenter and cached location.
         */
        fun getOfferWallItemModel(view: View, offer: IOfferWallView): Any {
            return candidateOfferWallItemPresenter.getItem(
                    view = view,
                    offer = offer,
                    location = location)
        }
    }
}

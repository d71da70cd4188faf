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
        /** Read again for each item, so the distances follow the user's latest location. */
        private val location get() = getUserLocation()

        // Falls back to the installation's default location when no last location is known
        private fun getUserLocation(): Location {
            val lastLocation = LocationUtils.getInstance().lastLocation
            return lastLocation ?: LocationUtils.getInstance().defaultLocationFromInstallation
        }

        /**
         * Returns Any because the presenter may build either wall model; every item shares the
         * same presenter.
         */
        fun getOfferWallItemModel(view: View, offer: IOfferWallView): Any {
            return candidateOfferWallItemPresenter.getItem(
                    view = view,
                    offer = offer,
                    location = location)
        }
    }
}

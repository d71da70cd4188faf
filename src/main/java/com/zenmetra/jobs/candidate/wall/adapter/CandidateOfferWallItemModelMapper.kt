/*
 * Turns one IOfferWallView into a row model for the offer wall, either OfferWallModel or the
 * A/B-test OfferWallABTestModel. Callers supply the values that need formatting or context, such
 * as the posted date, labels and status, and the mapper copies the rest straight from the offer.
 * Both builders share getAppliedOfferModel, so the applied-offer data is built the same way for
 * either model.
 */
package com.zenmetra.jobs.candidate.wall.adapter

import com.zenmetra.jobs.candidate.wall.adapter.model.AppliedOfferModel
import com.zenmetra.jobs.candidate.wall.adapter.model.OfferInscription
import com.zenmetra.jobs.candidate.wall.adapter.model.OfferWallABTestModel
import com.zenmetra.jobs.candidate.wall.adapter.model.OfferWallModel
import com.zenmetra.jobs.common.model.view.offer.CustomStates
import com.zenmetra.jobs.common.model.view.offer.IOfferWallView
import com.zenmetra.jobs.common.model.view.offer.StatusView

class CandidateOfferWallItemModelMapper {

    companion object {
        /**
         * Builds the standard model. The location text comes from the offer's own
         * getLocationString, and an inscription model is attached.
         */
        fun getModel(offer: IOfferWallView, postedDate: String, labels: ArrayList<HashMap<String, Any>>, customState: StatusView): OfferWallModel {

            val title = offer.title
            val location = offer.getLocationString()
            val isCompanyVerified = offer.isCompanyVerified
            val companyName = offer.companyName
            val description = offer.description
            val companyPictureUrl = offer.offerPictureUrl
            val offerType = offer.offerType
            val externalLink = offer.externalLink
            val offerId = offer.offerId
            val appliedOfferModel = getAppliedOfferModel(offer)
            val inscriptionModel = getInscriptionModel(offer)

            // Arguments are positional, so their order must match OfferWallModel's constructor;
            // swapping two String values such as title and description would still compile.
            return OfferWallModel(title, location, isCompanyVerified, companyName,
                    description, postedDate, companyPictureUrl, labels, offerType, externalLink, customState, offerId, appliedOfferModel, inscriptionModel)

        }

        /**
         * Takes the location as a ready, nullable string and a single nullable salary label map
         * instead of a labels list, and builds no inscription model.
         */
        fun getABTestModel(offer: IOfferWallView, location: String?, postedDate: String, salaryLabel: HashMap<String, Any>?, customState: CustomStates): OfferWallABTestModel {
            val title = offer.title
            val isCompanyVerified = offer.isCompanyVerified
            val companyName = offer.companyName
            val description = offer.description
            val companyPictureUrl = offer.companyPictureUrl
            val offerType = offer.offerType
            val externalLink = offer.externalLink
            val offerId = offer.offerId
            val appliedOfferModel = getAppliedOfferModel(offer)

            return OfferWallABTestModel(title, location, isCompanyVerified, companyName,
                    description, postedDate, companyPictureUrl, salaryLabel, offerType, externalLink, customState, offerId, appliedOfferModel)
        }

        private fun getInscriptionModel(offer: IOfferWallView): OfferInscription {
            return OfferInscription(offer.inscriptionId, offer.companyId, offer.inscriptionStatus)
        }

        // Formats the distance and normalises the decimal separator to a dot
        fun getLocationString(formatType: String, distanceInKm: Float): String {
             // String.format uses the default locale, so "%.1f" with 2.5f gives "2,5" where the
             // comma is the decimal mark; either way "2.5" is returned.
             return String.format(formatType, distanceInKm).replace(',', '.')
        }

        /**
         * Latitude and longitude are passed through as read from the offer and may be null.
         */
        private fun getAppliedOfferModel(offer: IOfferWallView): AppliedOfferModel {
            val offerId = offer.offerId
            val externalLink = offer.externalLink
            val latitude = offer.offerLatitude
            val longitude = offer.offerLongitude
            val title = offer.title
            return AppliedOfferModel(offerId, latitude, longitude, externalLink, title)
        }
    }
}

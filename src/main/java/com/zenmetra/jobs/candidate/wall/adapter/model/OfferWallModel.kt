/*
 * Holds one offer's data as a mutable value object, whose equality, hashing and copy are generated
 * from all fourteen constructor properties.
 */
package com.zenmetra.jobs.candidate.wall.adapter.model

import com.zenmetra.jobs.common.model.view.offer.StatusView

/**
 * Every property is a var, so equality and hash results change whenever any field is reassigned.
 */
data class OfferWallModel(
    var title: String,
    var location: String?,
    var isVerified: Boolean,
    var companyName: String?,
    var description: String,
    var postedDate: String,
    var offerPictureUrl: String?,
    var labels: ArrayList<HashMap<String, Any>>,
    var offerType: String?,
    var externalLink: String?,
    var status: StatusView,
    var offerId: String,
    var appliedOfferModel: AppliedOfferModel,
    var inscription: OfferInscription?
)

/*
 * Carries an offer's id and title, empty by default, plus nullable company name and picture URL.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.model

import java.io.Serializable

data class OfferDataInterstitial(
    var offerId: String = "",
    var offerTitle: String = "",
    var companyPictureUrl: String?,
    var companyName: String?,
) : Serializable

/*
 * Holds an offer's id, title, optional coordinates and external link for both wall row models.
 */
package com.zenmetra.jobs.candidate.wall.adapter.model

data class AppliedOfferModel(var offerId: String,
                             var latitude: Double?,
                             var longitude: Double?,
                             var externalLink: String?,
                             var title: String)

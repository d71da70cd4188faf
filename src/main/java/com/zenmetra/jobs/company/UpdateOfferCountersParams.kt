/*
 * Bundles the preselected candidate ids with the offer id in one value.
 */
package com.zenmetra.jobs.company

data class UpdateOfferCountersParams(val candidatesPreselectedIds: List<String>, val offerId: String)

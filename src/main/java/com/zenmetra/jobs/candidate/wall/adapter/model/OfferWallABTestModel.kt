/*
 * Mutable row data for the A/B-test wall layout. It carries one optional salary label instead of a
 * labels list, a CustomStates status, and no inscription.
 */
package com.zenmetra.jobs.candidate.wall.adapter.model

import com.zenmetra.jobs.common.model.view.offer.CustomStates

data class OfferWallABTestModel(var title: String, var location: String?, var isVerified: Boolean, var companyName: String?,
                              var description: String, var postedDate: String, var companyIconUrl: String?,
                              var salaryLabel: HashMap<String, Any>?, var offerType: String?, var externalLink: String?, var status: CustomStates,
                              var offerId: String, var appliedOfferModel: AppliedOfferModel)

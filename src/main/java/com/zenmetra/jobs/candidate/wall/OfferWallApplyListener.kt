package com.zenmetra.jobs.candidate.wall

import com.zenmetra.jobs.candidate.wall.adapter.model.AppliedOfferModel

/**
 * Told when the candidate applies to a wall offer: in the app, or on an external offer's link.
 */
interface OfferWallApplyListener {
    fun onOfferApplyClicked(appliedOfferModel: AppliedOfferModel)
    /**
     * An external offer has a link; the fragment sends an empty one when null.
     */
    fun onExternalOfferApplyClicked(appliedOfferModel: AppliedOfferModel)
}

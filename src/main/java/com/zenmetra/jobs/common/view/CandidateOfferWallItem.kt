package com.zenmetra.jobs.common.view

import com.zenmetra.jobs.candidate.wall.OfferWallActionListener
import com.zenmetra.jobs.candidate.wall.OfferWallApplyListener

/**
 * A card of the candidate's offer wall: it shows an offer's model (with the id of the offer being
 * applied to, if any) and reports taps to the listeners.
 */
interface CandidateOfferWallItem {
    /**
     * T is unconstrained, so each card must accept whatever model type its caller passes;
     * applyingOfferId may be null.
     */
    fun <T> updateViewOffer(offerView: T, applyingOfferId: String?)
    fun setActionListener(actionListener: OfferWallActionListener)
    fun setApplyListener(applyListener: OfferWallApplyListener)
}

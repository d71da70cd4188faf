package com.zenmetra.jobs.common.model.view.offer

import android.content.Context
import com.zenmetra.jobs.R

/**
 * Where an offer stands for the candidate, read from the offer and its inscription, with the texts
 * of its status overlay. An open offer has no overlay, so no texts.
 */
class StatusView(offer: IOfferWallView, context: Context) {

    /**
     * Decided once, at construction. A pending inscription that expires afterwards still shows as
     * pending until a new StatusView is made.
     */
    val customState: CustomStates = getCustomState(offer)

    /**
     * Texts always come in the order title, description, action. A state with fewer texts leaves
     * the later values null, and OFFER_OPENED leaves all three null.
     */
    private val texts: List<String> = when (customState) {
        CustomStates.OFFER_OPENED -> emptyList()
        CustomStates.OFFER_CLOSED -> listOf(R.string.status_offer_closed_title, R.string.status_offer_closed_description)
        CustomStates.INSCRIPTION_EXPIRED -> listOf(R.string.status_inscription_expired_title,
                R.string.status_inscription_expired_description, R.string.status_inscription_expired_action)
        CustomStates.PENDING -> listOf(R.string.status_pending_title, R.string.status_pending_help)
        CustomStates.PRESELECTED -> listOf(R.string.status_preselected_title,
                R.string.status_preselected_description, R.string.status_preselected_action)
        CustomStates.TURNED_DOWN -> listOf(R.string.status_turned_down_title, R.string.status_turned_down_description)
    }.map { context.getString(it) }

    val title: String? = texts.getOrNull(0)

    /** For PENDING, the help message shown from the overlay's help icon. */
    val description: String? = texts.getOrNull(1)

    /** Only the states the candidate can act on have one: chat when preselected, apply again when expired. */
    val actionText: String? = texts.getOrNull(2)

    /**
     * As on the candidate's expiration timer, a preselection shows even on a closed offer, and a
     * closed offer hides every other inscription state. A pending inscription past its expiry is
     * expired: the candidate may apply again.
     */
    private fun getCustomState(offer: IOfferWallView): CustomStates {
        val inscriptionStatus = offer.inscriptionStatus
        // Order matters: acceptance is checked before closure, and closure before refusal and
        // pending. A pending inscription with no expiry is treated as Long.MAX_VALUE, so it never
        // expires.
        return when {
            inscriptionStatus == "accepted" -> CustomStates.PRESELECTED
            offer.isOfferClosed -> CustomStates.OFFER_CLOSED
            inscriptionStatus == "refused" -> CustomStates.TURNED_DOWN
            // Any other status, including null, counts as not applied.
            inscriptionStatus != "pending" -> CustomStates.OFFER_OPENED
            (offer.inscriptionExpiresAt ?: Long.MAX_VALUE) < System.currentTimeMillis() -> CustomStates.INSCRIPTION_EXPIRED
            else -> CustomStates.PENDING
        }
    }
}

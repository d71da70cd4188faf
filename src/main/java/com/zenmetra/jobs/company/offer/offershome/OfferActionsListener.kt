package com.zenmetra.jobs.company.offer.offershome

/**
 * What an offer card's menu asks of the offers home, with the offer's id.
 */
interface OfferActionsListener {
    fun redirectToEditOffer(offerId: String)
    /**
     * Only asks for confirmation. The offer closes after the user confirms.
     */
    fun showCloseOfferConfirmationDialog(offerId: String)
    fun redirectToDuplicateOffer(offerId: String)
    /**
     * Renews at once, with no confirmation.
     */
    fun renewOffer(offerId: String)
}

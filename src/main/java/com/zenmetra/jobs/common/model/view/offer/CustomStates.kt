package com.zenmetra.jobs.common.model.view.offer

/**
 * Where an offer stands for the candidate: open or closed, or the state of the candidate's
 * application to it.
 */
enum class CustomStates {
    /**
     * StatusView picks one: OFFER_OPENED and OFFER_CLOSED come from the offer, the rest from the
     * inscription.
     */
    OFFER_OPENED,
    OFFER_CLOSED,
    INSCRIPTION_EXPIRED,
    PENDING,
    PRESELECTED,
    TURNED_DOWN
}

package com.zenmetra.jobs.common.model.view.offer;

/**
 * An offer as the candidate's wall and offer detail show it, with the candidate's inscription to it.
 */
public interface IOfferWallView {

    /** "pending", "accepted" (preselected) or "refused"; null while the candidate has not applied. */
    String getInscriptionStatus();

    /** When a pending inscription expires unanswered, in milliseconds; null without an inscription. */
    Long getInscriptionExpiresAt();

    boolean isOfferClosed();
}

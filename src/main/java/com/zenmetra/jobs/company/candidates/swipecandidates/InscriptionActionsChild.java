package com.zenmetra.jobs.company.candidates.swipecandidates;

/**
 * A candidate's page: the host's buttons act on the candidate it shows.
 */
public interface InscriptionActionsChild {
    void clickPass();

    void clickSelect();

    /**
     * Acts on a recommended candidate, not on an inscription.
     */
    void clickDiscardRecommended();

    void clickChatButton();
}

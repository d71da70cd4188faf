package com.zenmetra.jobs.company.candidates.swipecandidates;

/**
 * The screen that hosts a candidate's page: the page tells it what became of the candidate, and asks for its buttons.
 */
public interface InscriptionActionsParent {
    void onMenuChatClicked();

    void setCandidatePreselected();

    void setCandidateRefused();

    /**
     * Used for recommended candidates. The swipe presenter closes the screen once none remain.
     */
    void setRecommendedCandidateRefused();

    void hideInscriptionButtons();

    void hideAllInscriptionButtons();

    void showAllInscriptionButtons();
}

/*
 * The actions one applicant's page hands to its presenter: chat, preselect or discard with
 * confirmation, status toggle, problem report, applied offers, refresh and teardown.
 */
package com.zenmetra.jobs.candidate.profile.candidate.offer;

/**
 * One applicant's page: what the company does on it.
 */
public interface ProfileCandidateOfferPresenter {
    void onChatClicked(boolean isAdminChat);

    void onUpdateView();

    void onConfirmToggleUserStatus();

    void updatePreselectionButton();

    void onPreselectCandidateClicked();

    void onDiscardCandidateClicked();

    void onConfirmDiscardCandidateClicked();

    void onReportProblemClicked();

    void onOffersAppliedClicked();

    void onDestroy();
}

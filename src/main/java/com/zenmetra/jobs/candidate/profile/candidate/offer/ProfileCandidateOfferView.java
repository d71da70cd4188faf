/*
 * The calls the applicant page's presenter makes on its screen, on top of the shared candidate
 * profile view. They cover the header and offer details, the preselection button and its timer,
 * and the activity history. They also cover the status toggle with its confirmation and feedback,
 * the discard confirmation, the loading state, and navigation to chat, sign-up, the
 * auto-preselection confirmation and the candidate's other inscriptions.
 */
package com.zenmetra.jobs.candidate.profile.candidate.offer;

import com.parse.ParseObject;
import com.parse.ParseUser;
import com.zenmetra.jobs.candidate.profile.candidate.AbstractProfileCandidatePresenter;
import com.zenmetra.jobs.candidate.profile.candidate.CandidateHeaderProfileData;

import java.util.ArrayList;

/**
 * One applicant's page as its presenter drives it.
 */
public interface ProfileCandidateOfferView extends AbstractProfileCandidatePresenter.ProfileView {
    void setCandidateProfileCustomHeader(CandidateHeaderProfileData headerData);

    void adaptViewToAdminUser(boolean candidateEnabled);

    void showToastView(int duration, String message);

    void setOfferPic(String url);

    void setOfferTitle(String title);

    void setOfferDescription(String description);

    void setSelectionButton(boolean enabled);

    /** The inscription's history (newest first), the inscription's own entry and the offer. */
    void setActivities(ArrayList<ParseObject> activities, ParseObject inscriptionActivity, ParseObject offer);

    void onSelectionExpired(String message);

    /**
     * Receives text ready to show, so the view does no time formatting of its own.
     */
    void updateSelectionButtonTimer(String text);

    void setUpInscriptionsLink(String candidateFirstName);

    /** Back to the chat that is open with the candidate. */
    void navigateToChatActivity();

    /**
     * Unlike the overload without arguments, this one is given the candidate, offer and
     * inscription id, plus whether the chat is the admin one.
     */
    void navigateToChatActivity(ParseObject candidate, ParseObject offer, String inscriptionId, boolean isAdminChat);

    void launchConfirmationAutopreselectionActivity(ParseUser candidate, ParseObject offer, String inscriptionId);

    void navigateToSignUpActivity();

    void navigateToSignUpCompanyActivity();

    void showLoadingView();

    void hideLoadingView();

    void showToggleUserStatusFeedback(String title, String message);

    /** The inscription is now in that state ("accepted", "refused"). */
    void updateSelectButton(String state);

    void hidePass();

    void notifyInscriptionHasChanged();

    void launchSubscriptionsDialogPreselectedLimits();

    void showConfirmRefuseCandidate(String message);

    void showConfirmationToToggleUserStatus(String title, String message);

    void navigateToOtherUserInscriptionsActivity(String candidateId, String title);
}

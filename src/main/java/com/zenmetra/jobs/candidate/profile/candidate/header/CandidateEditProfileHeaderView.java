/*
 * These are the calls CandidateEditProfileHeaderPresenter makes on the header edit screen. The
 * setUp methods receive values that may be null. The two message methods take string resource ids.
 * onSavedSuccess and finishViewWithError are how the presenter reports the end of saving and of
 * opening.
 */
package com.zenmetra.jobs.candidate.profile.candidate.header;

import com.zenmetra.jobs.base.BaseView;

/**
 * The candidate's header edit screen, as its presenter drives it.
 */
public interface CandidateEditProfileHeaderView extends BaseView {

    void setUpUserPicture(String url);

    void setUpUserName(String name, String lastName);

    void setUpUserEmail(String email);

    void setUpUserBio(String bioText);

    void setUpUserBirthday(String dateString);

    void setUpUserLocationText(String location);

    void setUpUserPhoneNumber(String phoneNumber);

    void showEmailNotVerifiedMessage();

    void hideEmailNotVerifiedMessage();

    void showDatePickerDialog();

    /**
     * Called with the place chosen last or the user's stored place; navigateToDefaultMap is used
     * when neither exists.
     */
    void navigateToMap(double latitude, double longitude);

    void navigateToDefaultMap();

    void navigateToEditEmail(String userEmail);

    void showOnScreenMessage(int msgId);

    void showOnScreenErrorMessage(int msgId);

    void onSavedSuccess();

    void finishViewWithError();
}

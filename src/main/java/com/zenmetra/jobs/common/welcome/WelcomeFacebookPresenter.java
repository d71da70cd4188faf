/*
 * Reacts to the welcome screen's buttons, from Facebook sign-in to either sign-up, and is released
 * on destroy.
 */
package com.zenmetra.jobs.common.welcome;

public interface WelcomeFacebookPresenter {
    void onCloseclicked();

    void onChangeUserTypeClicked();

    void onFacebookLoginClicked();

    void onLoginClicked();

    void onSignUpCandidateClicked();

    void onSignUpCompanyClicked();

    void onDestroy();
}

/*
 * The welcome screen as its presenter drives it: the moves to login, sign-up, type selection or
 * the main screens, plus showing a Facebook sign-in error or a toast.
 */
package com.zenmetra.jobs.common.welcome;

import com.zenmetra.jobs.base.BaseView;

public interface WelcomeFacebookView extends BaseView {
    void navigateToMainActivity();

    void navigateToUserTypeSelection();

    void navigateToServerErrorScreen();

    void onFacebookLoginError(int errorCode, String errorMessage);

    void navigateToCompanySignupEndActivity();

    void navigateToExperienceActivity();

    void navigateToLogin();

    void navigateToCandidateSignUp();

    void navigateToCompanySignUp();

    void showToastView(int length, String message);
}

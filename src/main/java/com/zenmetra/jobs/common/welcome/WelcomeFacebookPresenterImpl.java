/*
 * Drives navigation and Facebook login for the welcome screen through a WelcomeFacebookView. Most
 * click handlers forward straight to a navigation method on the view. Facebook login goes through
 * an interactor created in the constructor, and its callback turns an error code, a logged-in user
 * or a newly signed-up user into the next screen. The view reference is the only mutable state:
 * onDestroy clears it, and each login callback checks it first, so a result arriving after
 * teardown is dropped.
 */
package com.zenmetra.jobs.common.welcome;

import androidx.annotation.NonNull;

import com.zenmetra.jobs.common.abtest.CJABTest;
import com.zenmetra.jobs.common.error.ErrorService;
import com.zenmetra.jobs.common.utils.UserUtils;
import com.parse.ParseUser;

public class WelcomeFacebookPresenterImpl implements WelcomeFacebookPresenter {

    private final WelcomeFacebookInteractor welcomeFacebookInteractor;
    private WelcomeFacebookView welcomeFacebookView;

    public WelcomeFacebookPresenterImpl(WelcomeFacebookView welcomeFacebookView) {
        this.welcomeFacebookView = welcomeFacebookView;
        // Each presenter builds its own interactor; this constructor offers no way to supply a
        // different one.
        this.welcomeFacebookInteractor = new WelcomeFacebookInteractorImpl();
    }

    /**
     * Navigates to Main activity when user closes login
     */
    @Override
    public void onCloseclicked() {
        welcomeFacebookView.navigateToMainActivity();
    }

    @Override
    public void onChangeUserTypeClicked() {
        welcomeFacebookView.navigateToUserTypeSelection();
    }

    /**
     * Uses {@link WelcomeFacebookInteractor} to do Facebook login.
     * Based on login result navigates to particular activity, or shows
     * proper message referencing error.
     */
    @Override
    public void onFacebookLoginClicked() {

        welcomeFacebookInteractor.doFacebookLogin(welcomeFacebookView.context(), new IFacebookLoginCallback() {

            @Override
            public void onLoginError(int errorCode, String errorMessage) {
                // The callback can fire after onDestroy has cleared the view, in which case the
                // result is ignored.
                if (welcomeFacebookView != null) {

                    switch (errorCode) {

                        // Server-side error codes that lead to the server error screen
                        case -1:
                        case 0:
                        case 100:
                        case 141:

                            // The break sits inside the if, so once the server error screen has
                            // been shown these four codes fall through to default. Example: code
                            // 141 with the screen already shown goes to onFacebookLoginError, as
                            // does any code outside the four listed.
                            if (!ErrorService.getInstance().isServerErrorAlreadyShown()) {
                                welcomeFacebookView.navigateToServerErrorScreen();
                                break;
                            }

                        default:
                            welcomeFacebookView.onFacebookLoginError(errorCode, errorMessage);
                    }
                }
            }

            @Override
            public void onLoginSuccess(@NonNull ParseUser user) {
                if (welcomeFacebookView != null) {
                    UserUtils.UserType userType = UserUtils.getInstance().getCurrentUserType(welcomeFacebookView.context());
                    // Only company users are checked for a complete profile. A company user
                    // lacking either companyName or locationString, for example one with a name
                    // but no location, goes on to finish signup; every other user goes to the main
                    // screen.
                    if (userType == UserUtils.UserType.COMPANY
                            && (!user.containsKey("companyName") || !user.containsKey("locationString"))) {
                        welcomeFacebookView.navigateToCompanySignupEndActivity();
                    } else {
                        welcomeFacebookView.navigateToMainActivity();
                    }
                }
            }

            @Override
            public void onSignupSuccess(@NonNull ParseUser user) {
                if (welcomeFacebookView != null) {
                    // A new signup is routed by the experience-model A/B test: users in the test
                    // see the experience screen, all others the main screen.
                    if (CJABTest.shouldApplyABTest(CJABTest.TestType.EXPERIENCE_MODEL, welcomeFacebookView.context())) {
                        welcomeFacebookView.navigateToExperienceActivity();
                    } else {
                        welcomeFacebookView.navigateToMainActivity();
                    }
                }
            }
        });
    }

    /**
     * Navigates to the login screen.
     */
    @Override
    public void onLoginClicked() {
        welcomeFacebookView.navigateToLogin();
    }

    /**
     * Navigates to the candidate sign up screen.
     */
    @Override
    public void onSignUpCandidateClicked() {
        welcomeFacebookView.navigateToCandidateSignUp();
    }

    /**
     * Navigates to the company sign up screen.
     */
    @Override
    public void onSignUpCompanyClicked() {
        welcomeFacebookView.navigateToCompanySignUp();
    }

    /**
     * Releases the view reference.
     */
    @Override
    public void onDestroy() {
        if (welcomeFacebookView != null) {
            welcomeFacebookView = null;
        }
    }
}

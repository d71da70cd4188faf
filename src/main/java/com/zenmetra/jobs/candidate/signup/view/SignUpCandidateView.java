/*
 * The sign-up screen as its presenter drives it: field errors and focus, network failures,
 * location choice and map, legal texts for a country code, analytics events and onboarding.
 */
package com.zenmetra.jobs.candidate.signup.view;

import com.parse.ParseUser;
import com.zenmetra.jobs.base.BaseView;

public interface SignUpCandidateView extends BaseView {
    void clearErrorMessageFromTil();

    void removeFocusView();

    void showErrorMessageForMandatoryFields();

    void showErrorInvalidPassword();

    void showNetworkErrorDialog(int message);

    void startMainActivityWithError();

    void navigateToOnboarding();

    void showLocationPermissionOptions();

    void redirectToDefaultMap(boolean isBack);

    void redirectToMap(double latitude, double longitude, boolean isBack);

    void sendAnalyticsSignUpEventWithUser(ParseUser user);

    void sendSignUpPiperEvent(String content);

    void setUpLegalAdvice(String countryCode);
}

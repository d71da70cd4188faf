package com.zenmetra.jobs.candidate.companies.profile;

import com.zenmetra.jobs.base.BaseView;
import com.zenmetra.jobs.common.model.offer.CJOffer;

import java.util.List;

/**
 * A company's page as its presenter drives it.
 */
public interface CompanyProfilePublicView extends BaseView {

    void setCompanyName(String name);

    void setCompanyVerified(boolean value);

    void setCompanyDescription(String description);

    /** The time (ms) the company joined. */
    void setCompanyMemberSince(long displayedDateTime);

    void setPicture(String pictureURL);

    void setLocationString(String location);

    void showVerifiedCompanyInformation();

    void showCompanyOffersCarousel(List<CJOffer> offers);

    /**
     * The opposite of showCompanyOffersCarousel, for when there are no offers to show.
     */
    void hideCompanyOffersCarousel();

    void navigateToOfferDetail(String selectedOfferId);

    void showResponseRateData(String responseTimeValue);

    void showReportProblem();

    void showReportSent();

    /** The bell on (the candidate follows the company) or off. */
    void setAlertIconEnabled(boolean enabled);

    /**
     * Removes the bell altogether, unlike setAlertIconEnabled(false), which shows it off.
     */
    void hideAlertsIcon();

    void showAlertCreatedMessage();

    void showAlertsTooltip();

    /** Says that notifications are off, offering their settings; the alert is created all the same. */
    void showDialogEnablePushNotifications();

    /** Says that the candidate needs a location for alerts, offering the profile. */
    void showDialogSetLocation();

    void showUserProfile();

    void openAppDetailsSettingsScreen();

    /**
     * The coordinates are boxed, so either may be null; unboxing a null throws.
     */
    void showFullScreenMap(Double latitude, Double longitude);
}

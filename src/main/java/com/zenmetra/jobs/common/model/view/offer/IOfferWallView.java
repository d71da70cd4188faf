package com.zenmetra.jobs.common.model.view.offer;

/**
 * An offer as the candidate's wall and offer detail show it, with the candidate's inscription to it.
 */
public interface IOfferWallView {

    String getOfferId();

    String getTitle();

    String getDescription();

    String getLocationString();

    double getOfferLatitude();

    double getOfferLongitude();

    /** When it was published, in milliseconds. */
    long getOfferPostedAt();

    String getSalaryRangeId();

    String getSalaryRangeDisplayText();

    String getSalaryType();

    double getSalaryValue();

    String getCurrencySymbol();

    Integer getExperienceMonths();

    Integer getHiringSchedule();

    boolean isImmediateIncorporation();

    String getCompanyId();

    String getCompanyName();

    boolean isCompanyVerified();

    String getCompanyPictureUrl();

    String getOfferPictureUrl();

    String getOfferType();

    String getExternalLink();

    /**
     * Null while the candidate has not applied, together with the status and both inscription
     * times.
     */
    String getInscriptionId();

    /** "pending", "accepted" (preselected) or "refused"; null while the candidate has not applied. */
    String getInscriptionStatus();

    /** When a pending inscription expires unanswered, in milliseconds; null without an inscription. */
    Long getInscriptionExpiresAt();

    /**
     * Null without an inscription.
     */
    Long getInscriptionCreatedAt();

    /**
     * On the wall, a closed offer hides pending and refused inscriptions but not a preselection.
     */
    boolean isOfferClosed();
}

/*
 * Wraps one CJOfferViewRealm row and shows it to the wall through IOfferWallView: create copies a
 * CJOffer into a fresh row, every getter reads straight from that row, and the few setters write
 * straight to it. The same row is what the ICJRealmWrapper methods give local storage, with
 * CJOfferViewRealm as its class and CJRealmFile.VIEW as its file. An instance made with new has no
 * row until setObject gives it one.
 */
package com.zenmetra.jobs.common.model.view.offer;

import com.zenmetra.jobs.candidate.wall.WallItem;
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer;
import com.zenmetra.jobs.common.localstorage.LocalStorageError;
import com.zenmetra.jobs.common.model.CJBaseObject;
import com.zenmetra.jobs.common.model.CJLocationGp;
import com.zenmetra.jobs.common.model.CJRealmFile;
import com.zenmetra.jobs.common.model.ICJRealmWrapper;
import com.zenmetra.jobs.common.model.Provider;
import com.zenmetra.jobs.common.model.offer.CJOffer;

/**
 * An offer as the candidate's wall shows it, kept in local storage by offerId.
 */
public class CJOfferView extends CJBaseObject implements ICJRealmWrapper<CJOfferViewRealm>, IOfferWallView, WallItem {
    /**
     * Null until create or setObject sets it; every getter dereferences it.
     */
    private CJOfferViewRealm row;

    /**
     * Copies the offer's values once, so later changes to the offer do not reach the view. The
     * salary range's display text is not among them and is set separately with
     * setSalaryRangeDisplayText.
     */
    public static CJOfferView create(CJOffer offer) {
        CJOfferViewRealm row = new CJOfferViewRealm();
        row.setOfferId(offer.getOfferId());
        row.setTitle(offer.getTitle());
        row.setDescription(offer.getDescription());
        row.setLocationString(offer.getLocationString());
        CJLocationGp location = offer.getLocationGp();
        // Without a location the row keeps latitude and longitude at 0.0.
        if (location != null) {
            row.setLatitude(location.getLatitude());
            row.setLongitude(location.getLongitude());
        }
        // A missing creation time is stored as 0, since postedAt is a non-null long.
        row.setPostedAt(offer.getCreatedAt() != null ? offer.getCreatedAt() : 0);
        row.setSalaryRangeId(offer.getSalaryRangeId());
        row.setSalaryType(offer.getSalaryType());
        row.setSalaryValue(offer.getSalaryValue());
        row.setCurrencySymbol(offer.getCurrencySymbol());
        row.setExperienceMonths(offer.getExperienceMonths());
        row.setHiringSchedule(offer.getHiringSchedule());
        row.setImmediateIncorporation(offer.getImmediateIncorporation());
        row.setCompanyId(offer.getCompanyId());
        row.setCompanyName(offer.getCompanyName());
        row.setCompanyVerified(offer.getCompanyVerified());
        row.setCompanyPictureUrl(offer.getCompanyPictureUrl());
        row.setOfferPictureUrl(offer.getPicture());
        row.setOfferType(offer.getOfferType());
        row.setExternalLink(offer.getExternalLink());
        row.setClosed(offer.getClosed());
        row.setInscriptionId(offer.getInscriptionId());
        row.setInscriptionStatus(offer.getInscriptionStatus());
        row.setInscriptionExpiresAt(offer.getInscriptionExpiresAt());
        row.setInscriptionCreatedAt(offer.getInscriptionCreatedAt());
        CJOfferView offerView = new CJOfferView();
        offerView.row = row;
        offerView.setProvider(Provider.REALM);
        return offerView;
    }

    /**
     * Hands this wrapper, whose row was filled by create or setObject, to CJLocalStorageLayer's
     * shared instance together with error.
     */
    public void saveToLocal(LocalStorageError error) {
        CJLocalStorageLayer.getInstance().saveObject(this, error);
    }

    /**
     * The only setter for the display text, which create leaves null.
     */
    public void setSalaryRangeDisplayText(String salaryRangeDisplayText) {
        row.setSalaryRangeDisplayText(salaryRangeDisplayText);
    }

    @Override
    public String getOfferId() {
        return row.getOfferId();
    }

    @Override
    public String getTitle() {
        return row.getTitle();
    }

    @Override
    public String getDescription() {
        return row.getDescription();
    }

    @Override
    public String getLocationString() {
        return row.getLocationString();
    }

    @Override
    public double getOfferLatitude() {
        return row.getLatitude();
    }

    @Override
    public double getOfferLongitude() {
        return row.getLongitude();
    }

    @Override
    public long getOfferPostedAt() {
        return row.getPostedAt();
    }

    @Override
    public String getSalaryRangeId() {
        return row.getSalaryRangeId();
    }

    @Override
    public String getSalaryRangeDisplayText() {
        return row.getSalaryRangeDisplayText();
    }

    @Override
    public String getSalaryType() {
        return row.getSalaryType();
    }

    @Override
    public double getSalaryValue() {
        return row.getSalaryValue();
    }

    @Override
    public String getCurrencySymbol() {
        return row.getCurrencySymbol();
    }

    /**
     * Null when the stored row has none, so callers unboxing it to int must check first.
     */
    @Override
    public Integer getExperienceMonths() {
        return row.getExperienceMonths();
    }

    @Override
    public Integer getHiringSchedule() {
        return row.getHiringSchedule();
    }

    @Override
    public boolean isImmediateIncorporation() {
        return row.getImmediateIncorporation();
    }

    @Override
    public String getCompanyId() {
        return row.getCompanyId();
    }

    @Override
    public String getCompanyName() {
        return row.getCompanyName();
    }

    @Override
    public boolean isCompanyVerified() {
        return row.getCompanyVerified();
    }

    @Override
    public String getCompanyPictureUrl() {
        return row.getCompanyPictureUrl();
    }

    @Override
    public String getOfferPictureUrl() {
        return row.getOfferPictureUrl();
    }

    @Override
    public String getOfferType() {
        return row.getOfferType();
    }

    @Override
    public String getExternalLink() {
        return row.getExternalLink();
    }

    @Override
    public String getInscriptionId() {
        return row.getInscriptionId();
    }

    @Override
    public String getInscriptionStatus() {
        return row.getInscriptionStatus();
    }

    /**
     * StatusView reads null here as never expiring, by comparing Long.MAX_VALUE against the
     * current time.
     */
    @Override
    public Long getInscriptionExpiresAt() {
        return row.getInscriptionExpiresAt();
    }

    @Override
    public Long getInscriptionCreatedAt() {
        return row.getInscriptionCreatedAt();
    }

    /**
     * The four inscription setters write only to row, so the getters return the new values at
     * once, and saveToLocal hands over the row with them.
     */
    public void setInscriptionId(String inscriptionId) {
        row.setInscriptionId(inscriptionId);
    }

    public void setInscriptionStatus(String inscriptionStatus) {
        row.setInscriptionStatus(inscriptionStatus);
    }

    public void setInscriptionExpiresAt(Long inscriptionExpiresAt) {
        row.setInscriptionExpiresAt(inscriptionExpiresAt);
    }

    public void setInscriptionCreatedAt(Long inscriptionCreatedAt) {
        row.setInscriptionCreatedAt(inscriptionCreatedAt);
    }

    /**
     * StatusView checks this after an accepted inscription but before refused or pending ones, so
     * a closed offer hides those states.
     */
    @Override
    public boolean isOfferClosed() {
        return row.getClosed();
    }

    /**
     * Names the local storage file that this kind of row belongs in.
     */
    @Override
    public CJRealmFile getRealmFile() {
        return CJRealmFile.VIEW;
    }

    @Override
    public Class<?> getObjectClassName() {
        return CJOfferViewRealm.class;
    }

    /**
     * Returns the row itself, not a copy, so changes made through it show in the getters.
     */
    @Override
    public CJOfferViewRealm getObject() {
        return row;
    }

    /**
     * Replaces the row outright; the old one is no longer read.
     */
    @Override
    public void setObject(CJOfferViewRealm object) {
        row = object;
    }
}

/*
 * Declares the calls a presenter makes on the form's first screen. These show, enable and clear
 * its position, sector, experience and description fields, and report errors. Others move on to
 * the description screen, the position list or the next step with the offer, its mode and a
 * country code.
 */
package com.zenmetra.jobs.company.offer.publishoffer;

import com.zenmetra.jobs.base.BaseView;
import com.zenmetra.jobs.common.model.KeyValuePair;
import com.zenmetra.jobs.common.model.offer.CJOffer;
import com.zenmetra.jobs.common.model.sector.CJSector;
import com.zenmetra.jobs.common.model.sector.interactor.CJSectorParams;

import java.util.ArrayList;

/** The first step of the offer form, as its presenter drives it. */
public interface PublishOfferView extends BaseView {
    void hidePositionBlock();

    void showPositionBlock();

    void enablePositionBlock();

    void disablePositionBlock();

    void setEnabledStateOfNextButton();

    void finishViewWithError(int errorResId, int requestCode);

    void showOnScreenErrorMessage(int resId);

    void fillOfferInformation(CJOffer offer);

    void navigateToOfferDescriptionScreen(String offerDescription);

    void showSectorList(CJSectorParams sectorParams);

    /**
     * The current choice is passed beside the full list of choices, both as key-value pairs, so a
     * list can mark what is already picked.
     */
    void showRequiredExperienceList(KeyValuePair experienceRequired, ArrayList<KeyValuePair> experiencesRequiredList);

    void navigateToPositionList(KeyValuePair currentPosition, ArrayList<KeyValuePair> positions);

    /**
     * The offer, mode and country code match the argument types of
     * PublishOfferDetailActivity.createIntent, so an implementation can hand them straight on.
     */
    void navigateToNextStep(CJOffer offer, PublishOfferMode offerMode, String countryCode);

    void nextStepClicked(String offerDescription);

    void setOfferDescriptionField(String offerDescriptionText);

    void cleanOfferDescriptionField();

    void cleanOfferDescriptionLimitReached();

    void showOfferDescriptionLimitReached();

    void updatePosition(String currentPositionId, String value);

    void updateExperienceRequired(String currentPositionId, String value);

    void setOfferSector(CJSector sector);

    void showPremiumTag(boolean visibility);

    void showSectorPopUp(CJOffer offer);

    void resetFields();

    void clearSector();

    void clearPosition();

    void clearExperience();

    /**
     * Takes an already formatted address, in the same shape as setOfferLocation on the older
     * form's view.
     */
    void setOfferLocation(String addressDialogFormattedAddress);

    void launchMainActivity();
}

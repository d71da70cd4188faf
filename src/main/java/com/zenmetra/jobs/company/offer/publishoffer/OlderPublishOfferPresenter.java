package com.zenmetra.jobs.company.offer.publishoffer;

import android.app.Activity;
import android.location.Location;

import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.zenmetra.jobs.base.BasePresenter;
import com.zenmetra.jobs.base.BaseView;
import com.zenmetra.jobs.common.model.offer.Offer;
import com.zenmetra.jobs.common.model.subscription.iap.CJIAPPopupInfo;

/**
 * The older publish form's presenter, which PublishOfferPresenterImpl extends: the name that it extends is now the
 * current form's final presenter, of another shape. It holds the members that the older form calls, and the older
 * form's view: within its subclasses the name PublishOfferView is this one.
 */
public abstract class OlderPublishOfferPresenter extends BasePresenter {

    /** The older publish form, as its presenter speaks to it. */
    public interface PublishOfferView extends BaseView {
        void showToastView(int duration, String message);

        boolean isAdded();

        void setOfferLocation(String formattedAddress);

        void onOfferSuccessfullyCreated();

        void onOfferSuccessfullyUpdated(Offer offer);

        void launchIAPPurchasePopup(CJIAPPopupInfo popupInfo);

        void launchSubscriptionsDialog();

        void onGetNumAvailableOffers(int numAvailableOffers);

        void onAcceptIAP();
    }

    /**
     * title and description come from the older form; anything else the offer needs has to be held
     * by the presenter.
     */
    public abstract void createOffer(Activity activity, String title, String description);

    public abstract void updateOffer(Activity activity, Offer offer);

    public abstract ParseGeoPoint getAddressDialogPoint();

    public abstract void setGeoPoint(ParseGeoPoint addressDialogPoint);

    public abstract String getFormattedLocation();

    public abstract void setFormattedAddress(String addressDialogFormattedAddress);

    public abstract void setSearchAddressDialog(Activity activity);

    /**
     * The picture file comes first, then its thumbnail.
     */
    public abstract void onParseFilesCreated(ParseFile parsefile, ParseFile thumbparsefile);

    public abstract void onParseFilesRemoved();

    public abstract Location getLastLocation();

    public abstract void setLastLocation(Location lastLocation);

    /**
     * PublishOfferInteractorImpl answers both the plan request and the accept with an error, so no
     * plan comes through it.
     */
    public abstract boolean hasIAPPlan();

    public abstract void getNumAvailableOffers();

    public abstract void acceptIAp();
}

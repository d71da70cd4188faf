/*
 * Presenter for the offer-publishing screen. It validates the title and description and builds a
 * CJOfferCustom payload from them, the location held by a lazily created AddressDialog, the last
 * known location and any attached image files. It sends the payload through the interactor and
 * turns each callback into view calls: the loading indicator, toasts, navigation and success
 * notifications. Image files and location must be set before createOffer or updateOffer is called
 * for them to be included. When creation fails with the "Limit reached" message, the presenter
 * opens either an in-app purchase popup or the subscriptions dialog, depending on a per-user
 * stored flag.
 */
package com.zenmetra.jobs.company.offer.publishoffer;

import android.app.Activity;
import android.location.Location;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseView;
import com.zenmetra.jobs.common.MainActivity;
import com.zenmetra.jobs.common.aso.AsoService;
import com.zenmetra.jobs.common.model.offer.CJOfferCustom;
import com.zenmetra.jobs.common.model.offer.Offer;
import com.zenmetra.jobs.common.model.subscription.CJSubscription;
import com.zenmetra.jobs.common.model.subscription.SubscriptionServiceType;
import com.zenmetra.jobs.common.model.subscription.iap.CJIAPPopupInfo;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.rest.ParseResult;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;
import com.zenmetra.jobs.common.utils.LocationUtils;
import com.zenmetra.jobs.common.utils.StorageUtils;
import com.zenmetra.jobs.company.monetization.subscription.ParseSubscriptionInfoPreferences;
import com.google.gson.Gson;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Clase que proporciona la lógica que se llevará a cabo en la vista de Publicación de ofertas
 */
public class PublishOfferPresenterImpl extends OlderPublishOfferPresenter {

    /**
     * Created in the constructor and shared by every request, including the address dialog, which
     * receives this same instance.
     */
    private final PublishOfferInteractor interactor;
    private PublishOfferView view;

    /**
     * Holds the picked geo point and formatted address between dialog openings and the create and
     * update calls; always reach it through getAddressDialog so it exists.
     */
    private AddressDialog addressDialog;

    /**
     * Set together with thumbparsefile by onParseFilesCreated and cleared together by
     * onParseFilesRemoved.
     */
    private ParseFile parsefile;
    private ParseFile thumbparsefile;

    private Location lastLocation;

    /**
     * Constructor de la clase
     *
     * @param view instancia de la vista de publicación de ofertas asociada al presenter
     */
    public PublishOfferPresenterImpl(@NonNull PublishOfferView view) {
        this.view = view;
        interactor = new PublishOfferInteractorImpl();
        // The location is captured once here and changes only through setLastLocation. It is
        // passed along with the dialog's point and address whenever the payload's geo point is
        // resolved.
        lastLocation = LocationUtils.getInstance().getLastLocation();
    }

    /**
     * AddressDialog resolves the geo point from the picked point, the formatted address and the
     * last location, and coordinates are set only when it returns one. Both images are
     * base64-encoded only when both files are present, so a picture without a thumbnail sends
     * neither.
     */
    private static CJOfferCustom createCJOfferCustom(
            String title, String description, ParseGeoPoint addressDialogPoint,
            String addressDialogFormattedAddress, Location lastLocation, ParseFile parsefile,
            ParseFile thumbparsefile) {
        CJOfferCustom cjOfferCustom = new CJOfferCustom();
        cjOfferCustom.setTitle(title);
        cjOfferCustom.setDescription(description);

        ParseGeoPoint pgp = AddressDialog.getGeoPointFromLocations(addressDialogPoint,
                addressDialogFormattedAddress, lastLocation);

        if (pgp != null) {
            cjOfferCustom.setLocationGp(pgp.getLatitude(), pgp.getLongitude());
        }

        String realFormattedAddress = AddressDialog.getFormattedAddressFromLocations(
                addressDialogPoint, addressDialogFormattedAddress);

        if (realFormattedAddress != null) {
            cjOfferCustom.setLocationString(addressDialogFormattedAddress);
        }

        if (parsefile != null && thumbparsefile != null) {
            try {
                cjOfferCustom.setPicture(
                        Base64.encodeToString(parsefile.getData(), Base64.DEFAULT));
                cjOfferCustom.setThumbnailPic(
                        Base64.encodeToString(thumbparsefile.getData(), Base64.DEFAULT));
            } catch (ParseException e) {
                // If reading either file fails, the error is only printed and the payload is still
                // returned. When only the thumbnail read fails, the picture is already set.
                e.printStackTrace();
            }
        }
        return cjOfferCustom;
    }

    /**
     * Copies the payload's coordinates onto the caller's Offer, so the object later handed to
     * onOfferSuccessfullyUpdated carries the new position.
     */
    private static void updateOfferFields(Offer offer, CJOfferCustom cjOffer) {
        if (cjOffer.getLocationGp() != null) {
            offer.setLatitude(cjOffer.getLocationGp().getLatitude());
            offer.setLongitude(cjOffer.getLocationGp().getLongitude());
        }
        if (!TextUtils.isEmpty(cjOffer.getLocationString())) {
            cjOffer.setLocationString(cjOffer.getLocationString());
        }
        if (!TextUtils.isEmpty(cjOffer.getPicture())) {
            cjOffer.setPicture(cjOffer.getPicture());
        }
        if (!TextUtils.isEmpty(cjOffer.getThumbnailPic())) {
            cjOffer.setThumbnailPic(cjOffer.getThumbnailPic());
        }
    }

    @Override
    public BaseView getView() {
        return view;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void createOffer(Activity activity, String title, String description) {
        // Loading is shown before validation, so the rejecting branch has to hide it again.
        view.showLoading();

        // TextUtils.isEmpty treats null and "" alike. A title of " " passes this check.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
            view.hideLoading();
            view.showToastView(Toast.LENGTH_SHORT, activity.getString(R.string.offer_title_error_incomplete));
        } else {
            // Location and image values come from presenter state set earlier through setGeoPoint,
            // setFormattedAddress and onParseFilesCreated.
            CJOfferCustom cjOffer = createCJOfferCustom(
                    title,
                    description,
                    getAddressDialog().getAddressDialogPoint(),
                    getAddressDialog().getAddressDialogFormattedAddress(), lastLocation, getParsefile(), getThumbparsefile());

            // The loading indicator stays visible until the create callback handles the result.
            interactor.createOffer(cjOffer, getCreateOfferCallback(activity));
        }
    }

    @Override
    public void updateOffer(final Activity activity, final Offer offer) {
        view.showLoading();

        // Checks the title and description already stored on the Offer, not separate form values.
        if (TextUtils.isEmpty(offer.getTitle()) || TextUtils.isEmpty(offer.getDescription())) {
            view.hideLoading();
            view.showToastView(Toast.LENGTH_SHORT, activity.getString(R.string.offer_title_error_incomplete));
        } else {
            final CJOfferCustom cjOffer = createCJOfferCustom(
                    offer.getTitle(),
                    offer.getDescription(),
                    getAddressDialog().getAddressDialogPoint(),
                    getAddressDialog().getAddressDialogFormattedAddress(), lastLocation, getParsefile(), getThumbparsefile());
            // The payload carries the existing offer's object id so that it refers to that offer.
            cjOffer.setId(offer.getObjectId());
            updateOfferFields(offer, cjOffer);
            // The same Offer instance is captured by the callback and passed to the view on
            // success.
            interactor.updateOffer(cjOffer, getUpdateOfferCallback(activity, offer));
        }
    }

    @Override
    public ParseGeoPoint getAddressDialogPoint() {
        return getAddressDialog().getAddressDialogPoint();
    }

    @Override
    public void setGeoPoint(ParseGeoPoint addressDialogPoint) {
        getAddressDialog().setAddressDialogPoint(addressDialogPoint);
    }

    @Override
    public String getFormattedLocation() {
        // Derived from the same point and address pair that the payload builder uses, so what the
        // view shows matches what would be sent.
        return AddressDialog.getFormattedAddressFromLocations(getAddressDialog().getAddressDialogPoint(),
                getAddressDialog().getAddressDialogFormattedAddress());
    }

    @Override
    public void setFormattedAddress(String addressDialogFormattedAddress) {
        getAddressDialog().setAddressDialogFormattedAddress(addressDialogFormattedAddress);
    }

    /**
     * A successful update shows the same "published" toast as a creation.
     */
    private ServiceResultCallback getUpdateOfferCallback(final Activity activity, final Offer offer) {
        return new ServiceResultCallback() {
            @Override
            public void onServiceResult(ServiceResult result) {
                view.showToastView(Toast.LENGTH_SHORT, activity.getString(R.string.offerpublished));
                view.hideLoading();
                AnalyticsUtils.sendGoogleAnalyticsUpdateOfferCreatedWithObject(activity, offer.getObjectId());
                view.onOfferSuccessfullyUpdated(offer);
            }

            @Override
            public void onServiceError(ServiceError result) {
                // The null check guards only the log and the toast; the loading indicator is
                // hidden in every case.
                if (activity != null) {
                    Log.v(getClass().getSimpleName(), "error updating offer: " + result.getCode() + " " + result.getMessage());
                    view.showToastView(Toast.LENGTH_SHORT, activity.getString(R.string.somethingwentwrong));
                }
                view.hideLoading();
            }
        };
    }

    @Override
    public void setSearchAddressDialog(Activity activity) {
        // The dialog gets the shared interactor and view so it can use them directly.
        getAddressDialog().showAddressDialog(activity, interactor, view);
    }

    /**
     * Created on first use and then reused, so a point or address set before the dialog is opened
     * is kept.
     */
    private AddressDialog getAddressDialog() {
        if (addressDialog == null) {
            addressDialog = new AddressDialog();
        }

        return addressDialog;
    }

    private ServiceCallback getCreateOfferCallback(final Activity activity) {
        return new ServiceCallback() {
            @Override
            public void onServiceResult(Object response) {
                if (response != null) {
                    // The response is expected to be the new offer's id as a String.
                    String offerId = (String) response;
                    if (offerId != null) {
                        if (activity != null) {
                            view.showToastView(Toast.LENGTH_SHORT, activity.getString(R.string.offerpublished));
                        }

                        // Analytics and the published-offers counter are updated before the
                        // subscription limits are refreshed, whether or not the view is still
                        // attached.
                        AnalyticsUtils.sendGoogleAnalyticsNewOfferCreatedWithObject(activity, offerId);
                        AsoService.getInstance().incrementOffersPublished(activity);

                        //Update the available counter for offers
                        interactor.updateSubscriptionLimits(activity);

                        // Navigation and the success notification happen only while the view is
                        // attached. Inside MainActivity, the pager first returns to page 0.
                        if (view.isAdded() && activity != null) {

                            if (activity != null && activity instanceof MainActivity) {
                                MainActivity.mViewPager.setCurrentItem(0);
                            }
                            view.onOfferSuccessfullyCreated();
                        }
                    }
                    view.hideLoading();
                }
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                // All error handling, including hiding the loading indicator, runs only while the
                // view is attached.
                if (view.isAdded()) {

                    // A message exactly equal to "Limit reached" is treated as the offer quota
                    // being used up. Any other non-null message shows a generic toast, and a null
                    // message shows nothing.
                    if (errorMessage != null) {
                        //Launch IAP dialog
                        if (errorMessage.equals("Limit reached")) {
                            //Launch IAP popup only when the user has an IAP plan
                            if (hasIAPPlan()) {
                                // Users flagged as having an in-app plan get the plan details
                                // fetched first, then the purchase popup.
                                interactor.getIAPPlan(new ServiceCallback() {
                                    @Override
                                    public void onServiceResult(Object response) {
                                        // Expects a ServiceResult wrapping a ParseResult whose
                                        // result is a Map. The map is turned into JSON text so
                                        // that Gson can fill a CJIAPPopupInfo from it.
                                        Map dictionary = (Map) ((ParseResult) ((ServiceResult) response).getData()).getResult();
                                        JSONObject jsonObject = new JSONObject(dictionary);

                                        Gson gson = new Gson();
                                        CJIAPPopupInfo popupInfo = gson.fromJson(jsonObject.toString(), CJIAPPopupInfo.class);
                                        view.launchIAPPurchasePopup(popupInfo);
                                    }

                                    @Override
                                    public void onServiceError(int errorCode, String errorMessage) {

                                    }
                                });
                            } else {
                                view.launchSubscriptionsDialog();
                            }
                            // After either dialog is launched, a subscription info request is made
                            // through ParseSubscriptionInfoPreferences.
                            ParseSubscriptionInfoPreferences parseSIP = new ParseSubscriptionInfoPreferences();
                            parseSIP.callGetSubscriptionInfoAndParsedInPreferences(activity);

                        } else {
                            if (activity != null) {
                                Log.v("", "error saving offer: " + errorMessage);
                                view.showToastView(Toast.LENGTH_SHORT, activity.getString(R.string.somethingwentwrong));
                            }
                        }
                    }
                    view.hideLoading();
                }
            }
        };
    }

    @Override
    public void onParseFilesCreated(ParseFile parsefile, ParseFile thumbparsefile) {
        // Both files stay attached to every later create or update until onParseFilesRemoved
        // clears them.
        this.parsefile = parsefile;
        this.thumbparsefile = thumbparsefile;
    }

    @Override
    public void onParseFilesRemoved() {
        parsefile = null;
        thumbparsefile = null;
    }

    public ParseFile getParsefile() {
        return parsefile;
    }

    public ParseFile getThumbparsefile() {
        return thumbparsefile;
    }

    @Override
    public Location getLastLocation() {
        return lastLocation;
    }

    @Override
    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    @Override
    public boolean hasIAPPlan() {
        // The flag is stored per user under "ServiceIAP" followed by the current user's object id,
        // and it reads false when it was never stored.
        String key = "ServiceIAP" + ParseUser.getCurrentUser().getObjectId();
        boolean hasIAPPlan = StorageUtils.getInstance().getPreferencesBoolean(getView().context(), key, false);
        return hasIAPPlan;
    }

    @Override
    public void getNumAvailableOffers() {
        view.showLoading();
        interactor.getSubscriptionsInfo(new ServiceCallback() {
            @Override
            public void onServiceResult(Object result) {
                // Expects a ServiceResult whose ParseResult holds a CJSubscription.
                ParseResult parseResult = (ParseResult) ((ServiceResult) result).getData();
                CJSubscription cjSubscriptionCustom = (CJSubscription) parseResult.getResult();

                int numAvailableOffers = 0;
                ArrayList<SubscriptionServiceType> array = cjSubscriptionCustom.getTypeServices();
                // Scans every service entry, and a null list leaves the count at 0. For entries
                // Offers with 3 available and Jobs with 5 available, the count becomes 3. If there
                // are several "Offers" entries, the last one wins.
                for (int i = 0; array != null && i < array.size(); i++) {
                    if (array.get(i).getType().equals("Offers")) {
                        numAvailableOffers = cjSubscriptionCustom.getTypeServices().get(i).getAvailable();
                        // The count is stored per user, and only when an "Offers" entry exists.
                        // With no such entry, 0 is reported to the view but nothing is written.
                        StorageUtils.getInstance().putPreferenceInt(view.context(), "getSubscriptionInfoServiceAvailableOffers" + ParseUser.getCurrentUser().getObjectId(), numAvailableOffers);
                    }
                }

                Log.d("updateAvailableOffers", "numAvailableOffers: " + numAvailableOffers);

                view.hideLoading();
                // On a service error, only the loading indicator is hidden and no count reaches
                // the view.
                view.onGetNumAvailableOffers(numAvailableOffers);
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                view.hideLoading();
            }
        });
    }

    @Override
    public void acceptIAp() {
        // Loading stays visible until the interactor answers.
        view.showLoading();
        interactor.acceptIAp(new ServiceCallback() {
            @Override
            public void onServiceResult(Object response) {
                view.hideLoading();
                // onAcceptIAP is reached only on success; on an error, only the loading indicator
                // is hidden.
                view.onAcceptIAP();
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                view.hideLoading();
            }
        });
    }
}

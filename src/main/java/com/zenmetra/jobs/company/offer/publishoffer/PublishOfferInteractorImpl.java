package com.zenmetra.jobs.company.offer.publishoffer;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.parse.ParseException;
import com.zenmetra.jobs.base.BaseSubscriber;
import com.zenmetra.jobs.candidate.network.service.OfferService;
import com.zenmetra.jobs.common.map.interactor.GetLocationFromStringInteractor;
import com.zenmetra.jobs.common.model.Address;
import com.zenmetra.jobs.common.model.offer.CJOfferCustom;
import com.zenmetra.jobs.common.model.offer.CreateOfferWrapper;
import com.zenmetra.jobs.common.model.subscription.CJSubscription;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.rest.ParseResult;
import com.zenmetra.jobs.common.rest.ResultType;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;
import com.zenmetra.jobs.company.interactor.GetAccountingInfoInteractor;
import com.zenmetra.jobs.company.monetization.subscription.ParseSubscriptionInfoPreferences;

/**
 * The older publish form's requests, over the current services: the offer is created and updated through
 * OfferService, the subscription read through getAccountingInfo, the address geocoded by the backend. In-app purchases
 * are a billing service that is not rebuilt: there is no plan to buy or accept (the answer is unpaid).
 */
public class PublishOfferInteractorImpl implements PublishOfferInteractor {

    /** The place found for an address, or null when none was. */
    public interface OnPostExecuteCallback {
        /**
         * null stands for both a failed search and an error, so callers cannot tell them apart.
         */
        void onPostExecute(Address address);
    }

    /** Takes the company's consumption and limits from the server again, now that an offer was published. */
    @Override
    public void updateSubscriptionLimits(@NonNull Activity activity) {
        // "Offers" is also the service type whose limit the second step stores when the backend
        // answers "Limit reached".
        new ParseSubscriptionInfoPreferences().callGetSubscriptionInfoAndIncreaseServiceType(activity, "Offers");
    }

    /** The callback gets a ServiceResult whose data is a ParseResult holding the company's CJSubscription. */
    @Override
    public void getSubscriptionsInfo(ServiceCallback callback) {
        new GetAccountingInfoInteractor(true).execute(new BaseSubscriber<CJSubscription>() {
            @Override
            public void onNext(CJSubscription subscription) {
                callback.onServiceResult(new ServiceResult(ResultType.GET_ACCOUNTING_INFO, new ParseResult<>(subscription)));
            }

            @Override
            public void onError(Throwable e) {
                // Every failure is reported as OTHER_CAUSE with the throwable's message, which may
                // be null.
                callback.onServiceError(ParseException.OTHER_CAUSE, e.getMessage());
            }
        });
    }

    @Override
    public void getIAPPlan(ServiceCallback callback) {
        // Always an error, so callers never get a plan to show.
        callback.onServiceError(ParseException.OTHER_CAUSE, "No in-app purchase plan");
    }

    @Override
    public void requestAddressSearch(String address, OnPostExecuteCallback callback) {
        // No country is given, so the address is geocoded without a preferred country, unlike the
        // current form's dialog.
        new GetLocationFromStringInteractor(null).execute(address, new BaseSubscriber<Address>() {
            @Override
            public void onNext(Address place) {
                callback.onPostExecute(place);
            }

            @Override
            public void onError(Throwable e) {
                callback.onPostExecute(null);
            }
        });
    }

    /** The callback gets the new offer's id (a String), or the backend's refusal ("Limit reached"). */
    @Override
    public void createOffer(CJOfferCustom cjOffer, ServiceCallback callback) {
        OfferService.getInstance().createOffer(wrap(cjOffer), callback);
    }

    /** The callback gets a ServiceResult holding the offer's id. */
    @Override
    public void updateOffer(CJOfferCustom cjOffer, ServiceResultCallback callback) {
        OfferService.getInstance().updateOffer(wrap(cjOffer), callback);
    }

    /**
     * Create and update both send the offer inside the same wrapper.
     */
    private static CreateOfferWrapper wrap(CJOfferCustom cjOffer) {
        CreateOfferWrapper wrapper = new CreateOfferWrapper();
        wrapper.setOffer(cjOffer);
        return wrapper;
    }

    @Override
    public void acceptIAp(ServiceCallback acceptIApCallback) {
        // Always refused, since getIAPPlan never yields a plan to accept.
        acceptIApCallback.onServiceError(ParseException.OTHER_CAUSE, "No in-app purchase plan");
    }
}

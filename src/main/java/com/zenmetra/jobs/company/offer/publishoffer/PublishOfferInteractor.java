/*
 * Declares the backend operations that the offer-publishing presenter delegates to. Most of them
 * report back through a callback rather than a return value. They cover subscription limits and
 * info, the in-app purchase plan and accepting it, address search, and creating or updating an
 * offer.
 */
package com.zenmetra.jobs.company.offer.publishoffer;

import android.app.Activity;
import androidx.annotation.NonNull;

import com.zenmetra.jobs.common.model.offer.CJOfferCustom;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;

public interface PublishOfferInteractor {

    void updateSubscriptionLimits(@NonNull Activity activity);

    void getSubscriptionsInfo(ServiceCallback callback);

    void getIAPPlan(ServiceCallback callback);

    void requestAddressSearch(String address, PublishOfferInteractorImpl.OnPostExecuteCallback callback);

    void createOffer(CJOfferCustom cjOffer, ServiceCallback callback);

    void updateOffer(CJOfferCustom cjOffer, ServiceResultCallback callback);

    void acceptIAp(ServiceCallback acceptIApCallback);
}

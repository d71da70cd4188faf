package com.zenmetra.jobs.candidate.network.service.company;

import com.zenmetra.jobs.candidate.network.service.OfferService;
import com.zenmetra.jobs.common.model.offer.CJOffer;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;

/**
 * The offers as the company reads them; one offer is read as the candidate side reads it (OfferService).
 */
public class OfferServiceCompany {
    private static OfferServiceCompany instance;

    public static synchronized OfferServiceCompany getInstance() {
        if (instance == null) {
            instance = new OfferServiceCompany();
        }
        return instance;
    }

    public void getOfferById(String offerId, ServiceCallbackTyped<CJOffer> callback) {
        // This makes the same cloud call as the candidate side, so the offer comes with the user's
        // inscription to it.
        OfferService.getInstance().getOfferById(offerId, callback);
    }
}

package com.zenmetra.jobs.common.model;

import com.parse.ParseObject;
import com.zenmetra.jobs.common.model.offer.Offer;

/** A timeline entry whose offer is read as the Offer model (with its company user). */
public class UserActivity extends UserActivityParse {

    public UserActivity(ParseObject activity) {
        super(activity);
    }

    public Offer getOffer() {
        // A new Offer is built on every call.
        return new Offer(getOfferParse());
    }
}

package com.zenmetra.jobs.candidate.network.service;

import com.zenmetra.jobs.candidate.offer.network.GetOffersAroundMeParams;

/**
 * The offer wall's service: it keeps the wall's request parameters, which other screens (the
 * onboarding's sector choice) set before the wall loads.
 */
public class OfferWallService {
    private static final OfferWallService INSTANCE = new OfferWallService();
    private final GetOffersAroundMeParams requestParams = new GetOffersAroundMeParams();

    public static OfferWallService getInstance() {
        return INSTANCE;
    }

    public GetOffersAroundMeParams getRequestParams() {
        return requestParams;
    }
}

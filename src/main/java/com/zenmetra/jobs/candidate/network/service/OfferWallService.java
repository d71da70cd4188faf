/*
 * Loads the offer wall's pages over the REST client from one shared set of request parameters.
 * Callers change those params through getRequestParams, then call getOffersAroundMe, which builds
 * each request from the params' current state and the page number. The response map becomes
 * CJOffer objects and a page count, handed to the typed callback as an OffersPage.
 */
package com.zenmetra.jobs.candidate.network.service;

import com.zenmetra.jobs.base.BaseService;
import com.zenmetra.jobs.candidate.offer.network.GetOffersAroundMeParams;
import com.zenmetra.jobs.common.model.offer.CJOffer;
import com.zenmetra.jobs.common.model.offer.CJOfferCustom;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.rest.ParseResult;
import com.zenmetra.jobs.common.rest.RestCallback;
import com.zenmetra.jobs.common.rest.ResultType;
import com.zenmetra.jobs.common.rest.TypedResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The offer wall's service: it keeps the wall's request parameters, which other screens (the
 * onboarding's sector choice, a search alert) set before the wall loads, and loads the wall's pages.
 */
public class OfferWallService extends BaseService {
    private static OfferWallService instance;
    /**
     * Final and created once with the singleton, so changes made through getRequestParams stay in
     * place for every later page request.
     */
    private final GetOffersAroundMeParams requestParams = new GetOffersAroundMeParams();

    public static synchronized OfferWallService getInstance() {
        if (instance == null) {
            instance = new OfferWallService();
        }
        return instance;
    }

    public GetOffersAroundMeParams getRequestParams() {
        return requestParams;
    }

    /** A page of the wall: its offers and how many pages there are. */
    public static class OffersPage {
        public final List<CJOffer> offers;
        public final int totalPages;

        OffersPage(List<CJOffer> offers, int totalPages) {
            this.offers = offers;
            this.totalPages = totalPages;
        }
    }

    public void getOffersAroundMe(int page, ServiceCallbackTyped<OffersPage> callback) {
        restClient.getApiService().getOffersAroundMe(requestParams.toRequest(page))
                .enqueue(new RestCallback<>(ResultType.GET_OFFERS_AROUND_ME, new TypedResultCallback<>(callback, data -> {
                    Map<String, Object> result = ((ParseResult<Map<String, Object>>) data).getResult();
                    List<CJOffer> offers = new ArrayList<>();
                    // The response must hold a results list and a hits map with a numeric
                    // totalPages, and each offer map is copied into a HashMap for CJOfferCustom.
                    for (Map<String, Object> offer : (List<Map<String, Object>>) result.get("results")) {
                        offers.add(CJOfferCustom.createFromDictionary(new HashMap<>(offer)));
                    }
                    Map<String, Object> hits = (Map<String, Object>) result.get("hits");
                    // totalPages may arrive as any Number, such as the Double 3.0, and is cut to
                    // the int 3.
                    return new OffersPage(offers, ((Number) hits.get("totalPages")).intValue());
                })));
    }
}

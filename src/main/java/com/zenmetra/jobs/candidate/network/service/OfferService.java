package com.zenmetra.jobs.candidate.network.service;

import android.content.Context;

import com.parse.FunctionCallback;
import com.parse.ParseObject;
import com.zenmetra.jobs.common.model.offer.CJOffer;
import com.zenmetra.jobs.common.model.offer.CJOfferCustom;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.query.CloudQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The offers of the logged-in user: their applications, an offer's detail, the offers like it, and applying to one.
 */
public class OfferService {
    private static final int PAGE_SIZE = 10;
    private static OfferService instance;

    private final List<ParseObject> candidateOffers = new ArrayList<>();
    private String candidateOffersUserId;

    public static synchronized OfferService getInstance() {
        if (instance == null) {
            instance = new OfferService();
        }
        return instance;
    }

    /**
     * The candidate's applications loaded so far, newest first: Inscription objects (state, expiresAt, createdAt) with
     * their jobOffer and its fromCompany. The list stays the same object as it is loaded again.
     */
    public List<ParseObject> getCandidateOffers() {
        return candidateOffers;
    }

    /**
     * Loads the applications of the user (cloud function getCandidateOffers): refreshing, the first page again; else
     * the applications loaded so far and the next page, so that one made meanwhile shows too. The callback gets the
     * list, or the error's code and message.
     */
    public void getCandidateOffers(String userId, boolean refresh, Context context, ServiceCallback callback) {
        boolean sameUser = userId != null && userId.equals(candidateOffersUserId);
        int count = (refresh || !sameUser ? 0 : candidateOffers.size()) + PAGE_SIZE;
        new CloudQuery("getCandidateOffers").addParam("limit", count).withContext(context)
                .execute((FunctionCallback<List<ParseObject>>) (inscriptions, e) -> {
                    if (e != null) {
                        callback.onServiceError(e.getCode(), e.getMessage());
                        return;
                    }
                    candidateOffersUserId = userId;
                    candidateOffers.clear();
                    candidateOffers.addAll(inscriptions);
                    callback.onServiceResult(candidateOffers);
                });
    }

    /** Forgets the offers kept for the user, who logs out. */
    public void resetOffersData() {
        instance = null;
    }

    /** The offer with the user's inscription to it. */
    public void getOfferById(String offerId, ServiceCallbackTyped<CJOffer> callback) {
        new CloudQuery("getOfferById").addParam("offerId", offerId).execute(offerCallback(callback));
    }

    /** Applies to the offer; the callback gets the offer with the user's inscription. */
    public void applyToOffer(String offerId, ServiceCallbackTyped<CJOffer> callback) {
        new CloudQuery("applyToOffer").addParam("offerId", offerId).execute(offerCallback(callback));
    }

    /** The open offers of the same sector, nearest to it first. */
    public void getSimilarOffers(String offerId, ServiceCallbackTyped<List<CJOffer>> callback) {
        new CloudQuery("getSimilarOffers").addParam("offerId", offerId).execute((FunctionCallback<List<Map<String, Object>>>) (result, e) -> {
            if (e != null) {
                callback.onServiceError(e.getCode(), e.getMessage());
                return;
            }
            List<CJOffer> offers = new ArrayList<>();
            for (Map<String, Object> offer : result) {
                offers.add(CJOfferCustom.createFromDictionary(new HashMap<>(offer)));
            }
            callback.onServiceResult(offers);
        });
    }

    private static FunctionCallback<Map<String, Object>> offerCallback(ServiceCallbackTyped<CJOffer> callback) {
        return (result, e) -> {
            if (e == null) {
                callback.onServiceResult(CJOfferCustom.createFromDictionary(new HashMap<>(result)));
            } else {
                callback.onServiceError(e.getCode(), e.getMessage());
            }
        };
    }
}

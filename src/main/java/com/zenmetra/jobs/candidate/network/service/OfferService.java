package com.zenmetra.jobs.candidate.network.service;

import android.content.Context;

import com.parse.FunctionCallback;
import com.parse.ParseObject;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.query.CloudQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * The offers of the logged-in user.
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
}

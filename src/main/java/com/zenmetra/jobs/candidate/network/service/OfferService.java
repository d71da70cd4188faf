package com.zenmetra.jobs.candidate.network.service;

/**
 * The offers of the logged-in user.
 */
public class OfferService {
    private static OfferService instance;

    public static synchronized OfferService getInstance() {
        if (instance == null) {
            instance = new OfferService();
        }
        return instance;
    }

    /** Forgets the offers kept for the user, who logs out. */
    public void resetOffersData() {
        instance = null;
    }
}

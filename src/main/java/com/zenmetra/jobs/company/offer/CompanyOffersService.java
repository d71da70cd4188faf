package com.zenmetra.jobs.company.offer;

/**
 * The logged-in company's offers and their inscriptions.
 */
public class CompanyOffersService {
    private static CompanyOffersService instance;

    public static synchronized CompanyOffersService getInstance() {
        if (instance == null) {
            instance = new CompanyOffersService();
        }
        return instance;
    }

    /** Forgets the offers kept for the company, which logs out. */
    public void reset() {
        instance = null;
    }
}

package com.zenmetra.jobs.company.network.service;

/**
 * The candidates of the logged-in company's offers.
 */
public class CandidateService {
    private static CandidateService instance;

    public static synchronized CandidateService getInstance() {
        if (instance == null) {
            instance = new CandidateService();
        }
        return instance;
    }

    /** Forgets the candidates kept for the company, which logs out. */
    public void resetCandidatesData() {
        instance = null;
    }
}

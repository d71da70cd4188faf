package com.zenmetra.jobs.candidate.experience;

/**
 * The logged-in candidate's experiences.
 */
public class ExperienceService {
    private static ExperienceService instance;

    public static synchronized ExperienceService getInstance() {
        if (instance == null) {
            instance = new ExperienceService();
        }
        return instance;
    }

    /** Forgets the experiences kept for the candidate, who logs out. */
    public void reset() {
        instance = null;
    }
}

/*
 * Lazily created singleton whose methods each open the preferences file through the application
 * context. The counts therefore survive restarts, and no state lives in the object itself.
 */
package com.zenmetra.jobs.common.aso;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenmetra.jobs.JobsApplication;

/**
 * The counters behind the app-rating prompt, kept in the "asoPreferences" file.
 */
public class AsoService {
    private static AsoService instance;

    public static AsoService getInstance() {
        if (instance == null) {
            instance = new AsoService();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        // Uses JobsApplication.appContext, so that must be set before any call.
        return JobsApplication.appContext.getSharedPreferences("asoPreferences", Context.MODE_PRIVATE);
    }

    public boolean isAlreadyRated() {
        return preferences().getBoolean("alreadyRated", false);
    }

    public void setAlreadyRated(Context context) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        preferences().edit().putBoolean("alreadyRated", true).apply();
    }

    /** Forgets the counts of what the user who logs out did; whether the app was rated stays. */
    public void reset() {
        // "companyOffersPublished" and "ratedAppTimes" are kept as well, since only the two keys
        // named here are removed.
        preferences().edit().remove("companyPreselectedCandidates").remove("candidateChatsClosed").apply();
    }

    public int getCompanyPreselectedCandidates() {
        return preferences().getInt("companyPreselectedCandidates", 0);
    }

    public int getCandidateChatsClosed() {
        return preferences().getInt("candidateChatsClosed", 0);
    }

    public void incrementPreselectedCandidates(Context context) {
        // Reads the current count, defaulting to 0, and writes it plus one; starting from an empty
        // file, the first call stores 1.
        preferences().edit().putInt("companyPreselectedCandidates", getCompanyPreselectedCandidates() + 1).apply();
    }

    /** One offer more that the company published. */
    public void incrementOffersPublished(Context context) {
        preferences().edit().putInt("companyOffersPublished", preferences().getInt("companyOffersPublished", 0) + 1).apply();
    }

    public void incrementRatedAppTimes(Context context) {
        SharedPreferences preferences = preferences();
        preferences.edit().putInt("ratedAppTimes", preferences.getInt("ratedAppTimes", 0) + 1).apply();
    }
}

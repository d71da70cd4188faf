package com.zenmetra.jobs.common.network;

import com.zenmetra.jobs.common.query.CloudQuery;

/**
 * The app's cache of backend answers: the last results of the cloud calls made with the query
 * cache on (CloudQuery), which answer for a failed call.
 */
public class QueryCache {
    private static QueryCache instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized QueryCache getInstance() {
        if (instance == null) {
            instance = new QueryCache();
        }
        return instance;
    }

    /** Forgets every cached answer, e.g. those of a user who logs out. */
    public void invalidateCache() {
        // The cache lives in CloudQuery, so this clears it for every caller, not just for this
        // instance.
        CloudQuery.clearCache();
    }
}

package com.zenmetra.jobs.common.session

/**
 * Values kept while the app runs, fetched once per run.
 */
object SessionManager {
    /** The farthest (km) a candidate may be from an offer to apply without a warning; 0 until fetched. */
    var maxDistanceToApply: Int = 0
}

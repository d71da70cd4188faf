package com.zenmetra.jobs.common.utils;

import android.content.Context;

/**
 * Texts about a candidate's record shown to companies.
 */
public class CandidateExperienceUtils {

    /**
     * responseTimeHours is the candidate's usual response time in hours; null (no answers yet)
     * gives null, so the caller can hide the row. Otherwise the text is CompanyUtils' range text.
     */
    public static String getResponseTime(Double responseTimeHours, Context context) {
        if (responseTimeHours == null) {
            return null;
        }
        // Rounded up to whole hours: 2.1 gives 3, 0.0 gives 0, so any part of an hour counts.
        return CompanyUtils.INSTANCE.getResponseTime((int) Math.ceil(responseTimeHours), context);
    }
}

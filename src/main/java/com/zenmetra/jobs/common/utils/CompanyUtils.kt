/*
 * Turns a candidate response-time range into one of two string resources.
 */
package com.zenmetra.jobs.common.utils

import android.content.Context
import com.zenmetra.jobs.R

object CompanyUtils {

    fun getResponseTime(candidateResponseTimeRange: Int?, context: Context): String =
        when {
            candidateResponseTimeRange == null -> context.getString(R.string.respondsInMoreThan24H)
            // Null, -1 or any value above 24 gets the longer label, so 24, 0 or -5 get the shorter
            // one.
            candidateResponseTimeRange == -1 || candidateResponseTimeRange > 24 -> context.getString(R.string.respondsInMoreThan24H)
            else -> context.getString(R.string.respondsInLessThan24H)
        }
}

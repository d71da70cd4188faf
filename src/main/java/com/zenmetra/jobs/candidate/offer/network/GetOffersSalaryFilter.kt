package com.zenmetra.jobs.candidate.offer.network

/**
 * Salary range filter: minimum and maximum amounts per named time unit.
 */
data class GetOffersSalaryFilter(
        var min: Int,
        var max: Int,
        var timeUnit: String
)

/*
 * Holds the paging window (skip, limit) for fetching one company's offers, and whether to fetch
 * counters.
 */
package com.zenmetra.jobs.company.offer.network

data class GetCompanyOffersParams(
        val fromCompanyId: String,
        val skip: Int,
        val limit: Int,
        val getCounters: Boolean)

package com.zenmetra.jobs.common.model

/**
 * How the wall's offers are sorted: field is the offer field to sort on ("relevance" or
 * "expiresAt").
 */
data class OrderBy(val field: String)

/*
 * Mutable holder for an optional list of filter id strings, null by default.
 */
package com.zenmetra.jobs.common.model.sector.extended

import java.util.ArrayList

data class CountWallOfferParams(
    var filterId: ArrayList<String>? = null
)

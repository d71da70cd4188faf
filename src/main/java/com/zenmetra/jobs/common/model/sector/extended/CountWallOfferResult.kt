/*
 * Result whose optional hits carry a total defaulting to zero; hits cannot be reassigned from
 * outside.
 */
package com.zenmetra.jobs.common.model.sector.extended

class CountWallOfferResult {
    var hits: Hits? = null
        private set

    data class Hits(
        val total: Int = 0
    )
}

package com.zenmetra.jobs.common.model.position

/**
 * A job title of the positions catalogue; an empty country marks a default one.
 */
interface IPosition {
    val objectId: String
    /**
     * Non-null here, so a default position has "" as its country, not null.
     */
    val country: String
    val name: String
    val order: Int
}

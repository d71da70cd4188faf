/*
 * A plain model of one salary bound, holding an id, a min and a max.
 */
package com.zenmetra.jobs.common.model.ats.salary.range

data class CJSalaryBounds(

    val id: String,
    val min: Int,
    val max: Int
)

/*
 * A Gson model that pairs a salary unit string with its list of bounds.
 */
package com.zenmetra.jobs.common.model.ats.salary.range

import com.google.gson.annotations.SerializedName

data class CJCountrySalaryRanges(

    @SerializedName("unit")
    val unit: String,

    @SerializedName("bounds")
    val boundsList: List<CJSalaryBounds>
)

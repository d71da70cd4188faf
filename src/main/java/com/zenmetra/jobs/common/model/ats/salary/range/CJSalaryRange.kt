/*
 * A Gson model of one country's salary data, holding its currency id and its ranges grouped by
 * unit.
 */
package com.zenmetra.jobs.common.model.ats.salary.range

import com.google.gson.annotations.SerializedName

data class CJSalaryRange(

    val country: String,
    val currencyId: String,

    @SerializedName("ranges")
    val countrySalaryRanges: List<CJCountrySalaryRanges>
)

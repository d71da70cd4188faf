/*
 * Wraps the list of per-country salary ranges into one result object.
 */
package com.zenmetra.jobs.common.model.ats.salary.range

data class CJSalaryRangesResult(
    val salaryRanges: List<CJSalaryRange>
)

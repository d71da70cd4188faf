/*
 * Holds a single required flag, false by default; Section reuses it for four fields.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.model.applicationdriven

data class BasicSection(
        val required: Boolean = false
)

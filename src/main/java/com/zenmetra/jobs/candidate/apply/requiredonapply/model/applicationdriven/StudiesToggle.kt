/*
 * Pairs a display order, which must be given, with a required flag that defaults to false.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.model.applicationdriven

data class StudiesToggle(
        val displayOrder: Int,
        val required: Boolean = false
)

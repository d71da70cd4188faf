/*
 * Only displayOrder has no default, so every instance must supply it; both flags default to false
 * and positionId to null.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.model.applicationdriven

data class Experience(
        val displayOrder: Int,
        val required: Boolean = false,
        val positionId: String? = null,
        val positionRequired: Boolean = false
)

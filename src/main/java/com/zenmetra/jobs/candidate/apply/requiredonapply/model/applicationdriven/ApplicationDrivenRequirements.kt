/*
 * Wraps an optional requirements result, which is null when built with no arguments.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.model.applicationdriven

data class ApplicationDrivenRequirements(
        val result: ApplicationDrivenRequirementsResult? = null
)

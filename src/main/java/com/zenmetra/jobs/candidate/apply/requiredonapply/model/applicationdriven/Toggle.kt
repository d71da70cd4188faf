/*
 * Data holder pairing an optional experience toggle with a studies toggle.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.model.applicationdriven

data class Toggle(
    val experience: Experience? = null,
    val studies: StudiesToggle? = null
)

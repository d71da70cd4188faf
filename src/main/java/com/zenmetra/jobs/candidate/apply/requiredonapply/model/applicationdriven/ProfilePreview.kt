/*
 * Carries only a show flag, which is false when not given.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.model.applicationdriven

data class ProfilePreview(val show: Boolean = false)

/*
 * Pairs a show flag with a sections list that is non-null and empty by default.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.model.applicationdriven

data class ProfileInfo(
        val show: Boolean = false,
        val sections: List<Section> = arrayListOf()
)

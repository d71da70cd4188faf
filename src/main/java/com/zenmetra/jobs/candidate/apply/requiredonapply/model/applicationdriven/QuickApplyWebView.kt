/*
 * Pairs a show flag with an optional url; the url stays null unless given, whatever show is set
 * to.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.model.applicationdriven

data class QuickApplyWebView(
        val show: Boolean = false,
        val url: String? = null
)

/*
 * Root of the interstitial setup: the list of screens to show.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.model

data class InterstitialOnApplyConfig(val screens: List<InterstitialOnApplyScreen>)

/*
 * Closed set of interstitial screen kinds, each carrying its position in the order.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.model

sealed class InterstitialOnApplyScreens {
    data class RequiredCards(val order: Int) : InterstitialOnApplyScreens()
    data class FlashQuestions(val order: Int) : InterstitialOnApplyScreens()
    data class ProfilePreview(val order: Int) : InterstitialOnApplyScreens()
}

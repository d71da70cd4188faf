package com.zenmetra.jobs.common.view.navigation

/**
 * Where the experiences onboarding flow was started from.
 */
enum class ComesFrom {
    EXPERIENCES_NUMBER_SLIDER,
    APPLY_OFFER_NEW_ONBOARDING_FLOW
}

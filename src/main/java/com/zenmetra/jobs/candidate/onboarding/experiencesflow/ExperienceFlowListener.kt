package com.zenmetra.jobs.candidate.onboarding.experiencesflow

/**
 * Hears a step of the experiences flow store its experience.
 */
interface ExperienceFlowListener {
    fun onExperienceAdded()
}

package com.zenmetra.jobs.candidate.newexperience.interactor

/**
 * Where the candidate created an experience from, as the creation is tracked.
 */
enum class CreateExperienceSource {
    /**
     * Lower-case on purpose. name() returns these exactly, so renaming a constant changes its
     * text.
     */
    profile,
    profilePreview,
    requiredOnApply
}

package com.zenmetra.jobs.candidate.onboarding.experiencesflow

import com.zenmetra.jobs.base.BaseView

/**
 * The steps that add the experiences the candidate said they have, as their presenter drives them.
 */
interface OnboardingExperiencesFlowView : BaseView {
    fun setUpAddExperiencesProcess(numberOfExperiences: Int, candidateCreatedExperiences: Int)
    fun navigateToNextStep()
    fun navigateToPreviousStep()
    fun finishProcessAndNavigate()
}

/*
 * Drives the step-by-step experience-entry flow. When the view is ready, it loads the candidate's
 * stored number of experiences, then loads the experiences already saved, and hands both counts to
 * the view to set up the steps. Step callbacks from the view (save, last save, back, skip) map to
 * view navigation, each only while isSafeManipulateView() holds. The stored count is kept in a
 * field so the skip event can report it later.
 */
package com.zenmetra.jobs.candidate.onboarding.experiencesflow

import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.newexperience.interactor.GetNewExperiencesInteractor
import com.zenmetra.jobs.candidate.onboarding.numberexperiences.interactor.GetCandidateNumberOfExperiencesInteractor
import com.zenmetra.jobs.common.eventstracker.EventsTracker
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience

class OnboardingExperiencesFlowPresenter(private val view: OnboardingExperiencesFlowView) : BasePresenter() {

    private val getCandidateNumberOfExperiencesInteractor = GetCandidateNumberOfExperiencesInteractor()
    private val getNewExperiencesInteractor = GetNewExperiencesInteractor()
    /**
     * Stays 0 until the first count arrives in onNext, so a skip before the load finishes reports
     * 0 in the tracked event.
     */
    private var candidateNumberOfExperiences: Int = 0

    fun typedView():  OnboardingExperiencesFlowView? { return view}

    override fun getView(): BaseView? {
        return view as BaseView
    }

    /**
     * Call once the view is ready. The two loads are chained, so the experiences request is only
     * issued after the count arrives. If the count load fails, no second request is made and this
     * method makes no setup call to the view.
     */
    fun onViewReady(){
        addSubscription(getCandidateNumberOfExperiencesInteractor.execute(object: BaseSubscriber<Int>() {
            override fun onNext(numberExperiences: Int) {
                candidateNumberOfExperiences = numberExperiences
                getCandidateExperiences(numberExperiences)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }))
    }

    private fun getCandidateExperiences(numberOfExperiences: Int){
        addSubscription(getNewExperiencesInteractor.execute(object : BaseSubscriber<List<CJNewExperience>>() {
            override fun onNext(candidateExperiences: List<CJNewExperience>?) {
                // A null list counts as zero saved experiences; for example, a count of 3 with a
                // null list gives setUpAddExperiencesProcess(3, 0).
                val currentExperiencesSize = candidateExperiences?.size ?: 0

                if(isSafeManipulateView()) {
                    typedView()?.setUpAddExperiencesProcess(numberOfExperiences, currentExperiencesSize)
                }
            }

            // If the saved experiences can't be loaded, the flow is ended instead of being set up
            // without a current size.
            override fun onError(e: Throwable) {
                if(isSafeManipulateView()) {
                    typedView()?.finishProcessAndNavigate()
                }
            }
        }))
    }

    /**
     * step is passed straight into the tracked event alongside the stored count, before the flow
     * is closed.
     */
    fun onSkipClicked(step: Int){
        EventsTracker.sendCandidateApplyExperienceFlowEvent("skipButton",
                                                                "click",
                                                                candidateNumberOfExperiences,
                                                                step)
        if(isSafeManipulateView()) {
            view?.finishProcessAndNavigate()
        }
    }

    fun onExperienceSaved(){
        if(isSafeManipulateView()) {
            view?.navigateToNextStep()
        }
    }

    fun onLastExperienceSaved(){
        if(isSafeManipulateView()) {
            view?.finishProcessAndNavigate()
        }
    }

    fun onBackButtonClicked(){
        if(isSafeManipulateView()) {
            view?.navigateToPreviousStep()
        }
    }
}

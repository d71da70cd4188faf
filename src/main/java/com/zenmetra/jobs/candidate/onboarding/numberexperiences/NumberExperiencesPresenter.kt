/*
 * Decides what follows the choice of experience count. Continue tracks the choice and stores it
 * capped at 5. For a count above zero, it asks whether the new experiences flow should be shown
 * and opens the flow on true; otherwise it continues the application. A count of 0 continues
 * directly. Skip and the return from the experiences flow also continue the application.
 * Continuing posts ContinueApplyingEvent on RxBus before touching the view, even when the view
 * can't be manipulated.
 */
package com.zenmetra.jobs.candidate.onboarding.numberexperiences

import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.onboarding.numberexperiences.interactor.NeedToShowNewApplyExperiencesFlowInteractor
import com.zenmetra.jobs.candidate.onboarding.numberexperiences.interactor.SetCandidateNumberOfExperiencesInteractor
import com.zenmetra.jobs.common.events.ContinueApplyingEvent
import com.zenmetra.jobs.common.events.RxBus
import com.zenmetra.jobs.common.eventstracker.EventsTracker
import kotlin.math.min

class NumberExperiencesPresenter(private val view: NumberExperiencesView) : BasePresenter() {

    fun typedView(): NumberExperiencesView { return view }
    private val setNumberExperiencesInteractor = SetCandidateNumberOfExperiencesInteractor()
    /**
     * Built with view.context() at construction, so the view must be able to supply a context when
     * the presenter is created.
     */
    private val needToShowNewApplyExperiencesFlowInteractor = NeedToShowNewApplyExperiencesFlowInteractor(view.context())

    override fun getView(): BaseView? {
        return view as BaseView
    }


    fun onContinueCliked(numberSelected: Int?){
        // A null selection does nothing: no event, no stored count, no navigation.
        numberSelected?.let {

            // Option 6 stands for "more than five" experiences
            EventsTracker.sendCandidateApplyExperiencesNumberEvent("continueButton",
                    "click",
                    if(numberSelected == 6) "5+" else numberSelected.toString())

            // The stored value caps at 5, so choosing 6 ("5+") stores 5 and choosing 3 stores 3.
            // The result is ignored through a plain BaseSubscriber.
            addSubscription(setNumberExperiencesInteractor.execute(min(numberSelected, 5), BaseSubscriber()))

            // The count is tracked and stored even if the view can't be touched; only the
            // navigation is skipped.
            if(isSafeManipulateView()) {
                if (numberSelected > 0) {

                    addSubscription(needToShowNewApplyExperiencesFlowInteractor.execute(object : BaseSubscriber<Boolean>() {
                        override fun onNext(showFlow: Boolean?) {
                            // A null answer is treated as false, so the application simply
                            // continues.
                            if (showFlow != null && showFlow) {
                                typedView().navigateToExperiencesFlow(numberSelected)
                            } else {
                                continueApplicationProcess()
                            }
                        }

                        // A failed check doesn't block the candidate; the application goes on
                        // without the flow.
                        override fun onError(e: Throwable) {
                            continueApplicationProcess()
                        }
                    }))
                } else {
                    continueApplicationProcess()
                }
            }
        }
    }

    fun onSkipClicked(){
        EventsTracker.sendCandidateApplyExperiencesNumberEvent("skipButton",
                "click",
                "0")

        continueApplicationProcess()
    }

    fun onCloseExperienceFlow(){
        continueApplicationProcess()
    }

    fun onExperienceSpinnerOptionSelected(position: Int, value: String) {
        // Position 0 disables Continue and any higher position enables it. The value text is not
        // consulted.
        if (position > 0) {
            view?.enableCTAButton()
        } else {
            view?.disableCTAButton()
        }
    }

    private fun continueApplicationProcess(){
        RxBus.getInstance().post(ContinueApplyingEvent())
        if(isSafeManipulateView()) {
            view?.continueApplicationProcess()
        }
    }
}

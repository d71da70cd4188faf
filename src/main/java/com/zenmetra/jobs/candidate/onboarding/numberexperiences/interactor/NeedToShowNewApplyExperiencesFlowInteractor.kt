/*
 * Decides whether to show the new apply-experiences flow by chaining two interactors: it first
 * reads the locally stored number of experiences, then loads the experiences already created. Each
 * step reports its outcome to the outer subscriber through returnResult. Any failure along the way
 * resolves to false instead of an error.
 */
package com.zenmetra.jobs.candidate.onboarding.numberexperiences.interactor

import android.content.Context
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.candidate.newexperience.interactor.GetNewExperiencesInteractor
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience
import rx.Observable
import rx.Subscriber

class NeedToShowNewApplyExperiencesFlowInteractor(val context: Context) : ReactiveInteractorArgumentless<Boolean>() {

    private val MIN_NUMBER_OF_EXPERIENCES = 2

    private val getCandidateNumberOfExperiencesInteractor = GetCandidateNumberOfExperiencesInteractor()
    private val getNewExperiencesInteractor = GetNewExperiencesInteractor()

    override fun buildInteractorObservable(): Observable<Boolean> {
        return Observable.create { subscriber -> checkConditionsToShowNewExperiencesFlow(subscriber) }
    }

    private fun checkConditionsToShowNewExperiencesFlow(subscriber: Subscriber<in Boolean>) {
        getCandidateNumberOfExperiencesInteractor.execute(object : BaseSubscriber<Int>() {
            override fun onNext(numberOfExperiencesSelected: Int?) {

                // Zero means no experiences were selected, so the flow is skipped without loading
                // the created experiences.
                if (numberOfExperiencesSelected == null || numberOfExperiencesSelected == 0) {

                    returnResult(subscriber, false)

                } else {

                    compareWithExperiencesCreatedByCandidate(subscriber, numberOfExperiencesSelected)
                }
            }

            override fun onError(e: Throwable) {
                returnResult(subscriber, false)
            }
        })
    }

    private fun compareWithExperiencesCreatedByCandidate(subscriber: Subscriber<in Boolean>, numberOfExperiencesSelected: Int?) {

        getNewExperiencesInteractor.execute(object : BaseSubscriber<List<CJNewExperience>>() {
            override fun onNext(experiencesCreated: List<CJNewExperience>?) {

                val experiencesCreatedSize = experiencesCreated?.size ?: 0

                // True only when fewer than two experiences exist and that count differs from the
                // selection. For example, selected 3 with 1 created gives true, selected 1 with 1
                // created gives false, and 2 created always gives false.
                if (experiencesCreatedSize < MIN_NUMBER_OF_EXPERIENCES && experiencesCreatedSize != numberOfExperiencesSelected) {

                    returnResult(subscriber, true)

                } else {

                    returnResult(subscriber, false)
                }
            }

            // Errors are swallowed, so the caller simply does not see the flow.
            override fun onError(e: Throwable) {

                returnResult(subscriber, false)
            }
        })
    }
}

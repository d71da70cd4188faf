/*
 * Wraps NewExperienceService.updateExperience in an Observable. The experience as the backend
 * answered it goes to the subscriber through returnResult, and a service error goes to it through
 * returnError.
 */
package com.zenmetra.jobs.candidate.newexperience.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.candidate.newexperience.NewExperienceService
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import rx.Observable

/**
 * Changes an experience of the candidate (by its objectId) on the backend and answers it as stored.
 */
class UpdateNewExperienceInteractor : ReactiveInteractor<CJNewExperience, CJNewExperience>() {
    override fun buildInteractorObservable(experience: CJNewExperience): Observable<CJNewExperience> =
        Observable.create { subscriber ->
            NewExperienceService.getInstance().updateExperience(object : ServiceCallbackTyped<CJNewExperience> {
                override fun onServiceResult(stored: CJNewExperience) = returnResult(subscriber, stored)

                // Only the message, which may be null, reaches the subscriber. The error code is
                // dropped.
                override fun onServiceError(errorCode: Int, errorMessage: String?) = returnError(subscriber, errorMessage)
            }, experience)
        }
}

package com.zenmetra.jobs.candidate.newexperience.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.candidate.newexperience.NewExperienceService
import com.zenmetra.jobs.common.rest.ServiceError
import com.zenmetra.jobs.common.rest.ServiceResult
import com.zenmetra.jobs.common.rest.ServiceResultCallback
import rx.Observable

/**
 * Deletes the candidate's experience with the given id on the backend; true once local storage holds the
 * experiences left.
 */
class DeleteNewExperienceInteractor : ReactiveInteractor<Boolean, String>() {
    /**
     * Never emits false. A failure comes as an error with the service's message, or null when the
     * error itself is null. The ServiceResult is ignored.
     */
    override fun buildInteractorObservable(experienceId: String): Observable<Boolean> = Observable.create { subscriber ->
        NewExperienceService.getInstance().deleteExperience(object : ServiceResultCallback {
            override fun onServiceResult(result: ServiceResult?) = returnResult(subscriber, true)

            override fun onServiceError(error: ServiceError?) = returnError(subscriber, error?.message)
        }, experienceId)
    }
}

/*
 * Reads every locally stored CJNewExperience once for each subscription, with no network call, and
 * sorts the list in memory before answering.
 */
package com.zenmetra.jobs.candidate.newexperience.interactor

import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience
import rx.Observable

/**
 * The candidate's experiences kept in local storage (in step with the backend), the latest start first.
 */
class GetNewExperiencesInteractor : ReactiveInteractorArgumentless<List<CJNewExperience>>() {
    override fun buildInteractorObservable(): Observable<List<CJNewExperience>> = Observable.create { subscriber ->
        val error = LocalStorageError()
        val experiences = CJLocalStorageLayer.getInstance().findAllObjects(CJNewExperience::class.java, error)
        // findAllObjects reports failure through the error object rather than by throwing, so its
        // code is checked before the list is used.
        if (error.code == LocalStorageError.OK) {
            // A null list becomes empty, and a missing start date sorts as 0. For example, start
            // dates 5, null and 9 come out as 9, 5, null.
            returnResult(subscriber, experiences.orEmpty().sortedByDescending { it.startDate ?: 0L })
        } else {
            returnError(subscriber, "Error during experiences finding")
        }
    }
}

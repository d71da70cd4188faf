/*
 * Saves the number of experiences the candidate selected under a per-user key in local storage and
 * emits true on success.
 */
package com.zenmetra.jobs.candidate.onboarding.numberexperiences.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.sharedpref.StorageManager
import com.parse.ParseUser
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import rx.Observable
import rx.Subscriber

class SetCandidateNumberOfExperiencesInteractor : ReactiveInteractor<Boolean, Int>(), KoinComponent {

    private val storageManager: StorageManager by inject()

    override fun buildInteractorObservable(numberOfExperiences: Int?): Observable<Boolean> {
        // Saving runs inside create, so nothing is written until something subscribes, and the
        // write runs again on every subscription.
        return Observable.create { subscriber -> saveNumberExperiencesLocally(subscriber as Subscriber<Boolean>, numberOfExperiences) }
    }

    private fun saveNumberExperiencesLocally(subscriber: Subscriber<Boolean>, numberOfExperiences: Int?) {

        if (numberOfExperiences != null) {
            val key = "CandidateNumberExperiences_" + ParseUser.getCurrentUser().objectId
            storageManager.putInt(key, numberOfExperiences)
            returnResult(subscriber, true)
        } else {
            // A null argument stores nothing and reports an error instead of a result.
            returnError(subscriber, "Invalid number")
        }
    }
}

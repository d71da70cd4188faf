/*
 * Reads the number of experiences the current user chose during onboarding from local storage and
 * emits it as a single value.
 */
package com.zenmetra.jobs.candidate.onboarding.numberexperiences.interactor

import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.sharedpref.StorageManager
import com.parse.ParseUser
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import rx.Observable

class GetCandidateNumberOfExperiencesInteractor : ReactiveInteractorArgumentless<Int>(), KoinComponent {

    private val storageManager: StorageManager by inject()

    override fun buildInteractorObservable(): Observable<Int> {
        return Observable.just(getNumberOfExperiencesFromLocal())
    }

    // Stored per user; -1 when nothing has been saved yet
    private fun getNumberOfExperiencesFromLocal(): Int {
        // The key format must stay identical to the one SetCandidateNumberOfExperiencesInteractor
        // writes, or reads fall back to -1.
        val key = "CandidateNumberExperiences_" + ParseUser.getCurrentUser().objectId
        return storageManager.getInt(key, -1)
    }
}

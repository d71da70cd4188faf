/*
 * Puts a key/value pair onto the current Parse user and emits true. The put runs only on
 * subscription, and this code does not save the user.
 */
package com.zenmetra.jobs.candidate.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.parse.ParseUser
import rx.Observable

class UpdateParseCurrentUserValue : ReactiveInteractor<Boolean, UpdateParseCurrentUserValue.Params>() {

    data class Params(
            val key: String,
            val value: Any
    )

    override fun buildInteractorObservable(requestData: Params): Observable<Boolean> {
        return updateParseCurrentUserWithValue(requestData.key, requestData.value)
    }

    private fun updateParseCurrentUserWithValue(key: String, value: Any): Observable<Boolean> {
        // The user is looked up when the stream is built, before any subscription.
        val currentUser = ParseUser.getCurrentUser()
        return Observable.create { subscriber ->
            currentUser.put(key, value)
            returnResult(subscriber, true)
        }
    }
}

/*
 * Reads the "legalCountry" field of the logged-in Parse user synchronously inside
 * Observable.create.
 */
package com.zenmetra.jobs.common.currentuser.interactor

import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.parse.ParseUser

import rx.Observable
import rx.Subscriber

class GetCurrentUserLegalCountryParseInteractor : ReactiveInteractorArgumentless<String>() {

    override fun buildInteractorObservable(): Observable<String> {
        return Observable.create<String> {
            getCurrentUserLegalCountry(it)
        }
    }

    private fun getCurrentUserLegalCountry(subscriber: Subscriber<in String>) {
        val currentUser = ParseUser.getCurrentUser()
        // No Parse session means no current user.
        if (currentUser != null) {
            // containsKey separates a missing field from a logged-out user, giving each its own
            // error message.
            if (currentUser.containsKey("legalCountry")) {
                returnResult(subscriber, currentUser.getString("legalCountry"))
            } else {
                returnError(subscriber, "Legal country not available")
            }
        } else {
            returnError(subscriber, "User is not logged in")
        }
    }

}

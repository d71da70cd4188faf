/*
 * Wraps Parse's fetch of the current user in an Observable. A fetch error becomes an error.
 * Without local storing, the fetched user is emitted at once; with it, the stored user is fetched
 * again first.
 */
package com.zenmetra.jobs.common.currentuser.interactor

import com.parse.ParseUser
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser
import com.zenmetra.jobs.common.rest.ServiceError
import com.zenmetra.jobs.common.rest.ServiceResult
import com.zenmetra.jobs.common.rest.ServiceResultCallback
import rx.Observable

/**
 * Fetches the logged-in Parse user again from the backend; with true, the locally stored current
 * user is fetched and stored again as well.
 */
class FetchCurrentUserInteractor : ReactiveInteractor<ParseUser, Boolean>() {

    override fun buildInteractorObservable(storeLocally: Boolean): Observable<ParseUser> = Observable.create { subscriber ->
        ParseUser.getCurrentUser().fetchInBackground<ParseUser> { user, e ->
            when {
                e != null -> returnError(subscriber, e.message)
                !storeLocally -> returnResult(subscriber, user)
                else -> CJCurrentUser.fetchCurrentUser(object : ServiceResultCallback {
                    // Emits the Parse user fetched above, not the service result.
                    override fun onServiceResult(result: ServiceResult) = returnResult(subscriber, user)

                    // A failure to store the user fails the whole call, even though the Parse
                    // fetch worked.
                    override fun onServiceError(error: ServiceError) = returnError(subscriber, error.message)
                })
            }
        }
    }
}

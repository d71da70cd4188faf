/*
 * Looks up one ParseUser by id through CandidateService once subscribed. It emits the user from
 * the service callback, or an error with the service's message.
 */
package com.zenmetra.jobs.common.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.network.callback.ServiceCallback
import com.zenmetra.jobs.common.utils.TextUtils
import com.zenmetra.jobs.company.network.service.CandidateService
import com.parse.ParseUser
import rx.Observable
import rx.Subscriber

class FindCandidatesByInteractor : ReactiveInteractor<ParseUser, String>() {

    override fun buildInteractorObservable(id: String?): Observable<ParseUser> {
        return Observable.create(Observable.OnSubscribe<ParseUser> { subscriber -> findCandidatesBy(id, subscriber) })
    }

    private fun findCandidatesBy(id: String?, subscriber: Subscriber<in ParseUser>) {
        // A null or empty id fails with "Null ID" without calling the service.
        if (TextUtils.isNotEmpty(id)) {
            // run on the null-checked id gives the non-null String the service call needs.
            id?.run {
                // The callback may fire later; the subscriber gets its outcome whenever it does.
                CandidateService.getInstance().findCandidatesBy(id, object : ServiceCallback {
                    override fun onServiceResult(response: Any?) {
                        returnResult(subscriber, response as ParseUser)
                    }

                    override fun onServiceError(errorCode: Int, errorMessage: String?) {
                        returnError(subscriber, errorMessage)
                    }
                })
            }
        } else {
            returnError(subscriber, "Null ID")
        }
    }
}

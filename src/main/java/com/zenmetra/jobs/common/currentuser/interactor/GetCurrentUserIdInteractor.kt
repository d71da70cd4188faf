/*
 * Emits the current user's id, taken from GetCurrentUserInteractor's result, through the
 * subscriber handed to Observable.create. There is no fallback: a null user or a failed lookup
 * both end in returnError.
 */
package com.zenmetra.jobs.common.currentuser.interactor

import android.content.Context

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser

import rx.Observable
import rx.Subscriber

class GetCurrentUserIdInteractor(val context: Context) : ReactiveInteractorArgumentless<String>() {

    private val getCurrentUserInteractor = GetCurrentUserInteractor(context)

    override fun buildInteractorObservable(): Observable<String> {
        return Observable.create<String> {
            getCurrentUserId(it)
        }
    }

    private fun getCurrentUserId(subscriber: Subscriber<in String>) {
        getCurrentUserInteractor.execute(object : BaseSubscriber<CJCurrentUser>() {
            override fun onNext(currentUser: CJCurrentUser?) {
                if (currentUser != null) {
                    // The id is passed on as-is, with no emptiness check.
                    returnResult(subscriber, currentUser.id)
                } else {
                    returnError(subscriber, "Something is null")
                }
            }

            // The original throwable is dropped; only this fixed message reaches the caller.
            override fun onError(e: Throwable?) {
                returnError(subscriber, "Something happened obtaining getCurrentUser")
            }
        })
    }

}

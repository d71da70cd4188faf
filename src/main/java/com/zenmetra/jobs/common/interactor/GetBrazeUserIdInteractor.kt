/*
 * Fetches the Braze user id from UserService's getAppboyUserId callback and emits it once
 * subscribed.
 */
package com.zenmetra.jobs.common.interactor

import android.util.Log
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.candidate.network.service.UserService
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import rx.Observable
import rx.Subscriber

class GetBrazeUserIdInteractor : ReactiveInteractorArgumentless<String>() {

    override fun buildInteractorObservable(): Observable<String> =
            Observable.create(Observable.OnSubscribe<String> { subscriber ->
                getBrazeUserId(subscriber)
            })

    private fun getBrazeUserId(subscriber: Subscriber<in String>) {
        UserService.getInstance().getAppboyUserId(object : ServiceCallbackTyped<String> {
            override fun onServiceResult(userId: String?) {
                // The id is passed on as received, even when null.
                returnResult(subscriber, userId)
            }

            // Errors are only logged, so the subscriber receives neither a value nor an error.
            // Through GetAndUpdateBrazeUserIdInteractor, this means changeUser is not called.
            override fun onServiceError(errorCode: Int, errorMessage: String) {
                Log.w(GetBrazeUserIdInteractor::class.java.simpleName,
                        "getAppboyUserId onServiceError (won't call AppBoy changeUser): $errorMessage")
            }
        })
    }
}

/*
 * Sends a new push token to three providers in sequence: the Parse installation, then Braze, then
 * PubNub via RegisterTokenInPubnubInteractor. The Parse save gates the rest. The Boolean emitted
 * downstream comes from the PubNub step.
 */
package com.zenmetra.jobs.common.push.interactor

import android.content.Context
import com.appboy.Appboy
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.parse.ParseException
import com.parse.ParseInstallation
import rx.Observable

class SendRegistrationTokenToProvidersInteractor(val context: Context) : ReactiveInteractor<Boolean, String>() {

    private val registerTokenInPubnubInteractor = RegisterTokenInPubnubInteractor(context)

    override fun buildInteractorObservable(token: String): Observable<Boolean> {
        return updateParseWithToken(token)
            .takeWhile { it == true }
            .flatMap { sendTokenToBraze(token) }
            .flatMap { sendTokenToPubnub() }
            .flatMap { result -> Observable.just(result) }
    }

    private fun updateParseWithToken(token: String): Observable<Boolean> {
        return Observable.create { subscriber ->
            val parseInstallation = ParseInstallation.getCurrentInstallation().apply {
                deviceToken = token
            }
            parseInstallation.saveInBackground { e: ParseException? ->
                subscriber.onNext(e == null)
            }
        }
    }

    private fun sendTokenToBraze(token: String): Observable<Boolean> {
        // This registration call runs when the flatMap invokes the method, and it always reports
        // true.
        Appboy.getInstance(context).registerAppboyPushMessages(token)
        return Observable.just(true)
    }

    private fun sendTokenToPubnub(): Observable<Boolean> {
        return Observable.create { subscriber ->
            registerTokenInPubnubInteractor.execute(object : BaseSubscriber<Boolean?>() {
                override fun onNext(s: Boolean?) {
                    returnResult(subscriber, s)
                }

                override fun onError(t: Throwable?) {
                    // A PubNub failure is reported as false rather than passed on as an error.
                    returnResult(subscriber, false)
                }
            })
        }
    }
}

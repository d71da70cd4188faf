/*
 * Registers the device's push token with PubNub for the current user. The user id is fetched first
 * and the push token second. The pair then drives one PubNub registration, whose Boolean says
 * whether adding the push channel succeeded. Each step wraps a callback interactor in an
 * Observable.create block, so nothing runs until the chain is subscribed.
 */
package com.zenmetra.jobs.common.push.interactor

import android.content.Context
import android.util.Log
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.currentuser.interactor.GetCurrentUserInteractor
import com.zenmetra.jobs.common.interactor.GetPushTokenInteractor
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser
import com.zenmetra.jobs.common.push.services.PubNubService
import java.math.BigInteger
import java.security.MessageDigest
import rx.Observable

class RegisterTokenInPubnubInteractor(val context: Context) : ReactiveInteractorArgumentless<Boolean>() {

    private val getCurrentUserInteractor = GetCurrentUserInteractor(context)
    private val getPushTokenInteractor = GetPushTokenInteractor()

    override fun buildInteractorObservable(): Observable<Boolean> {
        // The user lookup runs before the token fetch, and the Pair carries both values into the
        // registration step.
        return getCurrentUserId()
            .flatMap { currentUserId ->
                getFirebaseToken().map { token -> Pair(token, currentUserId) }
            }
            .flatMap { pair -> registerTokenInPubNub(pair.first, pair.second) }
    }

    private fun registerTokenInPubNub(token: String, currentUserId: String): Observable<Boolean> {
        return Observable.create { subscriber ->
            PubNubService.getInstance().init(md5(currentUserId))
            // The removal runs before the add, and its outcome is only logged, so a failed removal
            // does not affect the emitted result.
            PubNubService.getInstance().removePushNotifications(token, currentUserId) {
                Log.d("PUBNUB", it.toString())
            }

            PubNubService.getInstance().addPushNotifications(token, currentUserId) { pnStatus ->
                val error = (pnStatus?.isError ?: true)
                returnResult(subscriber, !error)
            }
        }
    }

    private fun getFirebaseToken(): Observable<String> {
        return Observable.create { emitter ->
            getPushTokenInteractor.execute(object : BaseSubscriber<String>() {
                override fun onNext(s: String?) {
                    emitter.onNext(s)
                }

                override fun onError(t: Throwable?) {
                    emitter.onError(t)
                }
            })
        }
    }

    private fun getCurrentUserId(): Observable<String> {
        return Observable.create { subscriber ->
            getCurrentUserInteractor.execute(object : BaseSubscriber<CJCurrentUser>() {
                // A null user is turned into an error instead of being emitted.
                override fun onNext(currentUser: CJCurrentUser?) {
                    if (currentUser == null) {
                        subscriber.onError(Throwable("Current user not found"))
                        return
                    }
                    subscriber.onNext(currentUser.id)
                }

                override fun onError(t: Throwable?) {
                    // The incoming throwable is replaced with a generic one, so callers never see
                    // the underlying cause.
                    subscriber.onError(Throwable("Error"))
                }
            })
        }
    }

    private fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        // The signum 1 makes the digest a positive number. The hex string drops leading zeros, so
        // padStart restores the fixed 32 characters; a digest starting with byte 0x00 gives 30
        // digits, padded with "00".
        return BigInteger(1, md.digest(input.toByteArray())).toString(16).padStart(32, '0')
    }
}

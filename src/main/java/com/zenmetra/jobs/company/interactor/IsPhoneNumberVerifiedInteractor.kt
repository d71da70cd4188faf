/*
 * Tells whether the current user's phone number is verified. It reads a cached flag first and asks
 * the phone verification service only when that flag is false or absent. A service answer is
 * written back under the same per-user key before it is passed on, so once the answer is true,
 * later calls skip the network. A cached false still leads to a new request each time.
 */
package com.zenmetra.jobs.company.interactor

import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.phoneverification.PhoneVerificationService
import com.zenmetra.jobs.common.sharedpref.StorageManager
import com.parse.ParseUser

import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

import rx.Observable
import rx.Subscriber

open class IsPhoneNumberVerifiedInteractor : ReactiveInteractorArgumentless<Boolean>(), KoinComponent {

    private val storageManager: StorageManager by inject()

    override fun buildInteractorObservable(): Observable<Boolean> {
        return Observable.create {
            isPhoneNumberVerified(it)
        }
    }

    private fun isPhoneNumberVerified(subscriber: Subscriber<in Boolean>) {

        // The verified flag is cached per user, keyed by the user's object id
        if (!storageManager.getBoolean("phoneVerified" + ParseUser.getCurrentUser().objectId, false)) {
            PhoneVerificationService.getInstance().isPhoneNumberVerified(object : ServiceCallbackTyped<Boolean>{
                override fun onServiceResult(response: Boolean?) {
                    if (response != null) {
                        storageManager.putBoolean("phoneVerified" + ParseUser.getCurrentUser().objectId, response)
                        returnResult(subscriber, response)
                    } else {
                        // A null response is treated as an error, and nothing is written to the
                        // cache.
                        returnError(subscriber, "Something is null, body response")
                    }
                }
                override fun onServiceError(errorCode: Int, errorMessage: String?) {
                    // The service's error code and message are dropped; the subscriber only gets
                    // this fixed message.
                    returnError(subscriber, "Something went wrong")
                }
            })

        } else {
            returnResult(subscriber, true)
        }

    }

}

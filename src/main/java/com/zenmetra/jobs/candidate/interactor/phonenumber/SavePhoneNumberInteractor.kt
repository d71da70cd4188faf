/*
 * Saves a phone number in three steps, run again on each subscription because the work sits inside
 * Observable.create. First the verification service stores the number. Then the phone verification
 * interactor writes it to the current user. Last, the user's "phoneNumber" field is updated
 * through UpdateParseCurrentUserValue. Every failure ends the stream through returnError, with the
 * service's own message on the first step and a fixed message on the last.
 */
package com.zenmetra.jobs.candidate.interactor.phonenumber

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.candidate.interactor.PhoneVerificationInteractorImpl
import com.zenmetra.jobs.candidate.interactor.UpdateParseCurrentUserValue
import com.zenmetra.jobs.common.network.callback.ServiceCallback
import com.zenmetra.jobs.company.phoneverification.PhoneVerificationService
import rx.Observable
import rx.Subscriber

class SavePhoneNumberInteractor : ReactiveInteractor<Boolean, String>() {

    private val phoneVerificationInteractor = PhoneVerificationInteractorImpl()

    private val updateCurrentUserValueInteractor = UpdateParseCurrentUserValue()

    override fun buildInteractorObservable(phoneNumber: String): Observable<Boolean> {
        return Observable.create(Observable.OnSubscribe<Boolean> { subscriber -> savePhoneNumber(phoneNumber, subscriber)
        })
    }

    private fun savePhoneNumber(phoneNumber: String, subscriber: Subscriber<in Boolean>) {
        // The false flag is passed as given; the two user updates start only after the service
        // reports success, so a service error leaves the current user untouched.
        PhoneVerificationService.getInstance().savePhoneNumberInParse(phoneNumber, false, object : ServiceCallback {
            override fun onServiceResult(result: Any) {
                savePhoneInCurrentUser(phoneNumber)
                // The local save's outcome is not checked; what the subscriber receives comes only
                // from the remote field update.
                updateCurrentUserValueInParse(phoneNumber, subscriber)
            }

            override fun onServiceError(errorCode: Int, errorMessage: String) {
                returnError(subscriber, errorMessage)
            }
        })
    }

    private fun savePhoneInCurrentUser(phoneNumber: String) {
        phoneVerificationInteractor.savePhoneInCurrentUser(phoneNumber)
    }

    private fun updateCurrentUserValueInParse(phoneNumber: String, subscriber: Subscriber<in Boolean>) {
        updateCurrentUserValueInteractor.execute(UpdateParseCurrentUserValue.Params("phoneNumber", phoneNumber),
                object : BaseSubscriber<Boolean>() {
                    override fun onNext(success: Boolean) {
                        // Passes on the result reported by the update; onError turns into a
                        // failure.
                        returnResult(subscriber, success)
                    }

                    // The Throwable is dropped, so the subscriber only ever sees this fixed
                    // message.
                    override fun onError(e: Throwable) {
                        returnError(subscriber, "Can not save phone number")
                    }
                }
        )
    }
}

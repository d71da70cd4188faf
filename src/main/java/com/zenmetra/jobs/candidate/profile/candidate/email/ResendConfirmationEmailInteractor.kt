/*
 * Wraps the current user's resend-verification-email service call in an Observable for the
 * reactive interactor base. Each subscription starts a new call. A non-null response emits true
 * through returnResult. A service error passes only its message to returnError and leaves the
 * error code unused.
 */
package com.zenmetra.jobs.candidate.profile.candidate.email

import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.currentuser.CurrentUserService
import com.zenmetra.jobs.common.network.callback.ServiceCallback

import rx.Observable
import rx.Subscriber

/**
 * Interactor which resends the verification email to the current user.
 */
class ResendConfirmationEmailInteractor : ReactiveInteractorArgumentless<Boolean>() {

    override fun buildInteractorObservable(): Observable<Boolean> {
        // Nothing is sent until something subscribes.
        return Observable.create { emitter: Subscriber<in Boolean> -> resendVerificationEmail(emitter) }
    }

    private fun resendVerificationEmail(emitter: Subscriber<in Boolean>) {
        CurrentUserService.getInstance().resendVerificationEmail(object : ServiceCallback {

            override fun onServiceResult(responseObject: Any?) {
                if (responseObject != null) {
                    returnResult(emitter, true)
                }
            }

            override fun onServiceError(errorCode: Int, errorMessage: String?) {
                returnError(emitter, errorMessage)
            }
        })
    }
}

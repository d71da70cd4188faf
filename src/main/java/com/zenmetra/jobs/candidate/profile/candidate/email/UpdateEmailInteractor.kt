/*
 * Updates the user's email in three chained steps: first the remote service, then the Parse user,
 * then the locally stored current user. buildInteractorObservable flatMaps each step's boolean
 * result into the next step. A false result skips the later writes and is passed through
 * unchanged. A service or Parse error ends the chain through returnError, while a failed local
 * user lookup still reports true.
 */
package com.zenmetra.jobs.candidate.profile.candidate.email

import android.content.Context

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.candidate.interactor.UpdateParseCurrentUserValue
import com.zenmetra.jobs.common.currentuser.CurrentUserService
import com.zenmetra.jobs.common.currentuser.interactor.GetCurrentUserInteractor
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped

import rx.Observable
import rx.Subscriber

class UpdateEmailInteractor(val context: Context) : ReactiveInteractor<Boolean, String>() {
    /**
     * Only this service error code forwards the server's message to the subscriber; any other code
     * produces an error with an empty message.
     */
    internal val ERROR_CODE_EMAIL_ALREADY_EXISTS = 701

    private val updateParseCurrentUserValue: UpdateParseCurrentUserValue
    private val getCurrentUserInteractor: GetCurrentUserInteractor

    init {
        this.updateParseCurrentUserValue = UpdateParseCurrentUserValue()
        this.getCurrentUserInteractor = GetCurrentUserInteractor(context)
    }

    override fun buildInteractorObservable(email: String): Observable<Boolean> {

        // Each flatMap receives the previous step's success flag, so a null service response gives
        // false, and both later steps then emit false without touching Parse or local storage.
        return updateUserEmail(email).flatMap { success -> updateUserEmailInParse(success, email) }
            .flatMap { success -> updateCJCurrentUser(success, email) }
    }

    private fun updateUserEmail(email: String): Observable<Boolean> {
        return Observable.create { subscriber ->
            val currentUserService = CurrentUserService.getInstance()
            currentUserService.updateEmail(email, object : ServiceCallbackTyped<Any> {
                override fun onServiceResult(response: Any?) {
                    // A non-null response of any type counts as success; a null response emits
                    // false rather than an error.
                    subscriber.onNext(response != null)
                }

                override fun onServiceError(errorCode: Int, errorMessage: String?) {

                    if (errorCode == ERROR_CODE_EMAIL_ALREADY_EXISTS) {
                        returnError(subscriber, errorMessage)
                    } else {
                        returnError(subscriber, "")
                    }
                }
            })
        }
    }

    private fun updateUserEmailInParse(success: Boolean, email: String): Observable<Boolean> {
        return Observable.create { subscriber ->
            if (success) {

                updateParseCurrentUserValue.execute(
                    UpdateParseCurrentUserValue.Params("email", email),
                    object : BaseSubscriber<Boolean>() {
                        override fun onNext(success: Boolean?) {
                            subscriber.onNext(success)
                        }

                        override fun onError(e: Throwable?) {
                            // A Parse failure becomes an error carrying the exception message
                            // (null if the exception is null), so the local user is never updated.
                            returnError(subscriber, e?.message)
                        }
                    })
            } else {
                subscriber.onNext(success)
            }
        }
    }

    private fun updateCJCurrentUser(success: Boolean, email: String): Observable<Boolean> {
        return Observable.create { subscriber ->
            if (success) {
                getCurrentUserInteractor
                    .execute(object : BaseSubscriber<CJCurrentUser>() {
                        override fun onNext(t: CJCurrentUser?) {
                           saveNewEmailValue(t, email, subscriber as Subscriber<Boolean>)
                        }

                        override fun onError(e: Throwable?) {
                            // This point is reached only after the service and Parse updates
                            // returned true, so a failed read of the current user still emits
                            // true.
                            returnResult(subscriber, true)
                        }
                    })
            } else {
                returnResult(subscriber, success)
            }
        }
    }

    fun saveNewEmailValue(
        currentUser: CJCurrentUser?,
        email: String,
        subscriber: Subscriber<Boolean>
    ) {
        // With a null current user nothing is written locally, yet true is still emitted below.
        currentUser?.let {
            val error = LocalStorageError()
            currentUser.setPropertyValue("email", email)
            currentUser.saveToLocal(error)
        }
        returnResult(subscriber, true)
    }
}

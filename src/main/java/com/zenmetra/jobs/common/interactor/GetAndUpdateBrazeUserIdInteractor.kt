/*
 * Chains two interactors. GetBrazeUserIdInteractor supplies the Braze user id, and each non-empty
 * id goes to ChangeBrazeUserIdInteractor, whose success flag is emitted. The two private helpers
 * turn each interactor's subscriber-based execute into an Observable by forwarding values to the
 * outer subscriber. An empty id or a failed lookup never reaches changeUser.
 */
package com.zenmetra.jobs.common.interactor

import android.content.Context
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.utils.TextUtils
import rx.Observable
import rx.Subscriber

class GetAndUpdateBrazeUserIdInteractor(val context: Context)
    : ReactiveInteractorArgumentless<Boolean>() {

    private val getBrazeUserIdInteractor = GetBrazeUserIdInteractor()
    private val changeBrazeUserIdInteractor = ChangeBrazeUserIdInteractor(context)

    /**
     * takeWhile ends the stream at the first empty id instead of skipping it.
     */
    override fun buildInteractorObservable(): Observable<Boolean> =
            getBrazeUserId()
                    .takeWhile { brazeUserId ->
                        TextUtils.isNotEmpty(brazeUserId)
                    }.flatMap { brazeUserId ->
                        changeBrazeUser(brazeUserId)
                    }

    /**
     * Only ids are forwarded; the inner interactor's completion and errors are not passed to this
     * subscriber.
     */
    private fun getBrazeUserId(): Observable<String> {
        return Observable.create(Observable.OnSubscribe<String> { subscriber ->
            getBrazeUserIdInteractor.execute(object : BaseSubscriber<String>() {

                override fun onNext(brazeUserId: String) {
                    subscriber.onNext(brazeUserId)
                }
            })
        })
    }

    /**
     * An error from the change reaches the subscriber as an error with only the throwable's
     * message.
     */
    private fun changeBrazeUser(brazeUserId: String): Observable<Boolean> {
        return Observable.create(Observable.OnSubscribe<Boolean> { subscriber ->
            changeBrazeUserIdInteractor.execute(brazeUserId, object : BaseSubscriber<Boolean>() {
                override fun onNext(success: Boolean) {
                    returnResult(subscriber, success)
                }

                override fun onError(e: Throwable?) {
                    returnError(subscriber, e?.message)
                }
            })
        })
    }
}

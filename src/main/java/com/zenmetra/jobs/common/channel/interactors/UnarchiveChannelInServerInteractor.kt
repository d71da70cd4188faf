package com.zenmetra.jobs.common.channel.interactors

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.chat.ChatService
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import rx.Observable
import rx.Subscriber

/**
 * Interactor that unarchives a Channel in the server and emits the server's result in onNext;
 * a service error is returned through onError.
 */
class UnarchiveChannelInServerInteractor : ReactiveInteractor<Boolean, String>() {

    override fun buildInteractorObservable(channelId: String): Observable<Boolean> =
            Observable.create<Boolean> { subscriber -> unarchiveChannelInServer(channelId, subscriber) }

    /**
     * Emits the server's boolean as given, so false means the server refused, not that the call
     * failed.
     */
    private fun unarchiveChannelInServer(channelId: String, subscriber: Subscriber<in Boolean>) {
        ChatService.getInstance().unarchiveChannel(channelId, object: ServiceCallbackTyped<Boolean> {
            override fun onServiceResult(response: Boolean) {
                returnResult(subscriber, response)
            }

            // The error code is dropped; only the message reaches onError.
            override fun onServiceError(errorCode: Int, errorMessage: String?) {
                returnError(subscriber, errorMessage)
            }
        })
    }
}

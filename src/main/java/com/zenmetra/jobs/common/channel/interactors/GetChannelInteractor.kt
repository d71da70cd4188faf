/*
 * Loads every stored channel and picks, in memory, the first one whose id matches.
 */
package com.zenmetra.jobs.common.channel.interactors

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.channel.CJChannelRealm
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import rx.Observable

/**
 * The chat channel kept locally under the id; an error when there is none.
 */
class GetChannelInteractor : ReactiveInteractor<CJChannelRealm, String>() {

    override fun buildInteractorObservable(channelId: String): Observable<CJChannelRealm> = Observable.create { subscriber ->
        val error = LocalStorageError()
        val channel = CJLocalStorageLayer.getInstance().findAllObjects(CJChannelRealm::class.java, error)
                ?.firstOrNull { it.channelId == channelId }
        // With no match and no storage message, the error reads "No local channel" followed by the
        // id. A channel that is found is emitted even if the storage reported an error.
        if (channel == null) returnError(subscriber, error.message ?: "No local channel $channelId")
        else returnResult(subscriber, channel)
    }
}

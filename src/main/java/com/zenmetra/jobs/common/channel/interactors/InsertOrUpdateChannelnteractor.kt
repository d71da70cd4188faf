/*
 * Saves the given channels through local storage and emits the same list back, or an error with
 * the storage's message.
 */
package com.zenmetra.jobs.common.channel.interactors

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.channel.CJChannelRealm
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import rx.Observable

/**
 * Keeps the chat channels locally, replacing those with the same id; emits them.
 */
class InsertOrUpdateChannelnteractor : ReactiveInteractor<@JvmSuppressWildcards List<CJChannelRealm>, List<CJChannelRealm>>() {

    override fun buildInteractorObservable(channels: List<CJChannelRealm>): Observable<List<CJChannelRealm>> =
            Observable.create { subscriber ->
                val error = LocalStorageError()
                CJLocalStorageLayer.getInstance().saveObjects(channels, CJChannelRealm::class.java, error)
                // The emitted list is the input itself, not a fresh read of what storage now
                // holds.
                if (error.code != 0) returnError(subscriber, error.message) else returnResult(subscriber, channels)
            }
}

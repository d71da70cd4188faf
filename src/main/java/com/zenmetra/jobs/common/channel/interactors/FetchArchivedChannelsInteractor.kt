/*
 * Reads every stored channel and emits true if any is archived, or an error with the storage's
 * message when the read fails.
 */
package com.zenmetra.jobs.common.channel.interactors

import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.channel.CJChannelRealm
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import rx.Observable

/**
 * Emits whether some chat channel kept locally is archived.
 */
class FetchArchivedChannelsInteractor : ReactiveInteractorArgumentless<Boolean>() {

    override fun buildInteractorObservable(): Observable<Boolean> = Observable.create { subscriber ->
        val error = LocalStorageError()
        val channels = CJLocalStorageLayer.getInstance().findAllObjects(CJChannelRealm::class.java, error)
        if (error.code != 0) returnError(subscriber, error.message)
        else returnResult(subscriber, channels.orEmpty().any { it.archived })
    }
}

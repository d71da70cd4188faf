/*
 * Clears by reading all channels, deleting them all, then saving the unarchived ones back when
 * onlyArchived is set.
 */
package com.zenmetra.jobs.common.channel.interactors

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.channel.CJChannelRealm
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import rx.Observable

/**
 * Removes the chat channels kept locally: only the archived ones, or (onlyArchived false) all.
 * Emits whether local storage did it.
 */
class ClearLocalChannelsInteractor : ReactiveInteractor<Boolean, Boolean>() {

    override fun buildInteractorObservable(onlyArchived: Boolean): Observable<Boolean> {
        return Observable.create { subscriber ->
            val storage = CJLocalStorageLayer.getInstance()
            val error = LocalStorageError()
            // Read before the delete so the unarchived channels are still at hand to restore; if
            // the read fails, nothing is restored.
            val channels = storage.findAllObjects(CJChannelRealm::class.java, error)
            storage.deleteAllObjects(CJChannelRealm::class.java, error)
            if (onlyArchived && channels != null) {
                storage.saveObjects(channels.filter { !it.archived }, CJChannelRealm::class.java, error)
            }
            // True only when the error object shared by all three steps has code 0 after the last
            // step.
            returnResult(subscriber, error.code == 0)
        }
    }
}

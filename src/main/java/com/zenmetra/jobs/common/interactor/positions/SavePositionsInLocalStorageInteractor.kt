/*
 * Replaces all stored positions with a given list and emits true once the asynchronous save
 * finishes. saveData first deletes every CJPosition row synchronously through
 * clearPreviousDataInLocalStorage, then starts saveObjectsAsync. Its callback sends either the
 * result or the storage error message to the subscriber.
 */
package com.zenmetra.jobs.common.interactor.positions

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageCallback
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.position.CJPosition

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

class SavePositionsInLocalStorageInteractor : ReactiveInteractor<Boolean, List<CJPosition>>() {

    override fun buildInteractorObservable(requestData: List<CJPosition>?): Observable<Boolean> {
        // The main-thread scheduler is passed to setWorkerThread each time the observable is
        // built.
        setWorkerThread(AndroidSchedulers.mainThread())
        // The list must be an ArrayList or null; any other List type fails the cast when a
        // subscriber subscribes.
        return Observable.create<Boolean>{ subscriber ->
            saveData(subscriber, requestData as ArrayList<CJPosition>?)
        }
    }

    /**
     * Because the && short-circuits, a null list deletes nothing before the error is sent.
     */
    private fun saveData(subscriber: Subscriber<in Boolean>, requestData: ArrayList<CJPosition>?) {
        // Old rows are deleted before saving; if the list is null or the delete reports an error,
        // the subscriber gets an error.
        if (requestData != null && clearPreviousDataInLocalStorage()) {
            val localStorage = CJLocalStorageLayer.getInstance()
            localStorage.saveObjectsAsync(requestData, CJPosition::class.java, object : LocalStorageCallback {
                override fun onSuccess(response: Any?) {
                    returnResult(subscriber, true)
                }

                override fun onError(error: LocalStorageError?) {
                    returnError(subscriber, error?.message)
                }
            })
        } else {
            returnError(subscriber, "Could not delete previous positions")
        }
    }

    private fun clearPreviousDataInLocalStorage(): Boolean {
        val localStorage = CJLocalStorageLayer.getInstance()
        val error = LocalStorageError()
        localStorage.deleteAllObjects(CJPosition::class.java, error)
        // Success is judged only by a zero error code left after the delete call.
        return error.code == 0
    }
}

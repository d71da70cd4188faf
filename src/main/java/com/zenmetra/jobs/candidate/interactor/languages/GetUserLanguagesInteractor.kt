/*
 * Reads every stored CJUserLanguage from local storage and emits the list, or an error message
 * when storage reports a non-zero error code. The read runs synchronously inside
 * Observable.create, once for each subscriber.
 */
package com.zenmetra.jobs.candidate.interactor.languages

import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.language.userLanguage.CJUserLanguage
import rx.Observable
import rx.Subscriber

/**
 * Interactor that gets all the user languages available.
 */
class GetUserLanguagesInteractor : ReactiveInteractorArgumentless<List<CJUserLanguage>>() {
    override fun buildInteractorObservable(): Observable<List<CJUserLanguage>> {
        return Observable.create {
            getUserLanguages(it)
        }
    }

    private fun getUserLanguages(subscriber: Subscriber<in List<CJUserLanguage>>) {
        val clientError = LocalStorageError()
        // The storage layer reports failure through clientError's code, checked below. A null list
        // with code 0 is emitted as an empty list, not as an error.
        val list: ArrayList<CJUserLanguage>? = CJLocalStorageLayer.getInstance().findAllObjects(CJUserLanguage::class.java, clientError) as ArrayList<CJUserLanguage>?

        if (clientError.code == 0) {
            //user languages list correctly retrieved
            if (list == null) returnResult(subscriber, ArrayList()) else returnResult(subscriber, list)
        } else {
            // A non-zero code leads here even if a list came back, so any partial results are
            // dropped.
            returnError(subscriber, "Error during languages finding")
        }
    }
}

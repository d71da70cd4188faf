package com.zenmetra.jobs.common.language

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.language.CJLanguage
import rx.Observable
import rx.Subscriber

class GetLanguageByIdInteractor : ReactiveInteractor<CJLanguage, String>() {

    override fun buildInteractorObservable(languageId: String): Observable<CJLanguage> {
        // The lookup runs when the observable is subscribed to, not when it is built.
        return Observable.create { subscriber -> findLanguage(subscriber, languageId) }
    }


    private fun findLanguage(subscriber: Subscriber<in CJLanguage>, languageId: String) {
        val localStorageError = LocalStorageError()

        // A null result from the lookup counts as not found.
        val factor = CJLocalStorageLayer.getInstance()
            .recoverWithPrimaryKey(
                "id",
                languageId,
                CJLanguage::class.java,
                localStorageError
            ) as? CJLanguage

        // Only a zero error code with a found row emits the language; any other code reaches the subscriber as an
        // error naming the requested id.
        if (localStorageError.code == 0 && factor != null)
            returnResult(subscriber, factor)
        else returnError(subscriber, "Language not found for PK $languageId")
    }
}

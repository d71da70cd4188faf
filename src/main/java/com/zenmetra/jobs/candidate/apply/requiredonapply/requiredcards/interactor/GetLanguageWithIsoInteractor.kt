/*
 * Looks up one stored language by exact match on its iso field and emits it through an Observable
 * built on each subscription. When the lookup fails or finds nothing, the subscriber gets an error
 * message that includes the requested iso.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.localstorage.query.CJRealmQueryBuilder
import com.zenmetra.jobs.common.model.CJBaseObject
import com.zenmetra.jobs.common.model.language.CJLanguage
import rx.Observable
import rx.Subscriber

class GetLanguageWithIsoInteractor : ReactiveInteractor<CJLanguage, String>() {
    override fun buildInteractorObservable(languageIso: String): Observable<CJLanguage> {
        return Observable.create { subscriber ->
            findLanguageWithIso(subscriber, languageIso)
        }
    }

    private fun findLanguageWithIso(subscriber: Subscriber<in CJLanguage>, languageIso: String) {
        val error = LocalStorageError()
        // The iso value goes straight into an equality filter; for example, "en" matches only a
        // stored iso of exactly "en".
        val query =
                CJRealmQueryBuilder(CJLanguage::class.java)
                        .equalTo("iso", languageIso)
                        .buildQuery()

        val language: CJBaseObject? = CJLocalStorageLayer.getInstance()
                .executeQuery(query, CJLanguage::class.java, error)

        // Both checks are needed: a query can succeed with code 0 and still return null when no
        // row matches.
        if (error.code == 0 && language != null) {
            returnResult(subscriber, language as CJLanguage)
        } else {
            returnError(subscriber, "Language not found with iso $languageIso")
        }
    }
}

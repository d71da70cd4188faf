package com.zenmetra.jobs.candidate.interactor.languages

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.language.level.CJLanguageLevel
import rx.Observable
import rx.Subscriber

/**
 * Interactor that recovers a [CJLanguageLevel] from its PK.
 */
class GetLanguageLevelByIdInteractor : ReactiveInteractor<CJLanguageLevel, String>() {
    override fun buildInteractorObservable(levelId: String): Observable<CJLanguageLevel> {
        return Observable.create {
            findLanguageLevel(it, levelId)
        }
    }

    private fun findLanguageLevel(subscriber: Subscriber<in CJLanguageLevel>, levelId: String) {
        val clientError = LocalStorageError()
        // Success is judged by the error code and by the returned object; a null result is
        // treated as not found.
        val level = CJLocalStorageLayer.getInstance().recoverWithPrimaryKey("id", levelId, CJLanguageLevel::class.java, clientError) as? CJLanguageLevel

        // Zero means no storage error; any other code is reported as a missing PK.
        if (clientError.code == 0 && level != null) {
            //language level found
            returnResult(subscriber, level)
        } else {
            //the language was not found
            returnError(subscriber, "Language not found for PK $levelId")
        }
    }
}

/*
 * Turns the callback of LanguageService's delete into an Observable. It emits true on success, or
 * fails with the service error's message, which is null when no error object came.
 */
package com.zenmetra.jobs.candidate.interactor.languages

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.language.LanguageService
import com.zenmetra.jobs.common.rest.ServiceError
import com.zenmetra.jobs.common.rest.ServiceResult
import com.zenmetra.jobs.common.rest.ServiceResultCallback
import rx.Observable

/**
 * Deletes the user's language with the given id through [LanguageService]; true once local storage holds the
 * languages left.
 */
class DeleteLanguageInteractor : ReactiveInteractor<Boolean, String>() {
    override fun buildInteractorObservable(userLanguageId: String): Observable<Boolean> = Observable.create { subscriber ->
        LanguageService.getInstance().deleteUserLanguage(object : ServiceResultCallback {
            // The result body is not read; any success yields true.
            override fun onServiceResult(result: ServiceResult?) = returnResult(subscriber, true)

            override fun onServiceError(result: ServiceError?) = returnError(subscriber, result?.message)
        }, userLanguageId)
    }
}

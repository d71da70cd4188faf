/*
 * Creates a user language through LanguageService and reports a single true on success or an error
 * message otherwise. The Observable wraps the callback-based service call, so the request starts
 * when a subscriber subscribes, and whichever callback fires ends that subscriber.
 */
package com.zenmetra.jobs.candidate.interactor.languages

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.language.LanguageService
import com.zenmetra.jobs.common.model.language.LanguageParams
import com.zenmetra.jobs.common.rest.ServiceError
import com.zenmetra.jobs.common.rest.ServiceResult
import com.zenmetra.jobs.common.rest.ServiceResultCallback
import rx.Observable
import rx.Subscriber

/**
 * Interactor used to create a user language. It uses [LanguageService] to persist the new language and returns a boolean
 * indicating if everything went well in the persistance.
 */
class CreateLanguageInteractor : ReactiveInteractor<Boolean, LanguageParams>() {
    override fun buildInteractorObservable(params: LanguageParams): Observable<Boolean> {
        return Observable.create {
            createLanguage(it, params)
        }
    }

    private fun createLanguage(subscriber: Subscriber<in Boolean>, params: LanguageParams) {
        LanguageService.getInstance().createUserLanguage(object : ServiceResultCallback {
            override fun onServiceResult(result: ServiceResult?) {
                // Success needs both a result and non-null data. The data itself is never read;
                // only its presence matters.
                if (result != null && result.data != null) {
                    returnResult(subscriber, true)
                } else {
                    returnError(subscriber, "Cannot create language")
                }
            }

            override fun onServiceError(result: ServiceError?) {
                // The service error's message is forwarded as is, and it is null if the error
                // object is null.
                returnError(subscriber, result?.message)
            }
        }, params)
    }
}

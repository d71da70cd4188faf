/*
 * Adapts LanguageService's update call to an Observable. Each subscription sends the request with
 * the id and parameters packed in Params. It emits true on success and otherwise fails with an
 * error carrying the service message.
 */
package com.zenmetra.jobs.candidate.interactor.languages

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.language.LanguageService
import com.zenmetra.jobs.common.model.language.LanguageParams
import com.zenmetra.jobs.common.rest.ServiceError
import com.zenmetra.jobs.common.rest.ServiceResult
import com.zenmetra.jobs.common.rest.ServiceResultCallback
import rx.Observable

/**
 * Changes a language of the user (its level and certificate) through [LanguageService]; true once it is stored.
 */
class UpdateLanguageInteractor : ReactiveInteractor<Boolean, UpdateLanguageInteractor.Params>() {

    /**
     * Bundles the two values because the interactor takes a single argument type.
     */
    class Params(val userLanguageId: String, val languageParams: LanguageParams)

    override fun buildInteractorObservable(params: Params): Observable<Boolean> = Observable.create { subscriber ->
        LanguageService.getInstance().updateUserLanguage(object : ServiceResultCallback {
            override fun onServiceResult(result: ServiceResult?) = returnResult(subscriber, true)

            // A null error object leaves the error message null.
            override fun onServiceError(result: ServiceError?) = returnError(subscriber, result?.message)
        }, params.userLanguageId, params.languageParams)
    }
}

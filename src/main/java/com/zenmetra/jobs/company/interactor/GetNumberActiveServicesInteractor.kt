package com.zenmetra.jobs.company.interactor

import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import rx.Observable

/**
 * How many of the company's services (its offers that are open) are active now (cloud function getNumberActiveServices).
 */
class GetNumberActiveServicesInteractor : ReactiveInteractorArgumentless<Int>() {

    /**
     * The cloud function answers with some Number type, and toInt() turns it into the Int that is
     * emitted. Nothing is cached: every subscription asks the server.
     */
    override fun buildInteractorObservable(): Observable<Int> = Observable.create { subscriber ->
        ParseCloud.callFunctionInBackground("getNumberActiveServices", HashMap<String, Any>(), FunctionCallback<Number> { result, e ->
            if (e == null) returnResult(subscriber, result.toInt()) else returnError(subscriber, e.message)
        })
    }
}

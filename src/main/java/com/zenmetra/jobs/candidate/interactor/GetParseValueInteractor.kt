/*
 * Reads one key from a ParseObject and emits its value, emits null when the key is absent, and
 * returns an error when the object is null.
 */
package com.zenmetra.jobs.candidate.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.parse.ParseObject
import rx.Observable

class GetParseValueInteractor: ReactiveInteractor<Any, GetParseValueInteractor.Params>() {

    data class Params(val obj: ParseObject, val key: String)

    override fun buildInteractorObservable(requestData: Params): Observable<Any?> {
        return Observable.create { subscriber ->

            val obj = requestData.obj
            val key = requestData.key

            if (obj != null) {
                // A missing key is not an error; subscribers receive null instead.
                if (obj.containsKey(key)) {
                    returnResult(subscriber, obj.get(key))
                } else {
                    returnResult(subscriber, null)
                }
            } else {
                returnError(subscriber, "Object is NULL")
            }
        }
    }
}

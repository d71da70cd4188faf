/*
 * Emits the value stored under a key of a given ParseObject, or null when the object has no such
 * key.
 */
package com.zenmetra.jobs.common.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.parse.ParseObject
import rx.Observable

class GetParseValueInteractor : ReactiveInteractor<Any, GetParseValueInteractor.Params>() {

    data class Params(val obj : ParseObject, val key : String)

    override fun buildInteractorObservable(requestData: Params): Observable<Any> {

        return Observable.create{ subscriber ->

            val obj = requestData.obj
            val key = requestData.key

            if (obj != null){
                // An absent key gives a null result rather than an error, so the stream still
                // emits.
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

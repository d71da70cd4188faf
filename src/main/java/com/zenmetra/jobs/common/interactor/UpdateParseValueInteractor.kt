/*
 * Writes a value to a ParseObject field and reports both the previous and the new value.
 * GetParseValueInteractor first reads the current value, which is wrapped as Result(old, null).
 * flatMap then chains into saveNewValueInParse, which puts the value, starts a background save and
 * emits Result(old, new).
 */
package com.zenmetra.jobs.common.interactor

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.utils.TextUtils
import com.parse.ParseObject
import rx.Observable

class UpdateParseValueInteractor : ReactiveInteractor<UpdateParseValueInteractor.Result, UpdateParseValueInteractor.Params>() {
    
    data class Result(val oldValue: Any?, val newValue: Any?)
    data class Params(val obj: ParseObject, val key: String, val value: Any)
    
    private val getParseValueInteractor = GetParseValueInteractor()
    
    override fun buildInteractorObservable(requestData: Params): Observable<Result> {
        return getCurrentValueForKey(requestData.obj, requestData.key)
                .flatMap { t: Any ->
                    with(t as Result) {
                        saveNewValueInParse(requestData, t.oldValue)
                    }
                }
    }
    
    private fun getCurrentValueForKey(obj: ParseObject, key: String): Observable<Any> {
        return Observable.create({ subscriber ->
            getParseValueInteractor.execute(
                    GetParseValueInteractor.Params(obj, key),
                    object : BaseSubscriber<Any>() {
                        override fun onNext(value: Any?) {
                            // newValue is null here because nothing has been written yet; the next
                            // step fills it in.
                            returnResult(subscriber, Result(value, null))
                        }
                    })
        })
    }
    
    private fun saveNewValueInParse(requestData: Params, oldValue: Any?): Observable<Result> {
        return Observable.create({ subscriber ->
            val (obj, key, value) = requestData
            // The write is skipped when the key is empty, but the same Result is emitted either
            // way, so callers cannot tell from it whether a save was attempted.
            if (obj != null && TextUtils.isNotEmpty(key) && value != null) {
                obj.put(key, value)
                obj.saveInBackground()
                // The result is emitted right after saveInBackground starts, without waiting for
                // the save to finish or succeed.
                returnResult(subscriber, Result(oldValue, value))
            } else {
                returnResult(subscriber, Result(oldValue, value))
            }
        })
    }
}

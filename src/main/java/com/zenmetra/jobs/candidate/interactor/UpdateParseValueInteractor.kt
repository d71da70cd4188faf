/*
 * Replaces one field of a Parse object and reports both the value it held before and the value
 * written. GetParseValueInteractor reads the current value first, and that read is wrapped in a
 * Result whose oldValue the flatMap passes to the save step. The save step puts the value on the
 * object, starts a background save and emits without waiting for it to finish.
 */
package com.zenmetra.jobs.candidate.interactor

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.utils.TextUtils
import com.parse.ParseObject
import rx.Observable

class UpdateParseValueInteractor : ReactiveInteractor<UpdateParseValueInteractor.Result?, UpdateParseValueInteractor.Params>() {

    private val getParseValueInteractor = GetParseValueInteractor()

    data class Result(
            val oldValue: Any?,
            val newValue: Any?
    )

    data class Params(
            val obj: ParseObject,
            val key: String,
            val value: Any
    )

    override fun buildInteractorObservable(requestData: Params): Observable<Result?> {
        return getCurrentValueForKey(requestData.obj, requestData.key)
                .flatMap { result ->
                    saveNewValueInParse(requestData, (result as Result).oldValue)
                }
    }

    private fun getCurrentValueForKey(obj: ParseObject, key: String): Observable<Any> {
        return Observable.create { subscriber ->
            getParseValueInteractor.execute(GetParseValueInteractor.Params(obj, key), object : BaseSubscriber<Any?>() {
                override fun onNext(value: Any?) {
                    // Only oldValue is filled in here; newValue stays null until the save step
                    // builds the final Result.
                    returnResult(subscriber, Result(value, null))
                }
            })
        }
    }

    private fun saveNewValueInParse(requestData: Params, oldValue: Any?): Observable<Result> {
        return Observable.create<Result> { subscriber ->
            val obj = requestData.obj
            val key = requestData.key
            val value = requestData.value
            // An empty key skips the write, yet a Result is still emitted with the requested value
            // as newValue.
            if (obj != null && TextUtils.isNotEmpty(key) && value != null) {
                obj.put(key, value)
                obj.saveInBackground()
                returnResult(subscriber, Result(oldValue, value))
            } else {
                returnResult(subscriber, Result(oldValue, value))
            }
        }
    }
}

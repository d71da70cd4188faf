/*
 * Resolves the current user's legal country in two stages: the value from GetCurrentUserInteractor
 * if it is non-empty, otherwise GetCurrentUserLegalCountryParseInteractor reading the Parse user.
 * Both stages write to the same outer subscriber, so the caller sees either the first stage's
 * value or whatever the Parse stage emits, including its errors.
 */
package com.zenmetra.jobs.common.currentuser.interactor

import android.content.Context

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser
import com.zenmetra.jobs.common.utils.TextUtils

import rx.Observable
import rx.Subscriber

class GetCurrentUserLegalCountryInteractor(val context: Context) :
        ReactiveInteractorArgumentless<String>() {

    private val getCurrentUserInteractor = GetCurrentUserInteractor(context)
    private val getCurrentUserLegalCountryParseInteractor = GetCurrentUserLegalCountryParseInteractor()

    override fun buildInteractorObservable(): Observable<String> {
        return Observable.create<String> {
            getCurrentUserCountry(it)
        }
    }

    private fun getCurrentUserCountry(subscriber: Subscriber<in String>) {
        getCurrentUserInteractor.execute(object : BaseSubscriber<CJCurrentUser>() {
            override fun onNext(currentUser: CJCurrentUser?) {
                if (currentUser != null && TextUtils.isNotEmpty(currentUser.legalCountry)) {
                    returnResult(subscriber, currentUser.legalCountry)
                } else {
                    getLegalCountryFromParseUser(subscriber)
                }
            }

            // A failed first lookup is not reported; it only triggers the Parse fallback.
            override fun onError(e: Throwable?) {
                getLegalCountryFromParseUser(subscriber)
            }
        })
    }

    private fun getLegalCountryFromParseUser(subscriber: Subscriber<in String>) {
       // Hands over the outer subscriber itself, so the Parse interactor's result or error goes
       // straight to the caller.
       getCurrentUserLegalCountryParseInteractor.execute(subscriber)
    }

}

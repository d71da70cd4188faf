/*
 * Resolves the current user's country code as a single String, asking GetCurrentUserInteractor
 * first and falling back to the device's default locale country. The wrapped interactor's
 * callbacks answer the outer subscriber, so no lookup runs until the outer observable is
 * subscribed.
 */
package com.zenmetra.jobs.common.currentuser.interactor

import android.content.Context

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser
import com.zenmetra.jobs.common.utils.TextUtils

import java.util.Locale

import rx.Observable
import rx.Subscriber

class GetCurrentUserCountryInteractor(val context: Context) : ReactiveInteractorArgumentless<String>() {

    private val getCurrentUserInteractor = GetCurrentUserInteractor(context)

    override fun buildInteractorObservable(): Observable<String> {
        return Observable.create<String> {
            getCurrentUserCountry(it)
        }
    }

    private fun getCurrentUserCountry(subscriber: Subscriber<in String>) {
        getCurrentUserInteractor.execute(object : BaseSubscriber<CJCurrentUser>() {
            override fun onNext(currentUser: CJCurrentUser?) {
                // A null user or an empty country falls through to the locale, e.g. a device set
                // to en_US yields "US".
                if (currentUser != null && TextUtils.isNotEmpty(currentUser.country)) {
                    returnResult(subscriber, currentUser.country)
                } else {
                    returnResult(subscriber, Locale.getDefault().country)
                }
            }

            // Failures are not reported: the caller still gets the locale country, never an error.
            override fun onError(e: Throwable?) {
                returnResult(subscriber, Locale.getDefault().country)
            }
        })
    }

}

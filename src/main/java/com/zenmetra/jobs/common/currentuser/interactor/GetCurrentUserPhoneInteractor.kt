/*
 * Produces the current user's phone as a UserPhone, trying GetCurrentUserInteractor first and the
 * "phoneNumber" field of the Parse user second. Control passes through nested BaseSubscriber
 * callbacks, each writing to the same outer subscriber, and each path ends in one returnResult or
 * returnError call.
 */
package com.zenmetra.jobs.common.currentuser.interactor

import android.content.Context

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.candidate.interactor.GetParseValueInteractor
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser
import com.zenmetra.jobs.common.model.user.UserPhone
import com.zenmetra.jobs.common.utils.TextUtils
import com.parse.ParseUser

import rx.Observable
import rx.Subscriber

class GetCurrentUserPhoneInteractor(val context: Context) : ReactiveInteractorArgumentless<UserPhone>() {

    private val getCurrentUserInteractor = GetCurrentUserInteractor(context)
    private val getParseValueInteractor = GetParseValueInteractor()

    override fun buildInteractorObservable(): Observable<UserPhone> {
        return Observable.create<UserPhone> {
            getCurrentUserPhone(it)
        }
    }

    private fun getCurrentUserPhone(subscriber: Subscriber<in UserPhone>) {
        getCurrentUserInteractor.execute(object : BaseSubscriber<CJCurrentUser>() {
            override fun onNext(currentUser: CJCurrentUser?) {
                // Any non-null user wins here even if phoneNumber is null or empty; only a null
                // user or an error reaches the Parse fallback.
                if (currentUser != null) {
                    val phoneNumber = currentUser.phoneNumber
                    returnResult(subscriber, UserPhone(phoneNumber, false))
                } else {
                    getCurrentUserPhoneFromParse(subscriber)
                }
            }

            override fun onError(e: Throwable?) {
                getCurrentUserPhoneFromParse(subscriber)
            }
        })
    }

    private fun getCurrentUserPhoneFromParse(subscriber: Subscriber<in UserPhone>) {
        // ParseUser.getCurrentUser() is read at call time and passed into the params unchecked.
        getParseValueInteractor.execute(GetParseValueInteractor.Params(ParseUser.getCurrentUser(), "phoneNumber"),
                object : BaseSubscriber<Any>() {
                    override fun onNext(response: Any?) {
                        // The Parse value is untyped, so only a non-empty String counts; a number
                        // or any other type ends in the error below.
                        if (response is String && TextUtils.isNotEmpty(response)) {
                            returnResult(subscriber, UserPhone(response, false))
                        } else {
                            returnError(subscriber, "Unable to get phone number")
                        }
                    }

                    override fun onError(e: Throwable?) {
                        // Forwards only the message text, which may be null.
                        returnError(subscriber, e?.message)
                    }
                })
    }

}

/*
 * Switches the Braze current user to the given id and emits whether the SDK now reports that id.
 */
package com.zenmetra.jobs.common.interactor

import android.content.Context
import com.appboy.Appboy
import com.zenmetra.jobs.base.ReactiveInteractor
import rx.Observable

class ChangeBrazeUserIdInteractor(val context: Context)
    : ReactiveInteractor<Boolean, String>() {

    override fun buildInteractorObservable(brazeUserId: String): Observable<Boolean> {
        // This runs when the observable is built, not when it is subscribed.
        Appboy.getInstance(context).changeUser(brazeUserId)
        // A null current user gives null here, so the result is false.
        val currentBrazeId = Appboy.getInstance(context).currentUser?.userId
        return Observable.just(brazeUserId == currentBrazeId)
    }
}

/*
 * Wraps the login flag of the CurrentUserService singleton in a single-value Observable.
 */
package com.zenmetra.jobs.common.currentuser.interactor

import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.currentuser.CurrentUserService
import rx.Observable

class IsUserAuthenticatedInteractor : ReactiveInteractorArgumentless<Boolean>() {
    override fun buildInteractorObservable(): Observable<Boolean> {
        // The flag is read when the observable is built, not on subscription.
        return Observable.just(CurrentUserService.getInstance().isUserLoggedIn)
    }
}

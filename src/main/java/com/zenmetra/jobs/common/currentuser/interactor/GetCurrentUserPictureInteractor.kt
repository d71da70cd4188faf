/*
 * Builds the current user's profile picture and thumbnail URLs into a UserPictureURL.
 * getCurrentUserObservable adapts GetCurrentUserInteractor's callback into an Observable, and
 * flatMap turns each emitted user into a single UserPictureURL.
 */
package com.zenmetra.jobs.common.currentuser.interactor

import android.content.Context

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.picture.UserPictureURL
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser

import rx.Observable
import rx.Subscriber

class GetCurrentUserPictureInteractor(val context: Context) : ReactiveInteractorArgumentless<UserPictureURL>() {

    private val getCurrentUserInteractor = GetCurrentUserInteractor(context)

    override fun buildInteractorObservable(): Observable<UserPictureURL> {

        return getCurrentUserObservable().flatMap {
            if (it != null) {
                Observable.just(UserPictureURL(it.profilePictureURL, it.profileThumbnailPictureURL))
            } else {
                Observable.just(UserPictureURL(null, null))
            }
        }
    }

    /**
     * Emits at most one user, then unsubscribes without onCompleted; a null user or a failed
     * lookup becomes onError with a bare Throwable, so the cause is lost.
     */
    private fun getCurrentUserObservable(): Observable<CJCurrentUser> {
        return Observable.create<CJCurrentUser> { subscriber ->

            getCurrentUserInteractor.execute(object : BaseSubscriber<CJCurrentUser>() {
                override fun onNext(currentUser: CJCurrentUser?) {
                    if (currentUser != null) {
                        subscriber.onNext(currentUser)
                    } else {
                        // A missing user thus reaches callers as an error rather than as
                        // UserPictureURL(null, null).
                        subscriber.onError(Throwable())
                    }
                    subscriber.unsubscribe()
                }

                override fun onError(e: Throwable?) {
                    subscriber.onError(Throwable())
                    subscriber.unsubscribe()
                }
            })
        }
    }
}

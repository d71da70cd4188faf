/*
 * Emits one Boolean telling whether the system currently lets this app post notifications, read
 * from NotificationManagerCompat when the stream is built.
 */
package com.zenmetra.jobs.candidate.interactor

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import rx.Observable

class HasUserSystemNotificationsEnabledInteractor(val context: Context) : ReactiveInteractorArgumentless<Boolean?>() {

    override fun buildInteractorObservable(): Observable<Boolean?> {
        return Observable.just( NotificationManagerCompat.from(context).areNotificationsEnabled() )
    }

}

/*
 * Decides whether the system notification setting differs from the devicePushEnabled flag stored
 * on the logged-in Parse user. The system value comes from
 * HasUserSystemNotificationsEnabledInteractor, is wrapped into a stream, and is then flatMapped
 * into a comparison against the user record. The result is a single Boolean meaning the setting
 * has changed.
 */
package com.zenmetra.jobs.candidate.interactor

import android.content.Context
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.parse.ParseUser
import rx.Observable

class SystemNotificationsEnabledHasChangedInteractor(val context: Context) : ReactiveInteractorArgumentless<Boolean?>() {

    private val hasUserSystemNotificationsEnabledInteractor = HasUserSystemNotificationsEnabledInteractor(context)

    override fun buildInteractorObservable(): Observable<Boolean?> {
        return getUserSystemNotificationsStatus()
                .flatMap { systemNotificationsEnabled -> userHasChangedSystemNotificationsEnableState(systemNotificationsEnabled) }
    }

    /**
     * Turns the other interactor's callback-style execute into an Observable; execute runs only
     * when this stream is subscribed.
     */
    private fun getUserSystemNotificationsStatus(): Observable<Boolean> {
        return Observable.create { subscriber ->
            hasUserSystemNotificationsEnabledInteractor.execute(object : BaseSubscriber<Boolean?>() {
                override fun onNext(enabled: Boolean?) {
                    returnResult(subscriber, enabled)
                }
            })
        }
    }

    // Compares the system setting with the value stored on the current Parse user; a missing value counts as changed.
    private fun userHasChangedSystemNotificationsEnableState(systemNotificationsEnabled: Boolean): Observable<Boolean> {
        val currentUser = ParseUser.getCurrentUser()
        if (currentUser != null) {
            return if (currentUser.containsKey("devicePushEnabled")) {
                val enabled = currentUser.getBoolean("devicePushEnabled")
                // For example, stored true and system false gives true (changed), while equal
                // values give false.
                val hasChanged = enabled != systemNotificationsEnabled
                createObservableWithValue(hasChanged)
            } else {
                createObservableWithValue(true)
            }
        } else {
            // With no logged-in user there is nothing to compare, so no change is reported.
            return createObservableWithValue(false)
        }
    }

    private fun createObservableWithValue(valueHasChanged: Boolean): Observable<Boolean> {
        return Observable.create { subscriber -> returnResult(subscriber, valueHasChanged) }
    }
}

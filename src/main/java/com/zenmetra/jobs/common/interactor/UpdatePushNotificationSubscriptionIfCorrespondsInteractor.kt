/*
 * Brings the user's stored push setting in line with the device's system notification setting, and
 * then the push subscription. buildInteractorObservable chains four steps. It checks whether the
 * system setting changed, reads its current value, writes that value to the current Parse user's
 * devicePushEnabled field, and then calls the subscription interactor. Each step wraps a
 * callback-based interactor in Observable.create and forwards its onNext value through
 * returnResult. A false value at either gate ends the chain before the later steps run.
 */
package com.zenmetra.jobs.common.interactor

import android.content.Context
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.candidate.interactor.HasUserSystemNotificationsEnabledInteractor
import com.zenmetra.jobs.candidate.interactor.SystemNotificationsEnabledHasChangedInteractor
import com.zenmetra.jobs.candidate.interactor.UpdateParseValueInteractor
import com.zenmetra.jobs.common.notifications.PushNotificationsSubscriptionState
import com.parse.ParseUser
import rx.Observable
import rx.Subscriber

class UpdatePushNotificationSubscriptionIfCorrespondsInteractor(
    context: Context)
    : ReactiveInteractorArgumentless<Boolean>() {

    /**
     * These four interactors are created once per instance from the given context and are reused
     * by every subscription.
     */
    private val systemNotificationsEnabledHasChangedInteractor = SystemNotificationsEnabledHasChangedInteractor(context)
    private val hasUserSystemNotificationsEnabledInteractor = HasUserSystemNotificationsEnabledInteractor(context)
    private val updateParseValueInteractor = UpdateParseValueInteractor()
    private val setPushCommunicationsSubscriptionTypeInteractor = SetPushCommunicationsSubscriptionTypeInteractor(context)

    // The Braze subscription is only refreshed when the system setting changed and Parse was updated
    override fun buildInteractorObservable(): Observable<Boolean> {
        // If the setting is unchanged, the first value is false and takeWhile completes the
        // stream, so Parse is never written.
        return getSytemNotificationsEnabledChangedObservable()
                .takeWhile { it }
                .flatMap { getCurrentValueForSystemNotificationsObservable(it) }
                .flatMap { updateDevicePushEnabledInParse(it)}
                .takeWhile { it }
                .flatMap { updateBrazeSubscription() }
    }

    private fun getSytemNotificationsEnabledChangedObservable(): Observable<Boolean> {
        return Observable.create { subscriber ->
            systemNotificationsEnabledHasChangedInteractor.execute(object : BaseSubscriber<Boolean>() {
                override fun onNext(valueChanged: Boolean) {
                    returnResult(subscriber, valueChanged)
                }
            })
        }
    }

    private fun getCurrentValueForSystemNotificationsObservable(valueChanged: Boolean): Observable<Boolean> {
        return Observable.create { subscriber ->
            hasUserSystemNotificationsEnabledInteractor.execute(object : BaseSubscriber<Boolean>() {
                override fun onNext(enabled: Boolean?) {
                    returnResult(subscriber, enabled)
                }
            })
        }
    }

    private fun updateDevicePushEnabledInParse(enabled: Boolean): Observable<Boolean> {
        return Observable.create { subscriber ->
            val user = ParseUser.getCurrentUser()
            // The requested value is sent under the key devicePushEnabled.
            updateParseValueInteractor.execute(UpdateParseValueInteractor.Params(user,
                    "devicePushEnabled", enabled), object : BaseSubscriber<UpdateParseValueInteractor.Result>() {
                override fun onNext(result: UpdateParseValueInteractor.Result) {
                    // For example, enabled true with newValue true emits true, while a newValue of
                    // false emits false.
                    if (result.newValue == enabled) {
                        returnResult(subscriber, true)
                    } else {
                        returnResult(subscriber, false)
                    }
                }
            })
        }
    }

    private fun updateBrazeSubscription(): Observable<Boolean> {
        return Observable.create { subscriber ->
            setPushCommunicationsSubscriptionTypeInteractor.execute(object : BaseSubscriber<PushNotificationsSubscriptionState>() {
                override fun onNext(response: PushNotificationsSubscriptionState?) {
                    // The returned subscription state is ignored, and true is emitted for any
                    // response.
                    returnResult(subscriber, true)
                }
            })
        }
    }
}

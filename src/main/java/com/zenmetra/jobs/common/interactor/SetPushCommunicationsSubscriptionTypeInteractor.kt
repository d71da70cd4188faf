/*
 * Works out the user's push subscription type and sends it to AppboyUtils, then emits the stored
 * push subscription state. Each subscription runs two lookups in sequence.
 * HasUserSystemNotificationsEnabledInteractor first reports whether the system allows
 * notifications. Only after that value arrives does sendSubscriptionTypeToBraze start
 * GetPushNotificationsSubscriptionStateInteractor. The system flag and the stored push state are
 * then combined into one type. The stored state, not the derived type, is what the caller
 * receives.
 */
package com.zenmetra.jobs.common.interactor

import android.content.Context
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.candidate.interactor.HasUserSystemNotificationsEnabledInteractor
import com.zenmetra.jobs.common.notifications.PushNotificationsSubscriptionState
import com.zenmetra.jobs.common.push.AppboyUtils
import rx.Observable
import rx.Subscriber

class SetPushCommunicationsSubscriptionTypeInteractor(val context: Context) : ReactiveInteractorArgumentless<PushNotificationsSubscriptionState>() {
    
    private val getPushNotificationsEnabledInteractor = GetPushNotificationsSubscriptionStateInteractor()
    private val hasUserSystemNotificationsEnabledInteractor = HasUserSystemNotificationsEnabledInteractor(context)
    
    override fun buildInteractorObservable(): Observable<PushNotificationsSubscriptionState> {
        return Observable.create { subscriber ->
            setSubscriptionType(subscriber)
        }
    }
    
    private fun setSubscriptionType(subscriber: Subscriber<in PushNotificationsSubscriptionState>) {
        // This subscriber overrides only onNext; the push state read happens only after the system
        // flag has been delivered here.
        hasUserSystemNotificationsEnabledInteractor.execute(object : BaseSubscriber<Boolean>() {
            override fun onNext(systemNotificationsEnabled: Boolean) {
                sendSubscriptionTypeToBraze(systemNotificationsEnabled, subscriber)
            }
        })
    }
    
    private fun sendSubscriptionTypeToBraze(systemNotificationsEnabled: Boolean, subscriber: Subscriber<in PushNotificationsSubscriptionState>) {
        getPushNotificationsEnabledInteractor.execute(object : BaseSubscriber<PushNotificationsSubscriptionState>() {
            override fun onError(e: Throwable) {
                returnError(subscriber, "Error")
            }
            
            override fun onNext(pushSubsState: PushNotificationsSubscriptionState?) {
                if(pushSubsState != null) {
                    // The system setting takes priority over the stored preference. For example,
                    // system notifications off with pushCommercialEnabled true still gives
                    // UNSUBSCRIBED. System on with pushCommercialEnabled false gives SUBSCRIBED.
                    val type = when {
                        !systemNotificationsEnabled -> AppboyUtils.SubscriptionType.UNSUBSCRIBED
                        pushSubsState.pushCommercialEnabled -> AppboyUtils.SubscriptionType.OPTED_IN
                        else -> AppboyUtils.SubscriptionType.SUBSCRIBED
                    }
                    AppboyUtils.setAppboyNotificationsSubscriptionEnabled(context, type)
                }
                // A null state is still passed to the caller, but no type is sent to Appboy.
                returnResult(subscriber, pushSubsState)
            }
            
        })
    }
}

/*
 * Reads the user's current email subscription state and sends a matching subscription type to
 * AppboyUtils. It then emits that same state to the caller. Each subscription to the built
 * Observable runs GetEmailsSubscriptionStateInteractor once. The two flags of the state are then
 * reduced to one of three types. The state itself is emitted unchanged, so this interactor both
 * syncs Appboy and reports the state.
 */
package com.zenmetra.jobs.common.interactor

import android.content.Context
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.notifications.EmailsSubscriptionState
import com.zenmetra.jobs.common.push.AppboyUtils
import rx.Observable
import rx.Subscriber

class SetEmailsCommunicationsSubscriptionTypeInteractor(val context: Context) : ReactiveInteractorArgumentless<EmailsSubscriptionState>() {
    
    private val getEmailsEnabledInteractor = GetEmailsSubscriptionStateInteractor()
    
    override fun buildInteractorObservable(): Observable<EmailsSubscriptionState> {
        return Observable.create { subscriber ->
            setSubscriptionType(subscriber)
        }
    }
    
    private fun setSubscriptionType(subscriber: Subscriber<in EmailsSubscriptionState>) {
        getEmailsEnabledInteractor.execute(object : BaseSubscriber<EmailsSubscriptionState>() {
            override fun onError(e: Throwable) {
                // The original throwable is dropped here; callers only see a generic "Error"
                // message.
                returnError(subscriber, "Error")
            }
            
            override fun onNext(mailSubsState: EmailsSubscriptionState?) {
                if(mailSubsState != null) {
                    // Transactionals are checked first. Both flags true gives OPTED_IN,
                    // transactionals alone gives SUBSCRIBED, and anything else gives UNSUBSCRIBED,
                    // including communications enabled with transactionals disabled.
                    val type = if (mailSubsState.transactionalsEnabled && mailSubsState.emailCommunicationsEnabled) {
                        AppboyUtils.SubscriptionType.OPTED_IN
                    }
                    else if (mailSubsState.transactionalsEnabled) {
                        AppboyUtils.SubscriptionType.SUBSCRIBED
                    }
                    else {
                        AppboyUtils.SubscriptionType.UNSUBSCRIBED
                    }
                    AppboyUtils.setAppboyEmailSubscriptionEnabled(context, type)
                }
                // Runs for null too, so a null state is still emitted to the caller, but Appboy is
                // left unchanged.
                returnResult(subscriber, mailSubsState)
            }
            
        })
    }
}

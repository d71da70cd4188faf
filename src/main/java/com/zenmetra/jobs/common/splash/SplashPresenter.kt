/*
 * Starts the splash screen's background jobs and registers each one with addSubscription. Every
 * job is given a plain BaseSubscriber, so its outcome is not acted on here. The positions
 * catalogue is fetched only after an outdated check reports that the local copy has passed its
 * time to live.
 */
package com.zenmetra.jobs.common.splash

import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.common.interactor.AreLocalDataOutdatedInteractor
import com.zenmetra.jobs.common.interactor.GetFirebasePushTokenAndSendToProvidersInteractor
import com.zenmetra.jobs.common.interactor.UpdatePushNotificationSubscriptionIfCorrespondsInteractor
import com.zenmetra.jobs.common.interactor.positions.FetchPositionsInteractor
import com.zenmetra.jobs.common.interactor.positions.PositionsInteractorUtils
import com.zenmetra.jobs.common.model.position.CJPosition
import com.zenmetra.jobs.company.interactor.GetAccountingInfoInteractor

/**
 * The splash's background work: the push token, the Braze push subscription, the positions
 * catalogue and the company's accounting info.
 */
class SplashPresenter(private val view: SplashView) : BasePresenter() {

    override fun getView(): BaseView = view

    fun updatePushToken() {
        // Needs the view's context, and a new interactor is built on each call.
        addSubscription(GetFirebasePushTokenAndSendToProvidersInteractor(view.context()).execute(BaseSubscriber()))
    }

    fun updateBrazePushNotificationsSubscriptionTypeIfCorresponds() {
        addSubscription(UpdatePushNotificationSubscriptionIfCorrespondsInteractor(view.context()).execute(BaseSubscriber()))
    }

    fun updatePositionsIfNeeded() {
        // The outdated check receives a key, the model class and the time to live in days from
        // PositionsInteractorUtils.
        val params = AreLocalDataOutdatedInteractor.Params("lastDownloadPositions", CJPosition::class.java,
                PositionsInteractorUtils.TTL_DAYS_POSITIONS)
        addSubscription(AreLocalDataOutdatedInteractor().execute(params, object : BaseSubscriber<Boolean>() {
            override fun onNext(outdated: Boolean) {
                // The fetch is started inside onNext and is also registered through
                // addSubscription. When the data is not outdated, nothing runs.
                if (outdated) addSubscription(FetchPositionsInteractor().execute(BaseSubscriber()))
            }
        }))
    }

    fun refreshAccountingInfo() {
        // A new interactor is built with true on every call.
        addSubscription(GetAccountingInfoInteractor(true).execute(BaseSubscriber()))
    }
}

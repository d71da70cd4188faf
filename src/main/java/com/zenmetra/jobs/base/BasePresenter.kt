/*
 * Gives presenters one shared subscription store: addSubscription fills it and onDestroy
 * unsubscribes it. It also provides a check that the view from getView exists and still accepts
 * updates.
 */
package com.zenmetra.jobs.base

import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * This class should be used as an extension for the presenters
 * classes related to the app.
 */

abstract class BasePresenter {

    private val compositeSubscription = CompositeSubscription()

    abstract fun getView(): BaseView?

    fun isSafeManipulateView(): Boolean = getView() != null && getView()?.isSafeManipulateView() ?: false

    fun onStart() {

    }

    open fun onPause() {

    }

    open fun onStop() {

    }

    open fun onResume() {

    }

    fun onLowMemory() {

    }

    /**
     * Subclasses overriding this must call super, or their subscriptions stay active after the
     * presenter is destroyed.
     */
    open fun onDestroy() {
        compositeSubscription.unsubscribe()
    }

    /**
     * Null entries are skipped, so callers can pass possibly missing subscriptions directly.
     */
    protected fun addSubscription(vararg subscriptions: Subscription?) {
        for (subscription in subscriptions) {
            if (subscription != null) {
                compositeSubscription.add(subscription)
            }
        }
    }

    fun tag(): String {
        return javaClass.simpleName
    }

}

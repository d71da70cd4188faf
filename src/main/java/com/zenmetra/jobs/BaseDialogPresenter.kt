/*
 * Base for dialog presenters: subclasses register RxJava subscriptions through addSubscription,
 * and onDestroy releases them all at once.
 */
package com.zenmetra.jobs

import com.zenmetra.jobs.base.BaseDialogView

import rx.Subscription
import rx.subscriptions.CompositeSubscription

abstract class BaseDialogPresenter {
    abstract fun getView(): BaseDialogView?

    private val compositeSubscription: CompositeSubscription = CompositeSubscription()

    fun onDestroy() {
        // Once unsubscribed, a CompositeSubscription unsubscribes anything added later right away.
        compositeSubscription.unsubscribe()
    }

    protected fun addSubscription(vararg subscriptions: Subscription?) {
        // Null entries are skipped.
        subscriptions.forEach { if (it != null) compositeSubscription.add(it) }
    }

    fun tag(): String = this::class.java.simpleName

    /**
     * Requires an attached view that also reports itself safe to change.
     */
    fun isSafeManipulateView(): Boolean {
        return getView() != null && getView()!!.isSafeManipulateView
    }
}

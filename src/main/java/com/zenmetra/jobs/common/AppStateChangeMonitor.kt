/*
 * One shared instance counts started activities through the lifecycle callbacks. Only start and
 * stop change the count, so the app counts as foreground while any activity is between onStart and
 * onStop.
 */
package com.zenmetra.jobs.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tells whether the app is in the foreground: some activity of it is started. JobsApplication
 * registers it.
 */
class AppStateChangeMonitor private constructor() : Application.ActivityLifecycleCallbacks {
    private var startedActivities = 0

    /**
     * When one activity opens another, the new one starts before the old one stops, so the count
     * goes 1, 2, 1 and never drops to zero.
     */
    fun isForeground(): Boolean = startedActivities > 0

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        // Each stop undoes the matching start.
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val instance = AppStateChangeMonitor()

        @JvmStatic
        fun getInstance() = instance
    }
}

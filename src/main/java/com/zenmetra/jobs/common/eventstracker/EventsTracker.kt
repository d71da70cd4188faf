package com.zenmetra.jobs.common.eventstracker

import android.util.Log

/**
 * Sends the app's tracking events. The tracking service is not part of this build, so each event is
 * written to the log.
 */
object EventsTracker {

    private const val TAG = "EventsTracker"

    @JvmStatic
    fun sendSignupCheckboxStateChanged(target: String, state: String, userType: String) {
        Log.d(TAG, "signupCheckbox target=$target state=$state userType=$userType")
    }
}

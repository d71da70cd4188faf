package com.zenmetra.jobs.common.deeplink

import android.content.Intent

/** The screen that opens a deep link's screens (a main screen). */
interface DeeplinkListener {
    /**
     * Deep links start screens through this rather than through the context they get.
     */
    fun startActivity(intent: Intent)
}

/*
 * Keeps the maintenance flag and web view URL in a preferences store named ShutDownPreferences.
 */
package com.zenmetra.jobs

import com.zenmetra.jobs.base.FastKPreferences

class ShutDownPreferences : FastKPreferences(JobsApplication.appContext, "ShutDownPreferences") {

    companion object {
        /**
         * One shared instance is built on first access, so appContext must be ready by then.
         */
        private val prefs by lazy {
            ShutDownPreferences()
        }

        /**
         * Reads null when no value was saved.
         */
        @JvmStatic
        var webViewUrl: String?
            get() = prefs.getString("webviewUrl", null)
            set(value) {
                prefs.putOrRemove("webviewUrl", value)
            }

        /**
         * Reads false until it is first set.
         */
        @JvmStatic
        var showMaintenance: Boolean
            get() = prefs.getBool("showMaintenance", false)
            set(value) {
                prefs.put("showMaintenance", value)
            }
    }


}

package com.zenmetra.jobs.common.permissions

import android.Manifest
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseActivity

/**
 * Asks the user for the location permission (explaining why when the system asks for it) and tells
 * the result: GRANTED (1) or DENIED. Without an activity nothing can be asked, which counts as denied.
 */
class LocationPermissionsManager(private val activity: BaseActivity?) {

    fun interface ProcessCallback {
        fun onProcessFinished(result: Int)
    }

    fun executeProcess(callback: ProcessCallback) {
        // With no activity, the answer is DENIED at once and nothing is asked.
        if (activity == null) {
            callback.onProcessFinished(DENIED)
            return
        }
        // Only fine location is asked for. The two strings are the title and text of the
        // explanation.
        activity.onRequestPermissions(listOf(Manifest.permission.ACCESS_FINE_LOCATION),
                activity.getString(R.string.location_dialog_title_no_permission),
                activity.getString(R.string.location_dialog_no_permission),
                object : PermissionsManager.PermissionsCallback {
                    override fun onPermissionsChecked(allGranted: Boolean) {
                        callback.onProcessFinished(if (allGranted) GRANTED else DENIED)
                    }
                })
    }

    companion object {
        /**
         * Result codes passed to onProcessFinished.
         */
        const val GRANTED = 1
        const val DENIED = 0
    }
}

package com.zenmetra.jobs.common.deeplink.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zenmetra.jobs.common.deeplink.BaseDeeplink

/** /actions/system_app_settings: opens the system's settings of this app. The path holds the action name only. */
class OpenAppSettingsDeepLink(private val pathVars: List<String>) : BaseDeeplink() {

    /**
     * One segment, the action name; any extra segment rejects the link.
     */
    override fun validate(): Boolean = pathVars.size == 1

    override fun navigate(context: Context) {
        if (validate()) {
            // The app details settings screen needs this app's package as a package: URI.
            listener?.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
        }
    }
}

/*
 * Holds a maintenance flag that defaults to false and an optional webview URL; both are nullable.
 */
package com.zenmetra.jobs.common.model.shutdown

data class ShutDownResponse (
        val showMaintenance: Boolean? = false,
        val webviewUrl: String? = null
)

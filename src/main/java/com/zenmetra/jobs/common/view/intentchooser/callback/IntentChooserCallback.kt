/*
 * Receives the package name of the application the user picked.
 */
package com.zenmetra.jobs.common.view.intentchooser.callback

interface IntentChooserCallback {
    fun onApplicationSelected(packageName: String)
}

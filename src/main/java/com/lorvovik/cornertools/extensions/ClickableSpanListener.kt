/*
 * A one-method callback for a clicked link's URL, writable as a Kotlin lambda.
 */
package com.lorvovik.cornertools.extensions

fun interface ClickableSpanListener {
    fun onLinkClicked(url: String)
}

/*
 * Plain data for one clickable, colored link inside text handed to setTextWithClickableSpan.
 */
package com.lorvovik.cornertools.extensions

import androidx.annotation.ColorRes

data class TextViewClickableSpan(
    val linkText: String,
    val linkUrl: String,
    @ColorRes val linkColor: Int,
    val onLinkClickListener: ClickableSpanListener,
    val bold: Boolean = false
)

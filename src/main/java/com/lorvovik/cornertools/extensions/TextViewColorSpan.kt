/*
 * Pairs a piece of text with the color resource setTextWithColoredSpan paints it.
 */
package com.lorvovik.cornertools.extensions

import androidx.annotation.ColorRes

data class TextViewColorSpan(
    val coloredText: String,
    @ColorRes val textColor: Int
)

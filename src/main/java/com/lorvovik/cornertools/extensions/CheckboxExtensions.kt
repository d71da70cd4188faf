/*
 * Sets a checkbox label in which chosen substrings become clickable links, drawn bold and colored
 * without underline, each handing its URL to its listener.
 */
package com.lorvovik.cornertools.extensions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox

import androidx.core.content.ContextCompat

fun CheckBox.setTextWithClickableSpan(text: String, vararg clickableSpan: TextViewClickableSpan) {
    val spannableString = SpannableStringBuilder(text)
    clickableSpan.forEach { linkSpan ->
        val firstIndexOfLink = spannableString.indexOf(linkSpan.linkText)
        // Link text that is not found adds no span.
        if (firstIndexOfLink == -1) return@forEach
        val lastIndexOfLink = firstIndexOfLink + linkSpan.linkText.length
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                linkSpan.onLinkClickListener.onLinkClicked(linkSpan.linkUrl)
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                // linkColor is a color resource id, resolved through the checkbox's context each
                // time the span is drawn.
                ds.color = ContextCompat.getColor(context, linkSpan.linkColor)
                ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }
        spannableString.setSpan(clickableSpan, firstIndexOfLink, lastIndexOfLink, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    setText(spannableString)
}

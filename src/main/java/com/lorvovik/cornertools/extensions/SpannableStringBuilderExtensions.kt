package com.lorvovik.cornertools.extensions

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

fun SpannableStringBuilder.setTextBold(boldWord: String?) {
    if (boldWord != null && boldWord.isNotEmpty()) {
        // Only the first match is styled, and when boldWord is absent the index is -1 and setSpan
        // throws.
        val firstIndexOfWord = indexOf(boldWord)
        val lastIndexOfWord = boldWord.length + firstIndexOfWord

        setSpan(StyleSpan(Typeface.BOLD), firstIndexOfWord, lastIndexOfWord, 0)
    }
}

fun SpannableStringBuilder.setTextColor(colorText: String?, color: Int) {
    if (colorText != null && colorText.isNotEmpty()) {
        // The same first-match-only rule and the same -1 failure apply as in setTextBold.
        val firstIndexOfWord = indexOf(colorText)
        val lastIndexOfWord = colorText.length + firstIndexOfWord

        setSpan(ForegroundColorSpan(color), firstIndexOfWord, lastIndexOfWord, 0)
    }
}

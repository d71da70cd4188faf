package com.lorvovik.cornertools.extensions

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

fun SpannableStringBuilder.setTextBold(boldWord: String?) {
    if (boldWord != null && boldWord.isNotEmpty()) {
        // Only the first match is styled, and when boldWord is absent the text is left unstyled.
        val firstIndexOfWord = indexOf(boldWord)
        if (firstIndexOfWord < 0) return
        val lastIndexOfWord = boldWord.length + firstIndexOfWord

        setSpan(StyleSpan(Typeface.BOLD), firstIndexOfWord, lastIndexOfWord, 0)
    }
}

fun SpannableStringBuilder.setTextColor(colorText: String?, color: Int) {
    if (colorText != null && colorText.isNotEmpty()) {
        // The same first-match-only rule and the same absent-word rule apply as in setTextBold.
        val firstIndexOfWord = indexOf(colorText)
        if (firstIndexOfWord < 0) return
        val lastIndexOfWord = colorText.length + firstIndexOfWord

        setSpan(ForegroundColorSpan(color), firstIndexOfWord, lastIndexOfWord, 0)
    }
}

/*
 * Extension functions for TextView that style parts of a string, control visibility, render HTML
 * and manage a right-hand compound drawable. The span helpers build a SpannableStringBuilder,
 * attach one span per matching argument and then assign the result as the view's text. The icon
 * helpers route through setDrawableRight, which loads, optionally tints and places the drawable.
 */
package com.lorvovik.cornertools.extensions

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.lorvovik.cornertools.R

fun TextView.setTextWithClickableSpan(text: String, vararg clickableSpan: TextViewClickableSpan) {
    // Without this movement method, taps on the text never reach a ClickableSpan's onClick.
    movementMethod = LinkMovementMethod.getInstance()
    val spannableString = SpannableStringBuilder(text)
    clickableSpan.forEach { span ->
        val startIndex = spannableString.indexOf(span.linkText)
        // Link text that does not occur in the string is skipped silently.
        if (startIndex < 0) return@forEach
        val endIndex = startIndex + span.linkText.length
        // Exclusive on both ends, so text later inserted right at either edge does not join the
        // span.
        val flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        val cs = object : ClickableSpan() {
            override fun onClick(widget: View) {
                span.onLinkClickListener.onLinkClicked(span.linkUrl)
            }

            // Runs whenever the span is drawn, replacing the default underlined link style with
            // the given color and optional bold.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(context, span.linkColor)
                if (span.bold) {
                    ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }
        }
        spannableString.setSpan(cs, startIndex, endIndex, flag)
    }
    this.text = spannableString

}

fun TextView.setTextWithColoredSpan(text: String, vararg coloredSpan: TextViewColorSpan) {
    val spannableString = SpannableStringBuilder(text)
    coloredSpan.forEach { span ->
        val startIndex = spannableString.indexOf(span.coloredText)
        // Unmatched text is skipped, and like the clickable variant only the first occurrence is
        // colored.
        if (startIndex < 0) return@forEach
        val endIndex = startIndex + span.coloredText.length
        val flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        val color = ContextCompat.getColor(context, span.textColor)
        spannableString.setSpan(ForegroundColorSpan(color), startIndex, endIndex, flag)
    }

    this.text = spannableString
}

fun TextView.setTextOrHide(text: String?) {
    // Both null and an empty string count as missing and set the view to GONE.
    if (text.isNullOrEmpty()) {
        hide()
    } else {
        show()
        setText(text)
    }
}

@Suppress("DEPRECATION")
fun TextView.setTextFromHtml(textFromHtml: String) {
    val spanned: Spanned
    // API 24 and up take an explicit mode, while older versions only have the one-argument form,
    // which is deprecated and hence the suppression.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        spanned = Html.fromHtml(textFromHtml, Html.FROM_HTML_MODE_LEGACY)
    } else {
        spanned = Html.fromHtml(textFromHtml)
    }
    setText(spanned)
}

fun TextView.setErrorIcon(@DrawableRes iconResId: Int? = null, @ColorRes colorResId: Int? = null) {
    // A null icon falls back to the library's default error drawable.
    val drawableRes = iconResId ?: R.drawable.ic_textview_error
    setDrawableRight(drawableRes, colorResId)
}

fun TextView.setErrorIcon(@ColorRes colorResId: Int? = null) {
    setDrawableRight(R.drawable.ic_textview_error, colorResId)
}

fun TextView.removeErrorIcon() {
    // Clears all four compound drawables, not only the right one.
    setCompoundDrawables(null, null, null, null)
}

fun TextView.setDrawableRight(@DrawableRes iconResId: Int, @ColorRes colorResId: Int? = null) {
    // Throws if the resource cannot be loaded.
    val drawable = ContextCompat.getDrawable(context, iconResId)!!
    // Wrapping lets the tint apply through DrawableCompat on all API levels.
    val wrapped = DrawableCompat.wrap(drawable)
    if (colorResId != null) {
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, colorResId))
    }
    // Intrinsic bounds sizes the drawable to its own dimensions, and the other three sides are
    // cleared.
    setCompoundDrawablesWithIntrinsicBounds(null, null, wrapped, null)
}

fun TextView.underlineText() {
    // ORing in the flag keeps any paint flags already set.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.setBold() {
    // Keeps the current typeface family and only changes its style.
    setTypeface(this.typeface, Typeface.BOLD)
}

fun TextView.setNormal() {
    // A null typeface means the system default, so a custom font is dropped too.
    setTypeface(null, Typeface.NORMAL)
}

/*
 * Puts colour, bold and background spans on text. It works either over the whole of a
 * SpannableString or over a start-to-end part of any Spannable, and the resource overload looks
 * the colour up through the application context.
 */
package com.zenmetra.jobs.common.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.zenmetra.jobs.JobsApplication;

/** Styles on text. */
public final class SpannableUtils {
    private SpannableUtils() {
    }

    /** The whole text in the colour of the resource. */
    public static SpannableString setSpannableForeground(SpannableString text, int colorRes) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading over text later inserted at
        // either edge, and 0 to length covers the whole current text.
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(JobsApplication.appContext, colorRes)), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public static void setSpannableBold(Spannable text, int start, int end) {
        // Start counts from 0 and is included, end is not, and both must lie within the text, as
        // setSpan requires.
        text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** The part from start to end in the colour (a colour, not a resource). */
    public static void setSpannableForeground(Spannable text, int color, int start, int end) {
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void setSpannableBackground(Spannable text, int color, int start, int end) {
        text.setSpan(new BackgroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

package com.zenmetra.jobs.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.zenmetra.jobs.JobsApplication;

/** Styles on text. */
public final class SpannableUtils {
    private SpannableUtils() {
    }

    /** The whole text in the colour of the resource. */
    public static SpannableString setSpannableForeground(SpannableString text, int colorRes) {
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(JobsApplication.appContext, colorRes)), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}

/*
 * A LinearLayout that inflates the summary element layout, an icon with text below it, into
 * itself. Both constructors end in the two-argument one, so creating it from code and from XML
 * behaves the same.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenmetra.jobs.R;

/**
 * An icon with a text below it.
 */
public class CustomTextBelowIcon extends LinearLayout {

    public CustomTextBelowIcon(Context context) {
        this(context, null);
    }

    public CustomTextBelowIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_header_candidate_summary_element, this);
    }
}

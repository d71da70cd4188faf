/*
 * Relative layout that inflates its own avatar, progress ring and badge layout into itself when it
 * is constructed.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenmetra.jobs.R;

/**
 * Avatar inside a progress ring, with a badge number.
 */
public class CustomCircleImageViewWithBorderProgress extends RelativeLayout {

    public CustomCircleImageViewWithBorderProgress(Context context) {
        // Code-only construction passes null attributes, so both constructors inflate the same
        // layout.
        this(context, null);
    }

    public CustomCircleImageViewWithBorderProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.custom_circle_imageview_with_border_progress, this);
    }
}

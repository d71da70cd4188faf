/*
 * Relative layout that inflates its progress ring layout into itself when constructed; both
 * constructors end in the same inflation.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenmetra.jobs.R;

/**
 * Circular progress ring around an inner circle.
 */
public class CustomCircleProgress extends RelativeLayout {

    public CustomCircleProgress(Context context) {
        this(context, null);
    }

    public CustomCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.custom_circle_progress, this);
    }
}

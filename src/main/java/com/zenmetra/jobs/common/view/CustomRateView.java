package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenmetra.jobs.R;

/**
 * Five rating stars.
 */
public class CustomRateView extends LinearLayout {

    public CustomRateView(Context context) {
        this(context, null);
    }

    public CustomRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.custom_rating_view, this);
    }
}

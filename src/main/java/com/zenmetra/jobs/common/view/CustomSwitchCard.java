package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenmetra.jobs.R;

/**
 * Card offering to switch to the new version of a profile section.
 */
public class CustomSwitchCard extends LinearLayout {

    public CustomSwitchCard(Context context) {
        this(context, null);
    }

    public CustomSwitchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only inflates the layout; no clicks are handled here.
        inflate(context, R.layout.custom_switch_card, this);
    }
}

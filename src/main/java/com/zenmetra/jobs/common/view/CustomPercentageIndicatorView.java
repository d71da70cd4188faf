package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zenmetra.jobs.databinding.CustomPercentageIndicatorViewBinding;

/**
 * A horizontal bar whose progress view fills a part of its background.
 */
public class CustomPercentageIndicatorView extends FrameLayout {

    public CustomPercentageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomPercentageIndicatorViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

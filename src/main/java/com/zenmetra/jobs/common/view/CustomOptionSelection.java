package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zenmetra.jobs.databinding.CustomRadioGroupBinding;

/**
 * A single-answer question: a group of radio buttons.
 */
public class CustomOptionSelection extends FrameLayout {

    public CustomOptionSelection(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomRadioGroupBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

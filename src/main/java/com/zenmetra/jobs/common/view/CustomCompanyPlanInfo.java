package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zenmetra.jobs.databinding.CustomPlanInfoBinding;

/**
 * The company's plan: its name, the offers and preselections it includes and a button.
 */
public class CustomCompanyPlanInfo extends FrameLayout {

    public CustomCompanyPlanInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomPlanInfoBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

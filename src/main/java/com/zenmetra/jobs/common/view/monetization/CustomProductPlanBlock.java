package com.zenmetra.jobs.common.view.monetization;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zenmetra.jobs.databinding.ProductPlanBlockBinding;

/**
 * A block of a product plan: a number and what it counts.
 */
public class CustomProductPlanBlock extends FrameLayout {

    /**
     * The binding is not kept, and this class sets none of its texts.
     */
    public CustomProductPlanBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProductPlanBlockBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

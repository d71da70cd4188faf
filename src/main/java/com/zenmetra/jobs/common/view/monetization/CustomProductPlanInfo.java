package com.zenmetra.jobs.common.view.monetization;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zenmetra.jobs.databinding.ProductPlanInfoBinding;

/**
 * A product plan: its name and two blocks (offers, preselected candidates).
 */
public class CustomProductPlanInfo extends FrameLayout {

    /**
     * Only the attribute constructor exists; the binding is inflated into this view and not kept.
     */
    public CustomProductPlanInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProductPlanInfoBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

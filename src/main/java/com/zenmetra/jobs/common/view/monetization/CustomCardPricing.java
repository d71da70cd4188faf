package com.zenmetra.jobs.common.view.monetization;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zenmetra.jobs.databinding.CustomCardMonetizationPricingInfoBinding;

/**
 * Pricing card of the company profile: title, description, more-info icon and the company's consumption.
 */
public class CustomCardPricing extends FrameLayout {

    /**
     * Only an XML constructor exists; the children come from the inflated binding, which is not
     * kept.
     */
    public CustomCardPricing(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomCardMonetizationPricingInfoBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

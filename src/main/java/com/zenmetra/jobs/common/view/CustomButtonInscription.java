/*
 * Linear layout that inflates its own item layout into itself when it is constructed and adds no
 * other behaviour.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenmetra.jobs.R;

/**
 * Icon-and-text action button of an inscription (chat, pass, accept).
 */
public class CustomButtonInscription extends LinearLayout {

    public CustomButtonInscription(Context context) {
        // Code-only construction passes null attributes to the XML constructor, so both paths
        // inflate the layout.
        this(context, null);
    }

    public CustomButtonInscription(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.custom_inscription_button_item, this);
    }
}

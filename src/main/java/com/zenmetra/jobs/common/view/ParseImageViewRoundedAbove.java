/*
 * Keeps the parent's outline clipping; answering true makes the parent stretch the rounded shape
 * one radius below the view, so the bottom corners are clipped away.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image with its two top corners rounded.
 */
public class ParseImageViewRoundedAbove extends ParseImageViewRounded {

    public ParseImageViewRoundedAbove(Context context) {
        super(context);
    }

    public ParseImageViewRoundedAbove(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean roundsTopOnly() {
        return true;
    }
}

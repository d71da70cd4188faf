/*
 * A CoordinatorLayout subclass that adds no behaviour of its own. Its two constructors pass
 * straight to the superclass for creation from code and from XML.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The CoordinatorLayout of the wall and nested-coordinator layouts.
 */
public class NestedScrollCoordinatorLayout extends CoordinatorLayout {

    public NestedScrollCoordinatorLayout(Context context) {
        super(context);
    }

    public NestedScrollCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

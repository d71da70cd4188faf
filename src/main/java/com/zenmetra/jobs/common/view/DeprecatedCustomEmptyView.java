package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name under which the list layouts use the image-and-text CustomEmptyView.
 */
public class DeprecatedCustomEmptyView extends CustomEmptyView {

    /**
     * Adds nothing to CustomEmptyView; both constructors only pass their arguments through.
     */
    public DeprecatedCustomEmptyView(Context context) {
        super(context);
    }

    public DeprecatedCustomEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

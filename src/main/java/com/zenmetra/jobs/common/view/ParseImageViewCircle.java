package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round image under the name the older screens use.
 */
public class ParseImageViewCircle extends CustomCircleImageView {

    public ParseImageViewCircle(Context context) {
        super(context);
    }

    public ParseImageViewCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

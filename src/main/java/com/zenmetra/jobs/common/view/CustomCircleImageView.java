package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Round image (a picture cropped to a circle).
 */
public class CustomCircleImageView extends CircleImageView {

    /**
     * The code-only constructor keeps the library's default look.
     */
    public CustomCircleImageView(Context context) {
        super(context);
    }

    public CustomCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The colour behind the picture (shows while it loads or where it is transparent). */
    public void setFillColor(int color) {
        // Only the circle's background changes; the border is left as it was.
        setCircleBackgroundColor(color);
    }
}

package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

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

    /** The circle always draws its picture center-cropped: another scale type leaves it so. */
    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // Any other value, null included, is dropped without notice and the current scale type
        // stays.
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            super.setScaleType(scaleType);
        }
    }
}

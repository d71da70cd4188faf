package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenmetra.jobs.common.utils.DeviceUtils;

/**
 * Image with rounded corners (all four; ParseImageViewRoundedAbove rounds the top two only).
 */
public class ParseImageViewRounded extends AppCompatImageView {

    public ParseImageViewRounded(Context context) {
        this(context, null);
    }

    public ParseImageViewRounded(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = DeviceUtils.dpToPx(getContext(), 8);
        // Read once, in the constructor, so an override must return a value that does not depend
        // on the subclass's own fields.
        final boolean topOnly = roundsTopOnly();
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The bottom corners of a top-only shape fall below the view and are clipped away.
                int extra = topOnly ? Math.round(radius) : 0;
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + extra, radius);
            }
        });
        // Without clipping, the outline shapes only the shadow and the image keeps square corners.
        setClipToOutline(true);
    }

    protected boolean roundsTopOnly() {
        return false;
    }
}

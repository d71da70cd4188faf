/*
 * Sets each page's scale, offset and alpha from how far it is from the centre.
 */
package com.zenmetra.jobs.common.animations.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page change where both pages shrink a little and fade while they slide. */
public class ZoomOutSlideTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1 || position >= 1) {
            page.setAlpha(0f);
            return;
        }
        // Scale falls with distance, down to 0.85; at position 0.1 it is 0.9.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float margin = page.getWidth() * (1 - scale) / 2;
        page.setTranslationX(position < 0 ? margin : -margin);
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Maps scale 0.85–1 onto alpha 0.5–1: at scale 0.9 the alpha is 0.5 + (0.05 / 0.15) × 0.5
        // ≈ 0.67.
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}

/*
 * Wraps TextView with setters that pass text, a background drawable, and text color, font and size
 * straight to the TextView methods. init is an empty hook that every constructor calls, with the
 * attributes or with null from the one-argument constructor.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenmetra.jobs.common.utils.FontUtils;

public class CustomRoundedBorderedTextView extends TextView {
    private float marginRight;

    public CustomRoundedBorderedTextView(Context context) {
        super(context);
        init(null);
    }

    public CustomRoundedBorderedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomRoundedBorderedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
    }

    public void setCustomText(String customText) {
        setText(customText);
    }

    /**
     * Resource ID overload; TextView resolves the string through the context's resources.
     */
    public void setCustomText(int textResId) {
        setText(textResId);
    }

    public void setCustomBackground(int drawableResId) {
        setBackgroundResource(drawableResId);
    }

    public void setCustomTextStyles(int customTextColorResId, String customTextFontName, float customTextSize) {
        // The font is looked up by name through FontUtils before any of the three styles is
        // applied.
        Typeface font = FontUtils.getTypefaceFromFontName(customTextFontName);
        setTextColor(customTextColorResId);
        setTypeface(font);
        // setTextSize(float) reads the value in scaled pixels (sp).
        setTextSize(customTextSize);
    }

}

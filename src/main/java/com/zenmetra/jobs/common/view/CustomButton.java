/*
 * Button that can use one of the app's typefaces, chosen by the fontName attribute. It reads that
 * attribute from the CustomTextView styleable and passes the name to FontUtils.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.utils.FontUtils;

/**
 * Button drawn in one of the app's fonts, named by the fontName attribute.
 */
public class CustomButton extends AppCompatButton {

    /**
     * Code-only construction has no attributes, so it skips init and keeps the default typeface.
     */
    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String fontName = a.getString(R.styleable.CustomTextView_fontName);
        // The array is recycled once the value is read; a missing fontName leaves the typeface
        // unchanged.
        a.recycle();
        if (fontName != null) {
            setTypeface(FontUtils.getTypefaceFromFontName(fontName));
        }
    }
}

/*
 * A text view whose typeface comes from a font name resolved through FontUtils. Each constructor
 * reads the optional fontName attribute in init and then applies it in updateView. setFontName
 * replaces the name and applies it again at runtime.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.utils.FontUtils;

/**
 * TextView drawn in one of the app's fonts, named by the fontName attribute or setFontName.
 */
public class CustomTextView extends AppCompatTextView {

    private String fontName;

    public CustomTextView(Context context) {
        super(context);
        init(null);
        updateView();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
        updateView();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
        updateView();
    }

    protected void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            fontName = a.getString(R.styleable.CustomTextView_fontName);
            // Recycles the TypedArray as soon as the value is read, as obtainStyledAttributes
            // requires.
            a.recycle();
        }
    }

    protected void updateView() {
        // With no font name, the typeface set by the superclass is kept.
        if (fontName != null) {
            setTypeface(FontUtils.getTypefaceFromFontName(fontName));
        }
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
        updateView();
    }
}

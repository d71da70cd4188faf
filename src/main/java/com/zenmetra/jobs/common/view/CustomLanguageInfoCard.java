package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zenmetra.jobs.databinding.ViewLanguageInfoCardBinding;

/**
 * Card of the language screens: a title, a cloud of tags (languages or levels), a certificate field and two links.
 */
public class CustomLanguageInfoCard extends FrameLayout {

    public CustomLanguageInfoCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewLanguageInfoCardBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zenmetra.jobs.databinding.CustomProfileLevelBinding;

/**
 * Card with the candidate's profile level: a medal, a title, a value, an advice and a percentage bar.
 */
public class CustomProfileLevelCard extends FrameLayout {

    public CustomProfileLevelCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates and attaches the level layout to this frame. The binding is not kept, so
        // nothing here fills its views.
        CustomProfileLevelBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

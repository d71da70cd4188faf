/*
 * A profile card whose body is a single text. initContainer binds the simple-card layout, and
 * setMessage writes into its body text view, so setMessage needs initContainer to have run first.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.databinding.IncludeCustomProfileSimpleCardBinding;

/**
 * A profile card that shows one text (about me, education, languages).
 */
public class CustomProfileSimpleCard extends CustomGenericCard {

    private IncludeCustomProfileSimpleCardBinding content;

    public CustomProfileSimpleCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initContainer() {
        content = IncludeCustomProfileSimpleCardBinding.bind(inflateChild(R.layout.include_custom_profile_simple_card));
    }

    public void setMessage(String message) {
        content.tvIncludeSimpleCardBody.setText(message);
    }
}

package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.databinding.CustomCardTextIconBinding;

/**
 * A tappable card row of the offer form: a text (at first the text attribute) between a left icon (shown once a value
 * is set) and a right icon, with an optional premium tag.
 */
public class CustomCardTextIcon extends FrameLayout {

    private final CustomCardTextIconBinding binding;

    /**
     * Only the XML constructor exists, so this view cannot be created from code with a context
     * alone.
     */
    public CustomCardTextIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomCardTextIconBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.CustomCardTextIcon);
        // getText keeps any styling of the text attribute. A missing attribute leaves the text
        // empty.
        binding.customCardText.setText(values.getText(R.styleable.CustomCardTextIcon_text));
        values.recycle();
        // The left icon and the premium tag start hidden until a value or the premium state is
        // set.
        binding.customCardIconLeft.setVisibility(GONE);
        showPremiumTag(false);
    }

    public void setText(String text) {
        binding.customCardText.setText(text);
    }

    /**
     * Returns the shown text as a String. It is never null, since a TextView's text is never null.
     */
    public String getText() {
        return binding.customCardText.getText().toString();
    }

    public void setTextAndShowLeftIcon(String text, boolean showLeftIcon) {
        setText(text);
        binding.customCardIconLeft.setVisibility(showLeftIcon ? VISIBLE : GONE);
    }

    public void showPremiumTag(boolean visible) {
        binding.customCardSubtext.getRoot().setVisibility(visible ? VISIBLE : GONE);
    }
}

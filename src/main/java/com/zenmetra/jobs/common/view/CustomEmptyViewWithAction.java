package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmetra.jobs.R;

/**
 * Empty state of a list with an image, a title, a subtitle and an action button (its word from the text attribute,
 * "Try again" without one).
 */
public class CustomEmptyViewWithAction extends FrameLayout {

    private final ImageView image;
    private final TextView title;
    private final TextView subtitle;
    private final TextView actionButton;

    public CustomEmptyViewWithAction(Context context) {
        this(context, null);
    }

    public CustomEmptyViewWithAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.custom_empty_view_with_action, this);
        image = findViewById(R.id.empty_view_action_image);
        title = findViewById(R.id.empty_view_action_title);
        subtitle = findViewById(R.id.empty_view_action_subtitle);
        actionButton = findViewById(R.id.empty_view_action_button);
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.CustomEmptyViewWithAction);
        CharSequence word = values.getText(R.styleable.CustomEmptyViewWithAction_text);
        if (word != null) {
            setActionText(word);
        }
        values.recycle();
    }

    public void setActionClickListener(OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }

    public void setActionText(CharSequence text) {
        actionButton.setText(text);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
    }

    public void setImage(int drawableRes) {
        image.setImageResource(drawableRes);
    }
}

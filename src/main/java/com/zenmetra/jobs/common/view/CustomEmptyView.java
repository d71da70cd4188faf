/*
 * Shows an empty-state placeholder, an image and a text inflated from a layout into this
 * RelativeLayout. Each constructor first reads the image resource and text from XML attributes,
 * then inflates the layout and applies them. An image given later through setImage is kept in a
 * field and wins over the attribute image. On a configuration change all children are dropped and
 * the layout is inflated again, reapplying the stored values.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmetra.jobs.R;

public class CustomEmptyView extends RelativeLayout {

    private ImageView imageView;
    private TextView textView;

    private int imageResId;
    private String text;
    private int idImage;

    public CustomEmptyView(final Context context) {
        super(context);
        setUp(null);
        init();
    }

    public CustomEmptyView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setUp(attrs);
        init();
    }

    public CustomEmptyView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setUp(attrs);
        init();
    }

    /**
     * Must run before init, which reads the two fields filled here; with null attributes the theme
     * lookup gives defaults, so the image stays 0 and the text null.
     */
    private void setUp(final AttributeSet attrs) {
        final TypedArray styledAttributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.DeprecatedCustomEmptyView,
                0, 0);
        try {
            // 0 means no image was given.
            imageResId = styledAttributes.getResourceId(R.styleable.DeprecatedCustomEmptyView_emptyImage, 0);
            text = styledAttributes.getString(R.styleable.DeprecatedCustomEmptyView_emptyText);
        } finally {
            // Recycled in finally so the array is released even if a read throws.
            styledAttributes.recycle();
        }
    }

    private void init() {
        inflate(getContext(), R.layout.deprecated_custom_empty_view, this);

        imageView = findViewById(R.id.emptyview_image);
        textView = findViewById(R.id.emptyview_text);

        if (imageResId != 0) {
            imageView.setImageResource(imageResId);
        }
        if (text != null) {
            textView.setText(text);
        }

        // Checked after the attribute image so a value from setImage overrides it on every
        // rebuild.
        if (idImage != 0) {
            imageView.setImageResource(idImage);
        }
    }

    public void setText(String text) {
        this.text = text;
        this.textView.setText(this.text);
    }

    public void setImage(int idImage) {
        if (idImage != 0) {
            this.idImage = idImage;
            this.imageView.setImageResource(this.idImage);
        } else {
            this.imageView.setImageDrawable(null);
        }
    }

    /**
     * Rebuilds the child views from the stored fields, so text and image given through the setters
     * are shown again.
     */
    public void reload() {
        removeAllViews();
        init();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-inflating lets the layout pick up resources for the new configuration.
        reload();
    }
}

/*
 * Wraps a Button and a loading indicator in one RelativeLayout so the label can be swapped for the
 * indicator while work runs. init inflates the layout, binds both children and applies optional
 * XML attributes for text, background and height. setLoading switches between the label and the
 * indicator. Enabled state, text and click listener are forwarded to the inner button.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmetra.jobs.R;

public class CustomLoadingButton extends RelativeLayout {

    @BindView(R.id.btn_offer_detail_apply) Button bApply;
    @BindView(R.id.clv_offer_detail_apply) CustomLoadingView loadingView;
    /**
     * Tracks whether the indicator is shown; setLoading is the only method that changes it.
     */
    private boolean isLoading = false;

    /**
     * Holds the loadingButtonText attribute once init runs, or null when it is absent. This is the
     * only text setLoading(false) puts back.
     */
    private String buttonText = "";

    public CustomLoadingButton(Context context) {
        super(context);
        init(null);
    }

    public CustomLoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomLoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        View currentView = inflate(getContext(), R.layout.custom_loading_button, this);
        // inflate with this as the root returns this, so binding fills the fields on this view.
        ButterKnife.bind(currentView);
        TypedArray theme = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.CustomLoadingButton, 0, 0);
        try {
            buttonText = theme.getString(R.styleable.CustomLoadingButton_loadingButtonText);
            if(buttonText != null){
                bApply.setText(buttonText);
            }
            // -1 is the "not set" marker for background and height. getDimensionPixelOffset drops
            // any fraction, so 40.7px becomes 40.
            int backgroundId = theme.getResourceId(R.styleable.CustomLoadingButton_loadingButtonBackground, -1);
            if(backgroundId != -1) {
                bApply.setBackground(ContextCompat.getDrawable(getContext(), backgroundId));
            }
            int height = theme.getDimensionPixelOffset(R.styleable.CustomLoadingButton_loadingButtonHeight, -1);
            if(height != -1) {
                bApply.setHeight(height);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if applying an attribute throws.
            theme.recycle();
        }
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * A call with the current state returns at once. Text given through setText during or before
     * loading is not restored afterwards; the attribute text is, if present.
     */
    public void setLoading(boolean loading) {
        if(loading == isLoading) {
            return;
        }
        if(loading) {
            bApply.setText("");
            loadingView.setVisibility(VISIBLE);
            isLoading = true;
        } else {
            if(buttonText != null) {
                bApply.setText(buttonText);
            }
            loadingView.setVisibility(GONE);
            isLoading = false;
        }
    }

    public void setText(String newText) {
        bApply.setText(newText);
    }

    public void setText(int stringId) {
        setText(getContext().getString(stringId));
    }

    public String getText() {
        return bApply.getText().toString();
    }

    @Override
    public void setEnabled(boolean enabled) {
        bApply.setEnabled(enabled);
        float alpha;
        if(enabled) {
            alpha = 1f;
        } else {
            alpha = 0.5f;
        }
        bApply.setAlpha(alpha);
    }

    @Override
    public boolean isEnabled() {
        return bApply.isEnabled();
    }

    @Override
    public void setOnClickListener(OnClickListener onClick) {
        bApply.setOnClickListener(onClick);
    }
}

package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.databinding.CustomGenericCardBinding;

/**
 * A profile card with a header (title, from the cardTitle attribute, and edit icon) whose content a subclass inflates in {@link #initContainer()}.
 */
public abstract class CustomGenericCard extends RelativeLayout {

    private CustomGenericCardBinding binding;

    public CustomGenericCard(Context context) {
        this(context, null);
    }

    public CustomGenericCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomGenericCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = CustomGenericCardBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomGenericCard);
        binding.tvCustomProfileCardTitle.setText(attributes.getString(R.styleable.CustomGenericCard_cardTitle));
        attributes.recycle();
        initContainer();
    }

    /** Inflates the card's content with {@link #inflateChild(int)}; runs once, from the constructor. */
    protected abstract void initContainer();

    /** Inflates a layout (a merge layout too) into the content container and returns the container. */
    protected View inflateChild(int layoutRes) {
        return LayoutInflater.from(getContext()).inflate(layoutRes, binding.rlCustomProfileCardContentContainer, true);
    }

    /** The edit icon shows once there is something to edit: a company reading a candidate's card sees none. */
    public void setOnEditClickListener(OnClickListener listener) {
        binding.ivCustomProfileCardEdit.setVisibility(VISIBLE);
        binding.ivCustomProfileCardEdit.setOnClickListener(listener);
    }

    /** Gives the header another background and the title another colour. */
    public void changeHeaderStyle(int backgroundDrawableRes, int titleColorRes) {
        binding.rlCustomCardHeader.setBackgroundResource(backgroundDrawableRes);
        binding.tvCustomProfileCardTitle.setTextColor(ContextCompat.getColor(getContext(), titleColorRes));
    }
}

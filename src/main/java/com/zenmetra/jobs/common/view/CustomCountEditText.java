package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmetra.jobs.R;

/**
 * An edit text with a counter of the characters left, when the layout gives it an
 * android:maxLength. A screen may also watch the text with its own TextWatcher.
 */
public class CustomCountEditText extends RelativeLayout implements TextWatcher {

    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    private final EditText editText;
    private final TextView countTextView;
    private final int maxLength;
    private TextWatcher externalTextWatcher;

    public CustomCountEditText(Context context) {
        this(context, null);
    }

    public CustomCountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_edittext_basic, this, true);
        editText = findViewById(R.id.customedittext_edittext);
        countTextView = findViewById(R.id.customedittext_counttextview);
        maxLength = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID_NAMESPACE, "maxLength", 0);
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            countTextView.setVisibility(View.GONE);
        }
        editText.addTextChangedListener(this);
        updateCount();
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setTextColor(int color) {
        editText.setTextColor(color);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setInnerGravity(int gravity) {
        editText.setGravity(gravity);
    }

    public void setInnerTextSize(float sp) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setInnerPadding(int left, int top, int right, int bottom) {
        editText.setPadding(left, top, right, bottom);
    }

    /** Read only, on the given background colour. */
    public void disable(int colorRes) {
        editText.setEnabled(false);
        editText.setBackgroundResource(colorRes);
    }

    public void enableWithDrawable(int drawableRes) {
        editText.setEnabled(true);
        editText.setBackgroundResource(drawableRes);
    }

    public void setExternalTextWatcher(TextWatcher externalTextWatcher) {
        this.externalTextWatcher = externalTextWatcher;
    }

    private void updateCount() {
        countTextView.setText(String.valueOf(maxLength - editText.length()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (externalTextWatcher != null) {
            externalTextWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (externalTextWatcher != null) {
            externalTextWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateCount();
        if (externalTextWatcher != null) {
            externalTextWatcher.afterTextChanged(s);
        }
    }
}

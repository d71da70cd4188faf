package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search box's EditText. OnKeyPressed is the back-key callback that search screens implement.
 */
public class CustomEditText extends AppCompatEditText {

    public interface OnKeyPressed {
        void onBackPressed();
    }

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

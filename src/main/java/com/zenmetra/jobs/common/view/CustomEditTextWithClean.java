package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.callback.IOnEditTextEventFired;

/**
 * A one-line search field with a clean button, shown while there is text. The clean button empties the field and
 * the keyboard's search action asks for a search; both are reported to the IOnEditTextEventFired callback.
 */
public class CustomEditTextWithClean extends LinearLayout {

    private EditText editText;
    private ImageView cleanImageView;
    private IOnEditTextEventFired editTextEventCallback;

    public CustomEditTextWithClean(Context context) {
        super(context);
        init();
    }

    public CustomEditTextWithClean(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(getContext());
        editText.setId(R.id.editText);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        cleanImageView = new ImageView(getContext());
        cleanImageView.setId(R.id.cleanImageView);
        cleanImageView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        cleanImageView.setVisibility(GONE);
        addView(cleanImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        cleanImageView.setOnClickListener(v -> {
            editText.setText("");
            if (editTextEventCallback != null) {
                editTextEventCallback.onCleanClick();
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && editTextEventCallback != null) {
                editTextEventCallback.onSearchClick();
                return true;
            }
            return false;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                cleanImageView.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }

    public void setEditTextEventCallback(IOnEditTextEventFired editTextEventCallback) {
        this.editTextEventCallback = editTextEventCallback;
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }
}

/*
 * Configures a one-button dialog through its setters, then buildDialogFragment shows it in the
 * dialog_one_button layout through the shared show() and wires the OK button. Without a click
 * listener, OK just dismisses the dialog.
 */
package com.zenmetra.jobs.common.dialog;

import android.app.Activity;
import android.view.View;

import com.zenmetra.jobs.R;

/**
 * A dialog with one button (layout dialog_one_button), an icon, a title and a message.
 */
public class DialogOneButtonBuilder extends DialogButtonsBuilder {

    private String textButtonOk;
    private View.OnClickListener onClickListenerButtonOk;

    public void addTextButtonOk(String text) {
        this.textButtonOk = text;
    }

    public void addOnClickListenerButtonOk(View.OnClickListener listener) {
        this.onClickListenerButtonOk = listener;
    }

    /**
     * Call after the add methods; fields are read at this call, so values set later do not reach
     * the shown dialog.
     */
    public void buildDialogFragment(Activity activity) {
        View root = show(activity, R.layout.dialog_one_button, R.id.dialog_one_button_icon,
                R.id.dialog_one_button_title, R.id.dialog_one_button_message);
        setUpButton(root, R.id.dialog_one_button_button_ok, textButtonOk, onClickListenerButtonOk);
    }
}

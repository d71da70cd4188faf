/*
 * Configures a yes/no dialog, then buildDialogFragment shows it in the dialog_two_button layout
 * through the shared show() and wires both buttons from the root it returns. Each button without
 * its own listener only dismisses the dialog.
 */
package com.zenmetra.jobs.common.dialog;

import android.app.Activity;
import android.view.View;

import com.zenmetra.jobs.R;

/**
 * A yes/no dialog (layout dialog_two_button) with an icon, a title and a message.
 */
public class DialogTwoButtonBuilder extends DialogButtonsBuilder {

    private String textButtonNo;
    private String textButtonYes;
    private View.OnClickListener onClickListenerButtonNo;
    /**
     * A listener given here replaces the default dismiss, so it must close the dialog itself, e.g.
     * through dismissDialog, when the click should close it.
     */
    private View.OnClickListener onClickListenerButtonYes;

    public void addTextButtonNo(String text) {
        this.textButtonNo = text;
    }

    public void addTextButtonYes(String text) {
        this.textButtonYes = text;
    }

    public void addOnClickListenerButtonNo(View.OnClickListener listener) {
        this.onClickListenerButtonNo = listener;
    }

    public void addOnClickListenerButtonYes(View.OnClickListener listener) {
        this.onClickListenerButtonYes = listener;
    }

    public void buildDialogFragment(Activity activity) {
        View root = show(activity, R.layout.dialog_two_button, R.id.dialog_two_button_icon,
                R.id.dialog_two_button_title, R.id.dialog_two_button_message);
        // Both buttons are looked up in the same root by their own ids in that layout.
        setUpButton(root, R.id.dialog_two_button_button_no, textButtonNo, onClickListenerButtonNo);
        setUpButton(root, R.id.dialog_two_button_button_yes, textButtonYes, onClickListenerButtonYes);
    }
}

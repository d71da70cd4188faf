package com.zenmetra.jobs.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * What DialogOneButtonBuilder and DialogTwoButtonBuilder share: an icon, a title and a message shown in a dialog
 * of their layout, which they dismiss on request.
 */
abstract class DialogButtonsBuilder {

    private int iconRes;
    private String title;
    private String message;
    /**
     * The dialog shown last; dismissDialog closes only that one.
     */
    private Dialog dialog;

    public void addIconDialog(int iconRes) {
        this.iconRes = iconRes;
    }

    public void addTitleDialog(String title) {
        this.title = title;
    }

    public void addMessageDialog(String message) {
        this.message = message;
    }

    public void dismissDialog() {
        // Null before show, so dismissing early does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Shows the dialog with the layout's icon, title and message views filled in; returns its root view. */
    View show(Activity activity, int layoutRes, int iconId, int titleId, int messageId) {
        // Each show makes a new dialog and drops the reference to the earlier one.
        dialog = new Dialog(activity);
        dialog.setContentView(layoutRes);
        ((ImageView) dialog.findViewById(iconId)).setImageResource(iconRes);
        ((TextView) dialog.findViewById(titleId)).setText(title);
        ((TextView) dialog.findViewById(messageId)).setText(message);
        dialog.show();
        // The window's decor view, where the subclasses find their buttons.
        return dialog.getWindow().getDecorView();
    }

    /** A button that runs its listener, or only closes the dialog when there is none. */
    void setUpButton(View root, int buttonId, String text, View.OnClickListener listener) {
        Button button = root.findViewById(buttonId);
        button.setText(text);
        button.setOnClickListener(listener != null ? listener : v -> dismissDialog());
    }
}

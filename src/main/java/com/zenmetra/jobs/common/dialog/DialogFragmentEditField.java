/*
 * Edits one string in an AlertDialog whose view is a single EditText, configured from a Builder
 * that build() attaches to the fragment in memory only. Title, message, hint, line count, starting
 * text and cancelability all come from the Builder. Once shown, both buttons get click handlers
 * that pass the fragment and the current text to the listener, and the dialog stays open until the
 * listener dismisses it.
 */
package com.zenmetra.jobs.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog that edits one text value (title, description, hint, lines); its buttons report the value to the
 * IDialogConfirmCancelListener and leave closing to it.
 */
public class DialogFragmentEditField extends DialogFragment {

    private Builder builder;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Recreated without its builder (after a rotation), the dialog closes instead of failing.
        if (builder == null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        EditText field = new EditText(builder.context);
        field.setHint(builder.hint);
        // The Builder defaults to 1, giving a field one line high.
        field.setLines(builder.lines);
        field.setText(builder.value);
        // Applied to the fragment, so with the default false neither back presses nor outside taps
        // close the dialog.
        setCancelable(builder.cancelable);
        // The buttons get null listeners here only so that they exist; their real handlers are
        // attached once the dialog is shown.
        AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(builder.description)
                .setView(field)
                .setPositiveButton(builder.positiveButton, null)
                .setNegativeButton(builder.negativeButton, null)
                .create();
        // Set after show so that a click does not close the dialog by itself.
        dialog.setOnShowListener(shown -> {
            // The listener receives this fragment so it can dismiss it once the value is accepted,
            // or keep it open for the user to correct the text.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v ->
                    builder.listener.onPositiveButtonClicked(this, field.getText().toString()));
            // Cancel also passes the current text, so the listener sees what was typed before
            // deciding.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v ->
                    builder.listener.onNegativeButtonClicked(this, field.getText().toString()));
        });
        return dialog;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String description;
        private String hint;
        private String value;
        /**
         * False unless set, so by default the dialog ignores back presses and outside taps.
         */
        private boolean cancelable;
        private int lines = 1;
        private String positiveButton;
        private String negativeButton;
        /**
         * Called on each button click without a null check, so it must be set before the dialog is
         * shown.
         */
        private IDialogConfirmCancelListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setLines(int lines) {
            this.lines = lines;
            return this;
        }

        public Builder setPositiveButton(String positiveButton) {
            this.positiveButton = positiveButton;
            return this;
        }

        public Builder setNegativeButton(String negativeButton) {
            this.negativeButton = negativeButton;
            return this;
        }

        public Builder setConfirmCancelListener(IDialogConfirmCancelListener listener) {
            this.listener = listener;
            return this;
        }

        public DialogFragmentEditField build() {
            DialogFragmentEditField dialog = new DialogFragmentEditField();
            dialog.builder = this;
            return dialog;
        }
    }
}

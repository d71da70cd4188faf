/*
 * Shows an AlertDialog with a message from a string resource, a checkbox labelled from
 * not_show_again, and OK and Cancel buttons. The Builder copies its description and listener
 * straight into the fragment's fields. Each button passes the fragment's tag to the listener so
 * one listener can tell its dialogs apart, and only Cancel also passes whether the box was
 * checked.
 */
package com.zenmetra.jobs.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zenmetra.jobs.R;

/**
 * A question with accept and cancel buttons and a "don't show again" box, whose state the cancel reports.
 */
public class CustomNotShowAgainDialog extends DialogFragment {

    public interface OnOptionSelectedListener {
        void onAcceptClick(String dialogTag);

        void onCancelClick(boolean isNotShowAgainChecked, String dialogTag);
    }

    /**
     * A string resource id handed to setMessage; it and the listener live only in fields, not in
     * the arguments.
     */
    private int description;
    private OnOptionSelectedListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built in code rather than inflated, and set as the dialog's entire custom view.
        CheckBox notShowAgain = new CheckBox(requireContext());
        notShowAgain.setText(R.string.not_show_again);
        return new AlertDialog.Builder(requireContext())
                .setMessage(description)
                .setView(notShowAgain)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        // getTag returns the tag the dialog was shown with.
                        listener.onAcceptClick(getTag());
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancelClick(notShowAgain.isChecked(), getTag());
                    }
                })
                .create();
    }

    public static class Builder {
        private int description;
        private OnOptionSelectedListener listener;

        public Builder setDescription(int description) {
            this.description = description;
            return this;
        }

        public Builder setOnOptionSelectedListener(OnOptionSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public CustomNotShowAgainDialog create() {
            CustomNotShowAgainDialog dialog = new CustomNotShowAgainDialog();
            dialog.description = description;
            dialog.listener = listener;
            return dialog;
        }
    }
}

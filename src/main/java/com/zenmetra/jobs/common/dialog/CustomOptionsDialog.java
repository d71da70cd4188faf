/*
 * Shows a single-choice list of the Builder's options above an EditText, in an AlertDialog built
 * on the Builder's context. create() attaches the builder in memory only. The chosen index is
 * tracked in a field as the user taps, and the positive button reports that index, its option text
 * and the typed text; the negative button only closes.
 */
package com.zenmetra.jobs.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list of options to pick one of, with a free text field (its hint given) for details; the positive
 * button reports the picked option and the text.
 */
public class CustomOptionsDialog extends DialogFragment {

    public interface OptionsDialogListener {
        void onOptionSelected(int optionId, String option, String extra);
    }

    private Builder builder;
    /**
     * Starts at 0, so the first option is checked when the dialog opens and is the one reported if
     * the user never taps another.
     */
    private int selectedOption;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Recreated without its builder (after a rotation), the dialog closes instead of failing.
        if (builder == null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        // Uses the builder's context rather than the fragment's, so setContext must be called
        // before the dialog is shown.
        EditText extra = new EditText(builder.context);
        extra.setHint(builder.hint);
        // Copied to an array once, so the reported index and the text looked up with it come from
        // the same snapshot.
        String[] options = builder.options.toArray(new String[0]);
        return new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setSingleChoiceItems(options, selectedOption, (dialog, which) -> selectedOption = which)
                .setView(extra)
                .setPositiveButton(builder.positiveButton, (dialog, which) -> {
                    if (builder.listener != null) {
                        // E.g. tapping the third option and then sending reports 2, the third
                        // string, and the field's text, which may be empty.
                        builder.listener.onOptionSelected(selectedOption, options[selectedOption], extra.getText().toString());
                    }
                })
                .setNegativeButton(builder.negativeButton, null)
                .create();
    }

    public static class Builder {
        private Context context;
        private String title;
        /**
         * Defaults to an empty list, so a builder without options still yields an array.
         */
        private List<String> options = new ArrayList<>();
        private String hint;
        private String positiveButton;
        private String negativeButton;
        private OptionsDialogListener listener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOptions(List<String> options) {
            this.options = options;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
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

        public Builder setListener(OptionsDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public CustomOptionsDialog create() {
            CustomOptionsDialog dialog = new CustomOptionsDialog();
            dialog.builder = this;
            return dialog;
        }
    }
}

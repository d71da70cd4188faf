/*
 * Builds a two-wheel picker dialog from a Builder that create() attaches directly to the fragment,
 * with nothing put in its arguments. Each column's options become a NumberPicker whose positions 0
 * to size-1 index the list and whose labels are the options' values; a column without options is
 * hidden. The positive button maps each wheel's position back to its option and reports both in a
 * MultiplePickerChoice, the neutral button exists only when a clear text was given, and the
 * negative button just closes.
 */
package com.zenmetra.jobs.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zenmetra.jobs.common.model.KeyValuePair;
import com.zenmetra.jobs.databinding.DialogMultiplePickerBinding;

import java.util.List;

/**
 * A titled dialog with one wheel per column of options (the values shown, each column opening on
 * its default position); the positive button reports the picked options, the clear button (when
 * given) asks to clear them.
 */
public class CustomMultiplePickerDialog extends DialogFragment {

    /**
     * Called from the button handlers; with a null listener the buttons only close the dialog.
     */
    public interface OnValuesSelectedListener {
        void onValuesSelected(MultiplePickerChoice choice);

        void onClearValues();
    }

    private Builder builder;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Recreated without its builder (after a rotation), the dialog closes instead of failing.
        if (builder == null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        DialogMultiplePickerBinding binding = DialogMultiplePickerBinding.inflate(LayoutInflater.from(requireContext()));
        // The checkbox is shown only on request; nothing in this class reads its checked state.
        binding.cbCurrentWork.setVisibility(builder.checkBoxVisible ? View.VISIBLE : View.GONE);
        setUpColumn(binding.rlDialogPickerFirstColumnContainer, binding.npDialogFirstColumn, builder.firstColumnValues, builder.firstColumnDefaultValue);
        setUpColumn(binding.rlDialogPickerSecondColumnContainer, binding.npDialogSecondColumn, builder.secondColumnValues, builder.secondColumnDefaultValue);
        // The layout's third column is always hidden, since the Builder holds no values for it.
        binding.rlDialogPickerThirdColumnContainer.setVisibility(View.GONE);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext())
                .setTitle(builder.title)
                .setView(binding.getRoot())
                .setPositiveButton(builder.positiveButton, (dialog, which) -> {
                    // Wheel positions are read at click time, so the report reflects where the
                    // user left each wheel.
                    if (builder.listener != null) {
                        builder.listener.onValuesSelected(new MultiplePickerChoice(
                                getPicked(binding.npDialogFirstColumn, builder.firstColumnValues),
                                getPicked(binding.npDialogSecondColumn, builder.secondColumnValues)));
                    }
                })
                .setNegativeButton(builder.negativeButton, null);
        // Without a clear text there is no neutral button at all, so onClearValues is never
        // called.
        if (builder.clearButton != null) {
            dialogBuilder.setNeutralButton(builder.clearButton, (dialog, which) -> {
                if (builder.listener != null) {
                    builder.listener.onClearValues();
                }
            });
        }
        return dialogBuilder.create();
    }

    private void setUpColumn(View container, NumberPicker picker, List<KeyValuePair> values, int defaultValue) {
        // A null or empty list hides the whole column container; getPicked then reports null for
        // that column.
        if (values == null || values.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        String[] shown = new String[values.size()];
        for (int i = 0; i < shown.length; i++) {
            // Labels come from each option's value; e.g. options with values 2020 and 2021 show
            // those labels at positions 0 and 1.
            shown[i] = String.valueOf(values.get(i).getValue());
        }
        picker.setMinValue(0);
        // The wheel's range is exactly the list's indexes, so its value can index the list
        // directly.
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
        // The default is a position in the list, not a value; e.g. 1 opens the wheel on the second
        // option.
        picker.setValue(defaultValue);
    }

    private KeyValuePair getPicked(NumberPicker picker, List<KeyValuePair> values) {
        // Returns the option at the wheel's current position, or null for a column that had no
        // options.
        return values == null || values.isEmpty() ? null : values.get(picker.getValue());
    }

    public static class Builder {
        private String title;
        private List<KeyValuePair> firstColumnValues;
        private List<KeyValuePair> secondColumnValues;
        /**
         * Both defaults start at 0, the first option, unless set.
         */
        private int firstColumnDefaultValue;
        private int secondColumnDefaultValue;
        private String positiveButton;
        private String negativeButton;
        private String clearButton;
        private boolean checkBoxVisible;
        private OnValuesSelectedListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setFirstColumnValues(List<KeyValuePair> values) {
            this.firstColumnValues = values;
            return this;
        }

        public Builder setSecondColumnValues(List<KeyValuePair> values) {
            this.secondColumnValues = values;
            return this;
        }

        public Builder setFirstColumnDefaultValue(int position) {
            this.firstColumnDefaultValue = position;
            return this;
        }

        public Builder setSecondColumnDefaultValue(int position) {
            this.secondColumnDefaultValue = position;
            return this;
        }

        public Builder setUpPositiveButton(String text) {
            this.positiveButton = text;
            return this;
        }

        public Builder setUpNegativeButton(String text) {
            this.negativeButton = text;
            return this;
        }

        public Builder setUpClearButton(String text) {
            this.clearButton = text;
            return this;
        }

        public Builder setListener(OnValuesSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCheckBoxVisible(boolean visible) {
            this.checkBoxVisible = visible;
            return this;
        }

        /**
         * The dialog holds this builder only in memory, so a recreated dialog finds it null and
         * dismisses itself.
         */
        public CustomMultiplePickerDialog create() {
            CustomMultiplePickerDialog dialog = new CustomMultiplePickerDialog();
            dialog.builder = this;
            return dialog;
        }
    }
}

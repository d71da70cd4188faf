package com.zenmetra.jobs.common.dialog;

import com.zenmetra.jobs.common.model.KeyValuePair;

/**
 * What a CustomMultiplePickerDialog reports: the option picked in each column (null for a column
 * without options).
 */
public class MultiplePickerChoice {
    private final KeyValuePair firstColumnValue;
    private final KeyValuePair secondColumnValue;

    /**
     * Either value may be null when its column had no options, so code reading the getters must
     * allow for null.
     */
    public MultiplePickerChoice(KeyValuePair firstColumnValue, KeyValuePair secondColumnValue) {
        this.firstColumnValue = firstColumnValue;
        this.secondColumnValue = secondColumnValue;
    }

    public KeyValuePair getFirstColumnValue() {
        return firstColumnValue;
    }

    public KeyValuePair getSecondColumnValue() {
        return secondColumnValue;
    }
}

package com.zenmetra.jobs.common.view.datepicker;

import android.app.Activity;
import android.app.DatePickerDialog;

/**
 * Makes the date picker of the birth date fields, opened at the given date.
 */
public class DatePickerDialogFactory {

    /**
     * month is zero-based, as in Calendar: 0 is January and 11 is December.
     */
    public DatePickerDialog createDatePickerDialog(Activity activity, DatePickerDialog.OnDateSetListener listener,
                                                   int year, int month, int day) {
        return new DatePickerDialog(activity, listener, year, month, day);
    }
}

package com.zenmetra.jobs.common.utils;

import android.content.Context;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.model.ats.salary.range.CJSalaryTimeUnit;

/**
 * Texts of an offer's fields.
 */
public class OfferUtils {

    /** The text of a salary's time unit ("/month"), or null for an unknown unit. */
    public static Integer getSalaryTypeString(String salaryType) {
        CJSalaryTimeUnit timeUnit = salaryType != null ? CJSalaryTimeUnit.Companion.getTimeUnit(salaryType) : null;
        return timeUnit != null ? timeUnit.getValue() : null;
    }

    /** The experience an offer asks for: none, less than a year, or whole years; null when it says nothing. */
    public static String getExperienceLevelStringLiteral(Context context, Integer experienceMonths) {
        if (experienceMonths == null) {
            return null;
        }
        if (experienceMonths == 0) {
            return context.getString(R.string.withoutExperience);
        }
        if (experienceMonths < 12) {
            return context.getString(R.string.experience_less_than_a_year);
        }
        return context.getString(R.string.experience_years, experienceMonths / 12);
    }
}

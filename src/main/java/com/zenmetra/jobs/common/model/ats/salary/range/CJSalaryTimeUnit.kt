/*
 * Maps salary time-unit keys such as "hour" to display string resource ids, and offers lookups by
 * key and the list of all keys.
 */
package com.zenmetra.jobs.common.model.ats.salary.range

import com.zenmetra.jobs.R

enum class CJSalaryTimeUnit(val key: String, val value: Int) {

    HOUR("hour", R.string.offer_search_salary_edit_hour),
    DAY("day", R.string.offer_search_salary_edit_day),
    WEEK("week", R.string.offer_search_salary_edit_week),
    MONTH("month", R.string.offer_search_salary_edit_month),
    YEAR("year", R.string.offer_search_salary_edit_year);

    @Suppress("CascadeIf")
    companion object {

        /**
         * Scans the constants in order and compares keys exactly, so "Hour" and unknown keys both
         * give null.
         */
        fun getTimeUnit(key: String): CJSalaryTimeUnit? {
            for (salaryTimeUnit in values()) {
                if (salaryTimeUnit.key == key) {
                    return salaryTimeUnit
                }
            }
            return null
        }

        fun getDisplayValue(key: String): Int {
            for (salaryTimeUnit in values()) {
                if (salaryTimeUnit.key == key) {
                    return salaryTimeUnit.value
                }
            }
            // -1 marks an unknown key, so check for it before using the result as a resource id.
            return -1
        }

        fun getAllKeys(): List<String> {
            // The keys come in declaration order: hour, day, week, month, year.
            return values()
                    .map { it.key }
        }
    }
}

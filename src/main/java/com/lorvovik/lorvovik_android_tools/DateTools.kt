/*
 * Moves the given Calendar in place by a signed number of days, rolling over months and years as
 * needed.
 */
package com.lorvovik.lorvovik_android_tools

import java.util.Calendar

class DateTools {

    companion object {
        fun sumDays(days: Int, calendar: Calendar) {
            calendar.add(Calendar.DAY_OF_MONTH, days)
        }
    }

}

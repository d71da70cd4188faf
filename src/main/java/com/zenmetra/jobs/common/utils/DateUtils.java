package com.zenmetra.jobs.common.utils;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Date arithmetic in the device's time zone.
 */
public class DateUtils {

    /** Calendar days from the day of the time (ms) to today, e.g. 1 for any time yesterday. */
    public static long getNaturalDaysBetweenCalendars(long millis) {
        LocalDate day = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
        return ChronoUnit.DAYS.between(day, LocalDate.now(ZoneId.systemDefault()));
    }

    /** Whole days (24 h) from one time to the other. */
    public static long getNumDaysBetweenCalendars(Calendar from, Calendar to) {
        return TimeUnit.MILLISECONDS.toDays(to.getTimeInMillis() - from.getTimeInMillis());
    }

    /** Whether the time (ms) is less than seven days (7 x 24 h) before now. */
    public static boolean isLessThanOneWeekAgo(long millis) {
        return System.currentTimeMillis() - millis < TimeUnit.DAYS.toMillis(7);
    }
}

package com.zenmetra.jobs.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.parse.ParseObject;
import com.zenmetra.jobs.common.model.KeyValuePair;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date arithmetic in the device's time zone.
 */
public class DateUtils {

    /** Calendar days from the day of the time (ms) to today, e.g. 1 for any time yesterday. */
    public static int getNaturalDaysBetweenCalendars(long millis) {
        // Counts calendar days, not 24 h spans: 23:59 yesterday to 00:01 today is 1. A future time
        // gives a negative count.
        LocalDate day = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
        return (int) ChronoUnit.DAYS.between(day, LocalDate.now(ZoneId.systemDefault()));
    }

    /** Days left until the expiry time, a started day counting whole: 1 for any time within the next 24 h, 0 once it has passed. */
    public static int getDaysForExpire(Calendar expiresAt) {
        long left = expiresAt.getTimeInMillis() - System.currentTimeMillis();
        // Integer ceiling: 25 h left is (25 h + 24 h - 1 ms) / 24 h = 2 days.
        return left <= 0 ? 0 : (int) ((left + TimeUnit.DAYS.toMillis(1) - 1) / TimeUnit.DAYS.toMillis(1));
    }

    /** Days left until the offer's expiresAt, as getDaysForExpire(Calendar); 0 without one. */
    public static int getDaysForExpire(ParseObject offer) {
        Date expiresAt = offer.getDate("expiresAt");
        if (expiresAt == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(expiresAt);
        return getDaysForExpire(calendar);
    }

    /** Whole days (24 h) from one time to the other. */
    public static long getNumDaysBetweenCalendars(Calendar from, Calendar to) {
        // Truncates toward zero: 47 h gives 1, and 'to' before 'from' gives a negative count.
        return TimeUnit.MILLISECONDS.toDays(to.getTimeInMillis() - from.getTimeInMillis());
    }

    /** Whether the time (ms) is less than seven days (7 x 24 h) before now. */
    public static boolean isLessThanOneWeekAgo(long millis) {
        // A future time also counts as less than a week ago.
        return System.currentTimeMillis() - millis < TimeUnit.DAYS.toMillis(7);
    }

    /** The day written as the date pickers write it (dd-MM-yyyy), or null when the text is no such date. */
    public static Date getDateFromString(String text) {
        try {
            // SimpleDateFormat parses leniently: day 31 in a 30-day month rolls into the next
            // month's 1st instead of giving null, and text after the date is ignored.
            return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date written as the date pickers write it (dd-MM-yyyy). */
    public static String getStringFromDate(Date date) {
        // date must not be null.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date);
    }

    /** The day that the text gives in the pattern, or null when the text is no such date. */
    public static Calendar getCalendarFromString(String text, String pattern) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(text));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /** The day that the text gives in the pattern in the time zone (an unknown name is GMT), or null when it is none. */
    public static Calendar getCalendarFromString(String text, String pattern, String timeZone) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            // An unknown zone name gives no error, just a GMT reading.
            format.setTimeZone(TimeZone.getTimeZone(timeZone));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(text));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date moved back by the days. */
    public static Calendar subtractDaysToDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Moves calendar days, not 24 h, so across a daylight saving change the clock time stays
        // the same.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar;
    }

    /** The calendar's time in the pattern ("" for none). */
    public static String getStringFromCalendar(Calendar calendar, String pattern) {
        return calendar == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    /** Now, in the time zone. */
    public static Calendar getCalendarWithTimezone(String timeZone) {
        return Calendar.getInstance(TimeZone.getTimeZone(timeZone));
    }

    /** How many years before the current one the year pickers offer. */
    private static final int YEARS_SHOWN_BEFORE_CURRENT = 60;

    /** The time (ms) formatted with the pattern in the device's language, first letter upper case, e.g. "January 2020". */
    public static String getStringFromTimestampCapitalize(Long millis, String pattern) {
        String text = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
        // A null millis throws on unboxing. The empty check keeps substring from failing on "".
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /** The time (ms) formatted with the pattern in the device's language, e.g. "January 2020". */
    public static String getStringFromTimestamp(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Whole hours from the second time (ms) to the first, e.g. 25 when the first is a day and an hour later. */
    public static int getHoursBetweenDates(long laterMillis, long earlierMillis) {
        // Truncated: 59 minutes gives 0; swapping the arguments gives a negative count.
        return (int) TimeUnit.MILLISECONDS.toHours(laterMillis - earlierMillis);
    }

    /** The time from the second time (ms) to the first as hours:minutes:seconds, e.g. "05:07:09"; "00:00:00" once past. */
    public static String getTimeBetweenDates(long laterMillis, long earlierMillis) {
        long seconds = Math.max(0, TimeUnit.MILLISECONDS.toSeconds(laterMillis - earlierMillis));
        // Hours do not wrap at 24: 26 h shows as "26:00:00". Locale.US keeps the digits Western
        // whatever the device's language.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** The time (ms) that an inscription made at the time (ms) has to be answered in and its timer counts down: one day. */
    public static float sumOfDays(long createdMillis) {
        // Always 86,400,000 ms (24 h); a float holds that number exactly.
        return TimeUnit.DAYS.toMillis(1);
    }

    /** The time (ms) of the start of the day (month 0-11, as Calendar counts). */
    public static long getTimestampFromFields(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time of day and milliseconds; without it the current clock time would
        // stay in the result.
        calendar.clear();
        // Lenient: month 12 becomes January of the next year.
        calendar.set(year, month, dayOfMonth);
        return calendar.getTimeInMillis();
    }

    // ---- The offer form's date pickers ----
    public static int getCurrentDay() {
        return getCurrentDay(System.currentTimeMillis());
    }

    /** The day of the month of the time (ms). */
    public static int getCurrentDay(long millis) {
        return calendarAt(millis).get(Calendar.DAY_OF_MONTH);
    }

    /** Whether the time (ms) falls on today. */
    public static boolean isToday(long millis) {
        Calendar today = calendarAt(System.currentTimeMillis());
        Calendar day = calendarAt(millis);
        // Year and day of year must both match; day of year alone would also match that day in
        // other years.
        return today.get(Calendar.YEAR) == day.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    /** Whether the time (ms) falls on the day before today. */
    public static boolean isYesterday(long millis) {
        // Adds 24 h rather than a calendar day.
        return isToday(millis + TimeUnit.DAYS.toMillis(1)) && !isToday(millis);
    }

    /** The current month, 0-11 as Calendar counts. */
    public static int getCurrentMonth() {
        return getCurrentMonth(System.currentTimeMillis());
    }

    /** The month (0-11) of the time (ms). */
    public static int getCurrentMonth(long millis) {
        return calendarAt(millis).get(Calendar.MONTH);
    }

    public static int getCurrentYear() {
        return getCurrentYear(System.currentTimeMillis());
    }

    /** The year of the time (ms). */
    public static int getCurrentYear(long millis) {
        return calendarAt(millis).get(Calendar.YEAR);
    }

    /** The months in the context's language: key "0" to "11" (as Calendar counts), value the name, e.g. "January". */
    public static List<KeyValuePair> getMonthsKeyValue(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String[] names = new DateFormatSymbols(locale).getMonths();
        List<KeyValuePair> months = new ArrayList<>();
        for (int month = 0; month < 12; month++) {
            // getMonths() holds a 13th, empty name after December, hence the fixed 12. Capitalised
            // in the context's locale.
            months.add(new KeyValuePair(String.valueOf(month), names[month].substring(0, 1).toUpperCase(locale) + names[month].substring(1)));
        }
        return months;
    }

    /** The years a past job may start or end in, oldest first up to the current one; key and value are the year. */
    public static List<KeyValuePair> getYearsKeyValue() {
        int currentYear = getCurrentYear();
        List<KeyValuePair> years = new ArrayList<>();
        // 61 entries: for a current year Y, Y-60 through Y inclusive.
        for (int year = currentYear - YEARS_SHOWN_BEFORE_CURRENT; year <= currentYear; year++) {
            years.add(new KeyValuePair(String.valueOf(year), String.valueOf(year)));
        }
        return years;
    }

    private static Calendar calendarAt(long millis) {
        // Default time zone and locale of the device.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /** The date field stays on the form (filled through the picker): answers whether it hid the field. */
    public static boolean hideViewsOfDate(Activity activity, EditText dateField) {
        return false;
    }

    /** A date picker that writes the picked date into the field (dd-MM-yyyy). */
    public static void showPickerDateDialog(Activity activity, final EditText dateField) {
        Calendar calendar = Calendar.getInstance();
        // An empty or unparsable field opens the picker on today.
        Date current = getDateFromString(dateField.getText().toString());
        if (current != null) {
            calendar.setTime(current);
        }
        // The picker's month is 0-11, the same as Calendar's, so it needs no shift.
        new android.app.DatePickerDialog(activity, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // picked keeps the current clock time; only the date is written back.
            picked.set(year, month, day);
            dateField.setText(getStringFromDate(picked.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}

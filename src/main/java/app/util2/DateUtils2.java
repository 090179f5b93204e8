/*
 * Formats and compares instants given as epoch milliseconds, using Calendar and DateFormat in the
 * default locale. Durations are shown as minutes and seconds in UTC. The day checks compare year,
 * month and day-of-month in the default time zone. isTomorrow reuses the shared static calendar
 * and clears it after each use, while isSameDay builds fresh instances.
 */
package app.util2;

import android.text.TextUtils;

import app.misc.CommonUtils2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateUtils2 {
    public static final Calendar calendar = Calendar.getInstance();

    /**
     * Example: 125000 ms formats as "02:05". The pattern has no hour field, so 3725000 ms (1 h 2
     * min 5 s) also gives "02:05". Negative input throws IllegalArgumentException.
     */
    public static String formatDuration(long millis) {
        if (millis >= 0) {
            SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
            // A duration must not be shifted by the local time zone offset.
            durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return durationFormat.format(new Date(millis));
        }
        throw new IllegalArgumentException(CommonUtils2.concatWithLong("Negative durationInMilliseconds ", millis));
    }

    public static boolean isSameDay(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(millis);
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, so this compares local
        // calendar days rather than 24-hour spans.
        return now.get(1) == other.get(1) && now.get(2) == other.get(2) && now.get(5) == other.get(5);
    }

    public static boolean isTomorrow(long millis) {
        Calendar sharedCalendar = calendar;
        sharedCalendar.setTimeInMillis(millis);
        int year = sharedCalendar.get(1);
        int month = sharedCalendar.get(2);
        int day = sharedCalendar.get(5);
        sharedCalendar.clear();
        sharedCalendar.setTimeInMillis(System.currentTimeMillis());
        // Adding one day rolls the month and year over, so on 31 December the day after is 1
        // January of the next year.
        sharedCalendar.add(5, 1);
        int tomorrowYear = sharedCalendar.get(1);
        int tomorrowMonth = sharedCalendar.get(2);
        int tomorrowDay = sharedCalendar.get(5);
        sharedCalendar.clear();
        return year == tomorrowYear && month == tomorrowMonth && day == tomorrowDay;
    }

    /**
     * A non-empty pattern wins. A null or empty one falls back to the locale's date format in the
     * given DateFormat style.
     */
    public static String formatDate(int style, String pattern, long millis) {
        Locale locale = Locale.getDefault();
        return (!TextUtils.isEmpty(pattern) ? new SimpleDateFormat(pattern, locale) : DateFormat.getDateInstance(style, locale)).format(new Date(millis));
    }

    public static String formatTime(String pattern, long millis, String timeZoneId) {
        Date date = new Date(millis);
        Locale locale = Locale.getDefault();
        DateFormat timeInstance;
        if (!TextUtils.isEmpty(pattern)) {
            timeInstance = new SimpleDateFormat(pattern, locale);
        } else {
            // Style 3 is DateFormat.SHORT. The time zone is changed only when a non-empty id is
            // given, and an unknown id resolves to GMT.
            timeInstance = DateFormat.getTimeInstance(3, locale);
        }
        if (!TextUtils.isEmpty(timeZoneId)) {
            timeInstance.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        }
        return timeInstance.format(date);
    }
}

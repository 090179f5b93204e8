package dates;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.Locale;

/**
 * The sportsbook's start times: the API's ISO date-time (with its UTC offset, or without one in the
 * device's zone) shown as day/month and time in the device's zone. A text that is no date is shown
 * as it is.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault()).format(date);
    }

    public static String formatDate(String date) {
        Date parsed = parse(date);
        return parsed != null ? formatDate(parsed) : date;
    }

    /** An event row's start time (the event's date as the API gives it). */
    public static String formatEventDate(String eventDate) {
        return formatDate(eventDate);
    }

    static Date parse(String date) {
        if (date == null) {
            return null;
        }
        try {
            return Date.from(OffsetDateTime.parse(date).toInstant());
        } catch (DateTimeParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(date);
            } catch (ParseException e2) {
                return null;
            }
        }
    }
}

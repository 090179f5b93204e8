package appointment.scheduler;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The appointment picker's date labels, in the app's current locale (the same way AppointmentInfo keys the days it
 * offers), and the first day of the week the brand's list names (1 = Monday, 0 = Sunday), where the week
 * header starts.
 */
public final class AppointmentDates {
    public static int firstDayIndex = 1;

    private AppointmentDates() {
    }

    public static String formatDate(Calendar calendar, String pattern, Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? configuration.getLocales().get(0) : configuration.locale;
        return new SimpleDateFormat(pattern, locale).format(calendar.getTime());
    }
}

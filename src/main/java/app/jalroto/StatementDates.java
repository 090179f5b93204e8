package app.jalroto;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic of the statement summary: its default range starts a few days before now.
 */
public final class StatementDates {

    private StatementDates() {
    }

    /**
     * The date {@code days} calendar days before {@code date}, same time of day. The unit (days) is
     * chosen: the tree does not show it.
     */
    public static Date daysBefore(int days, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar.getTime();
    }
}

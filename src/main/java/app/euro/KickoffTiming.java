package app.euro;

import com.v9.app.domain.type.EuroMatchStatus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Classifies a match that has not started by its kick-off time against the current time, both in
 * the "yyyy-MM-dd'T'HH:mm:ss" layout: another day is NOT_TODAY, a kick-off within the starting-soon
 * window (or already due) is STARTING_SOON, any other time today is IS_TODAY.
 */
public final class KickoffTiming {
    /** How close kick-off must be to count as starting soon (assumed: the tree shows no value). */
    public static final long STARTING_SOON_WINDOW_MILLIS = 60L * 60L * 1000L;

    private KickoffTiming() {
    }

    public static EuroMatchStatus classify(String matchTime, String now) {
        if (matchTime.length() < 10 || now.length() < 10 || !matchTime.regionMatches(0, now, 0, 10)) {
            return EuroMatchStatus.NOT_TODAY;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        try {
            long untilKickoff = format.parse(matchTime).getTime() - format.parse(now).getTime();
            return untilKickoff <= STARTING_SOON_WINDOW_MILLIS ? EuroMatchStatus.STARTING_SOON : EuroMatchStatus.IS_TODAY;
        } catch (ParseException e) {
            return EuroMatchStatus.IS_TODAY;
        }
    }
}

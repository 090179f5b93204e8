/*
 * Checks KickoffTiming.classify, whose first argument is the kickoff and second the current time.
 * A kickoff on the next calendar day is NOT_TODAY even when it is under eleven hours away. One 45
 * minutes away is STARTING_SOON, and one three hours away on the same day is IS_TODAY.
 */
package app.euro;

import static org.junit.Assert.assertEquals;

import com.v9.app.domain.type.EuroMatchStatus;

import org.junit.Test;

public class KickoffTimingTest {

    @Test
    public void kickOffOnAnotherDayIsNotToday() {
        assertEquals(EuroMatchStatus.NOT_TODAY, KickoffTiming.classify("2024-06-15T10:00:00", "2024-06-14T23:30:00"));
    }

    @Test
    public void kickOffWithinTheWindowIsStartingSoonAndLaterTodayIsToday() {
        assertEquals(EuroMatchStatus.STARTING_SOON, KickoffTiming.classify("2024-06-14T21:00:00", "2024-06-14T20:15:00"));
        assertEquals(EuroMatchStatus.IS_TODAY, KickoffTiming.classify("2024-06-14T21:00:00", "2024-06-14T18:00:00"));
    }
}

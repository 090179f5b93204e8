package app.util;

import java.util.Collections;
import java.util.Map;

import sbk.ImPeriod;

/**
 * The part of a match a market or a score is for; id is the period id the scores carry, UNKNOWN for a period the
 * app doesn't know.
 */
public enum PeriodKind {
    FULL_TIME(1),
    FIRST_HALF(2),
    SECOND_HALF(3),
    UNKNOWN(-99),
    // The game/set, quarter and overtime periods of the score boards: their BB period ids are lost (not in the
    // tree), so they carry LOST_ID, which no score carries, and no score is matched to them.
    FIRST_GAME(PeriodKind.LOST_ID),
    SECOND_GAME(PeriodKind.LOST_ID),
    THIRD_GAME(PeriodKind.LOST_ID),
    FOURTH_GAME(PeriodKind.LOST_ID),
    FIFTH_GAME(PeriodKind.LOST_ID),
    SIXTH_GAME(PeriodKind.LOST_ID),
    SEVENTH_GAME(PeriodKind.LOST_ID),
    FIRST_QUARTER(PeriodKind.LOST_ID),
    SECOND_QUARTER(PeriodKind.LOST_ID),
    THIRD_QUARTER(PeriodKind.LOST_ID),
    FOURTH_QUARTER(PeriodKind.LOST_ID),
    OVERTIME(PeriodKind.LOST_ID);

    /** lost: not in the tree. */
    public static final int LOST_ID = Integer.MIN_VALUE;

    public final int id;
    /** The IM period of this part per IM sport id; lost: not in the tree, so empty. */
    public final Map<Integer, ImPeriod> imPeriods = Collections.emptyMap();

    PeriodKind(int id) {
        this.id = id;
    }
}

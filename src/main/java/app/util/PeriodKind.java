package app.util;

/**
 * The part of a match a market or a score is for; id is the period id the scores carry, UNKNOWN for a period the
 * app doesn't know.
 */
public enum PeriodKind {
    FULL_TIME(1),
    FIRST_HALF(2),
    SECOND_HALF(3),
    UNKNOWN(-99);

    public final int id;

    PeriodKind(int id) {
        this.id = id;
    }
}

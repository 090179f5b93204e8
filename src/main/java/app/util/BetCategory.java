package app.util;

/** The kind of market a bet type option belongs to ({@link BetTypeOption#getCategory()}); the handicap variants share one. */
public enum BetCategory {
    HANDICAP,
    OU,
    CORNER,
    MONEYLINE,
    WINNER
}

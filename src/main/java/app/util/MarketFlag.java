package app.util;

/**
 * The IM odds-change option of the sportsbook settings, kept in BetPreferences under "currentIMOddsOption": a bet is
 * placed only when the odds got better, or whatever way they moved (the place-bet requests' IsComboAcceptAnyOdds).
 * The ids follow the app's unboxed-enum numbering (1..n in declaration order); they are only stored and compared.
 */
public enum MarketFlag {
    BETTER_ODDS(1, false),
    ANY_ODDS(2, true);

    public final int id;
    /** Whether a bet is accepted at any odds. */
    public final boolean enabled;

    MarketFlag(int id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }
}

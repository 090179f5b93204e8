package app.util;

/**
 * The tags a BB market carries in its tag list (BBOddsDataModel.tps), one per details tab; a market tagged
 * HANDICAP_OU ("h") is read as a handicap/over-under line.
 */
public enum MarketTag {
    POPULAR("p"),
    HANDICAP_OU("h"),
    GOALS("s"),
    HALVES("f"),
    CORNER("c"),
    CORRECT_SCORE("cs"),
    BOOKING("b"),
    OTHER("o"),
    QUARTER("q"),
    SPECIAL("i"),
    INTERVALS("t"),
    FRAME("j"),
    SETS("set"),
    EXACTS("z"),
    PENALTY_SHOOTOUT("ps");

    public final String key;

    MarketTag(String key) {
        this.key = key;
    }
}

package app.util;

/**
 * Each category carries a short code and the bet group it belongs to. Some codes differ from the
 * names, for example INTERVALS uses "t" and maps to PERIOD.
 */
public enum BetCategory {
    POPULAR("p", BetGroup.POPULAR),
    HANDICAP_OU("h", BetGroup.HANDICAP_OU),
    GOALS("s", BetGroup.GOALS),
    HALVES("f", BetGroup.HALVES),
    CORNER("c", BetGroup.CORNER),
    CORRECT_SCORE("cs", BetGroup.CORRECT_SCORE),
    BOOKING("b", BetGroup.BOOKING),
    OTHER("o", BetGroup.OTHER),
    QUARTER("q", BetGroup.QUARTER),
    SPECIAL("i", BetGroup.SPECIAL),
    INTERVALS("t", BetGroup.PERIOD),
    FRAME("j", BetGroup.FRAME),
    SETS("set", BetGroup.SET),
    EXACTS("z", BetGroup.EXACTA),
    PENALTY_SHOOTOUT("ps", BetGroup.PENALTY_SHOOTOUT);

    public final String code;
    public final BetGroup category;

    private BetCategory(String code, BetGroup category) {
        this.code = code;
        this.category = category;
    }

    public final String getCode() {
        return this.code;
    }

}
